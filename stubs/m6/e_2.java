// Stand-in for Firebase's app instance (not served here): it holds no components.
package m6;

public final class e_2 {
    private static final e_2 instance = new e_2();

    /** The app instance. */
    public static e_2 d() {
        return instance;
    }

    /** The component of that class; none is held. */
    public <T> T b(Class<T> type) {
        return null;
    }
}
