/*
 * Untyped function of four arguments; every argument and the result are plain Objects.
 */
package unnamed;

public interface QuadFunction extends ComposableBase {
	Object invoke(Object first, Object second, Object third, Object fourth);
}
