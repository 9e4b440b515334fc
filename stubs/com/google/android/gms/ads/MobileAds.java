// Stand-in for Google's ads SDK entry point (ads services are not rebuilt here): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called before initialize returns; the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
