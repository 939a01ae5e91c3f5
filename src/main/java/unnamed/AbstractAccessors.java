/*
 * Abstract base whose concrete subclasses supply a primary and a secondary store.
 */
package unnamed;

public abstract class AbstractAccessors extends AccountUtils {
    public abstract ByteData getPrimaryStore();

    public abstract BaseFragment2 getSecondaryStore();
}
