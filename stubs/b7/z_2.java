// Stand-in for Firebase's crash-reporting internals (not served here): OS data.
package b7;

public final class z_2 extends c0_2.c_2 {
}
