// Stand-in for Google's ads SDK initialisation status (ads services are not rebuilt here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
