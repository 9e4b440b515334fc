// Stand-in for Firebase's component internals (not served here).
package c8;

public final class a_2 {
    /** Run when the component is loaded. */
    public interface a_3 {
        void a();
    }
}
