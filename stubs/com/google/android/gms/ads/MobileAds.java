// Stand-in for Google's ads SDK entry point (ads services are not rebuilt here): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, a3.b_2 listener) {
        listener.a();
    }
}
