// Stand-in for Google's ads SDK load error (ads services are not rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
