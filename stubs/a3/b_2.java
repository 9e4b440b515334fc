// Stand-in for the ads SDK's initialisation listener (ads services are not rebuilt here).
package a3;

public interface b_2 {
    /** Initialisation complete. */
    void a();
}
