// Stand-in for Firebase's crash-reporting internals (not served here): device data.
package b7;

public final class y_2 extends c0_2.b_2 {
}
