/*
 * Loading this class runs its static initializer, which creates one instance.
 */
package unnamed;

public final class Holder extends AbstractHelper {
    static {
        new Holder();
    }
}
