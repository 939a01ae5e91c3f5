/*
 * Extends ObserverEntry with a single query for the implementation's arity.
 */
package unnamed;

public interface ArityFunction extends ObserverEntry {
    int getArity();
}
