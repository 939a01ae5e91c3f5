/*
 * Loader that returns a V for a given object and can be told to refresh.
 */
package unnamed;

public interface ValueLoader<V extends Object> extends DelegatedProperty, Mapper2 {
    V get(Object obj);

    void refresh();
}
