package app.talletro.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralladex.talletro.activities.GameActivity;

import ads.LoadAdError;

import u2.c_2;

public final class GameAdListener extends c_2 {
    public final GameActivity activity;
    public GameAdListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void M() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Clicked");
        // Each call replaces the activity's analytics bundle, with item_id and content_type
        // carrying the same label.
        this.activity.eventParams = new Bundle();
        this.activity.eventParams.putString("item_id", "AdMob Adaptive Ad Clicked");
        this.activity.eventParams.putString("content_type", "AdMob Adaptive Ad Clicked");
        this.activity.analytics.a(this.activity.eventParams);
    }

    @Override
    public void b() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Closed");
    }

    @Override
    public void c(LoadAdError loadAdError) {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Failed To Load: " + loadAdError.message);
        // GONE hides the ad view and frees its layout space; a later load in e() shows it again.
        this.activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void e() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Loaded");
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void f() {
        Log.d(this.activity.tag, "AdMob Adaptive Ad Opened");
    }
}
