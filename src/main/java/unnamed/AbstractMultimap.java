/*
 * Supplies multimap behaviour built entirely on asMap(), a map from each key to its collection of
 * values. Value lookup, single-pair removal, equality, hashing and text all delegate to that map,
 * so a subclass provides asMap() and the two iterators.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Multimap {
    /**
     * Transient, so these cached view fields are left out of default Java serialization.
     */
    public transient Collection entries;
    public transient Set keySet;
    public transient Collection values;
    public transient Map asMap;

    public boolean hasValue(Object value) {
        // Scans each key's collection in turn, so cost grows with the total number of stored
        // values.
        for (Collection valueCollection : (Collection<Collection>) asMap().values()) {
            if (valueCollection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any Multimap with an equal asMap() counts as equal, whatever its concrete class.
        if (object instanceof Multimap) {
            Multimap that = (Multimap) object;
            return this.asMap().equals(that.asMap());
        }
        return false;
    }

    @Override
    public boolean remove(Object key, Object value) {
        Collection collection = (Collection) asMap().get(key);
        // An absent key yields false without touching the map.
        return collection != null && collection.remove(value);
    }

    @Override
    public final int hashCode() {
        // Final, so hashing stays consistent with equals, which also compares asMap().
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    public abstract Iterator keyIterator();

    public abstract Iterator valueIterator();
}
