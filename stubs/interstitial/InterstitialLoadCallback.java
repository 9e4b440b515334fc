// Stand-in for Google's ads SDK interstitial load callback (ads services are not rebuilt here).
package interstitial;

import ads.LoadAdError;

public interface InterstitialLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadAdError loadAdError);
}
