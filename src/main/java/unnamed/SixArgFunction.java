/*
 * Observer entry that takes exactly six untyped arguments and returns an untyped result.
 */
package unnamed;

public interface SixArgFunction extends ObserverEntry {
    Object apply6(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
