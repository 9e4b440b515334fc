// Stand-in for Google's ads SDK full-screen content callback (ads services are not rebuilt here).
package androidx.fragment.app;

import ads.AdError;

public interface s_2 {
    /** Dismissed. */
    void i();

    /** Failed to show. */
    void k(AdError adError);

    /** Shown. */
    void o();
}
