// Stand-in for Firebase's component internals (not served here): a component.
package b8;

public final class b_2 {
}
