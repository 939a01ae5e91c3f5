/*
 * Holds a single SharedState created when the class loads, reachable everywhere through this
 * static field.
 */
package unnamed;

public abstract class SharedInstances2 {
   public static final SharedState sharedInstance = new SharedState();
}
