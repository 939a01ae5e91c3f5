/*
 * Abstract random-access list of primitive ints that can take int values directly and reserve
 * capacity ahead of growth.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseIntList extends BaseAbstractList implements RandomAccess, IntCollection {
    public abstract void addInt(int value);

    public abstract void ensureCapacity(int capacity);
}
