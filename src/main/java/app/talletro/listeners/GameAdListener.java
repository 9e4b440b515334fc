/*
 * Reacts to the game screen's ad view events. Each event logs a debug line under the activity's
 * tag; a click also records a select-content analytics event, a failed load hides the ad view and
 * a successful load shows it. It works only through the activity's public fields, so tag,
 * analytics and adView must be set before the ad starts reporting.
 */
package app.talletro.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.talletro.activities.GameActivity;

public final class GameAdListener extends AdListener {
    public final GameActivity activity;
    public GameAdListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Clicked");
        // A new Bundle per click keeps earlier parameters out; it replaces any bundle stored on
        // the activity, and item id and content type get the same label.
        this.activity.eventParams = new Bundle();
        this.activity.eventParams.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Adaptive Ad Clicked");
        this.activity.eventParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Adaptive Ad Clicked");
        this.activity.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.activity.eventParams);
    }

    @Override
    public void onAdClosed() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Closed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Failed To Load: " + loadAdError.getMessage());
        // GONE hides the ad view and frees its layout space; a later load in onAdLoaded() shows it
        // again.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Loaded");
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Opened");
    }
}
