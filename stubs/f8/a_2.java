// Stand-in for Firebase's component internals (not served here): a component handle.
package f8;

public final class a_2 {
}
