/*
 * Live view of a BuilderMap's values. Size, emptiness, membership, iteration, clearing and removal
 * are delegated to the map, while add and addAll always throw UnsupportedOperationException.
 * remove, removeAll and retainAll call checkIsMutable before touching the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends MutableCollectionBase {
    public final BuilderMap backing;

    public MapValuesView(BuilderMap backing) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return (this.backing.containsValue(obj));
    }

    @Override
    public final Iterator iterator() {
        BuilderMap map = this.backing;
        return new BuilderMapIterator(map, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        BuilderMap map = this.backing;
        map.checkIsMutable();
        // Search backwards for a present entry holding the value.
        int index = -1;
        // Scans from the last slot down, so when several entries hold the value, the one at the
        // highest index is removed; slots with a negative presenceArray entry are skipped.
        for (int i = map.length - 1; i >= 0; i--) {
            if (map.presenceArray[i] >= 0 && Preconditions2.areEqual(map.valuesArray[i], obj)) {
                index = i;
                break;
            }
        }
        // Returns false without changing the map when no present entry matches.
        if (index < 0) {
            return false;
        }
        map.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }
}
