/*
 * Holds two shared InstanceBase singletons, created when the class loads.
 */
package unnamed;

public final class SharedInstances extends InstanceBase {
    public static final SharedInstances PRIMARY = new SharedInstances();
    public static final SharedInstances SECONDARY = new SharedInstances();
}
