/*
 * Reacts to the stage screen's banner ad events. Every event logs a debug line under the
 * activity's tag; a click also records a select-content analytics event, a failed load hides the
 * banner and a successful load shows it again. The listener works only through the activity's
 * public fields, so tag, firebaseAnalytics and adView must be set before the banner starts
 * reporting.
 */
package app.talletro.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralladex.talletro.activities.StageActivity;

public final class StageAdListener extends AdListener {
    public final StageActivity activity;

    public StageAdListener(StageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.d(this.activity.tag, "AdMob Banner Ad Clicked");
        // A new Bundle per click keeps earlier parameters out; it replaces analyticsBundle on the
        // activity, and item id and content type carry the same label.
        this.activity.analyticsBundle = new Bundle();
        this.activity.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "AdMob Banner Ad Clicked");
        this.activity.analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AdMob Banner Ad Clicked");
        this.activity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, this.activity.analyticsBundle);
    }

    @Override
    public void onAdClosed() {
        Log.d(this.activity.tag, "AdMob Banner Ad Closed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(this.activity.tag, "AdMob Banner Ad Failed To Load: " + loadAdError.getMessage());
        // GONE hides the banner view and frees its layout space; a later load in onAdLoaded() shows
        // it again.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        Log.d(this.activity.tag, "AdMob Banner Ad Loaded");
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        Log.d(this.activity.tag, "AdMob Banner Ad Opened");
    }
}
