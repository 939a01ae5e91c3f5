/*
 * Declares a final subclass of BaseHolder that adds no members or behavior.
 */
package unnamed;

public final class EmptyFrameworkSubclass extends BaseHolder {
}
