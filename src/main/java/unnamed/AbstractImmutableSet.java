/*
 * Gives a set the java.util.Set contract for equality and hashing on top of BaseCollection: two
 * sets are equal when their sizes match and this set contains every element of the other, and the
 * hash is the sum of the element hashes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends BaseCollection implements Set {
    @Override // java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes are compared first, so containsAll runs only when they match.
        return (obj instanceof Set) && size() == ((Set) obj).size() && containsAll((Collection) obj);
    }

    @Override // java.util.Set
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
