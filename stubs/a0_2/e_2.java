// Stand-in for Firebase's crash-reporting internals (not served here): session parts.
package a0_2;

public abstract class e_2 {
    /** A session's user. */
    public abstract static class f_2 {
        /** The user's identifier. */
        public abstract String a();
    }
}
