// Stand-in for Firebase's crash-reporting internals (not served here): app data.
package b7;

public final class x extends c0_2.a_2 {
}
