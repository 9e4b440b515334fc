// Stand-in for Google's ads SDK ad listener (ads services are not rebuilt here).
package u2;

import ads.LoadAdError;

public abstract class c_2 {
    /** Clicked. */
    public void M() {
    }

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(LoadAdError loadAdError) {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void f() {
    }
}
