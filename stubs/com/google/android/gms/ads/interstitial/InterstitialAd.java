// Stand-in for Google's ads SDK interstitial (ads services are not rebuilt here): every load is
// answered, after the call returns, with a blank ad that shows as a blank full-screen dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // This stub never calls onAdDismissedFullScreenContent when the dialog closes, unlike the
        // SDK.
        new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
        if (callback != null)
            callback.onAdShowedFullScreenContent();
    }
}
