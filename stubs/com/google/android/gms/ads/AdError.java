// Stand-in for Google's ads SDK error (ads services are not rebuilt here).
package com.google.android.gms.ads;

public class AdError {
    private String message;

    public String getMessage() {
        // Never set, so null; the SDK's gives the error text.
        return message;
    }
}
