// Stand-in for Firebase's crash-reporting internals (not served here): static session data.
package b7;

public abstract class c0_2 {
    /** App data. */
    public abstract a_2 a();

    /** Device data. */
    public abstract b_2 b();

    /** OS data. */
    public abstract c_2 c();

    public abstract static class a_2 {
    }

    public abstract static class b_2 {
    }

    public abstract static class c_2 {
    }
}
