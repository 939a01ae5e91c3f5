/*
 * Exposes a map's values as a live collection, so clearing or removing through it changes the map
 * itself. Kind 0 wraps a LazyMap and relies on AbstractCollection's iterator-based lookup and
 * removal. Kind 1 wraps any map: it answers contains and isEmpty directly, and falls back to
 * key-based removal when the iterator cannot remove.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapValuesCollection extends AbstractCollection {
    /**
     * 0 means a LazyMap from the first constructor and 1 any map from the second; it is set once
     * and every override switches on it.
     */
    public final int kind;
    public final Map map;

    public MapValuesCollection(LazyMap lazyMap) {
        this.kind = 0;
        this.map = lazyMap;
    }

    public MapValuesCollection(Map map) {
        this.kind = 1;
        // Only the general-map constructor rejects a null map up front.
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((LazyMap) this.map).clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.Collection
    public final Iterator<Object> iterator() {
        switch (this.kind) {
            case 0:
                LazyMap lazyMap = (LazyMap) this.map;
                Map delegate = lazyMap.getMap();
                // When the LazyMap has a backing map, that map's own values iterator is used;
                // otherwise MapEntryIterator walks the LazyMap itself.
                return delegate != null ? delegate.values().iterator() : new MapEntryIterator(lazyMap, 2);
            default:
                // Values are read through the entry-set iterator wrapped by EntryValueIterator.
                return new EntryValueIterator(this.map.entrySet().iterator());
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((LazyMap) this.map).size();
            default:
                return this.map.size();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                return this.map.containsValue(obj);
            default:
                // AbstractCollection.contains scans the iterator, so a lookup on a LazyMap's
                // values takes time proportional to its size.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return this.map.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                try {
                    // AbstractCollection.remove deletes through the iterator; if that throws
                    // UnsupportedOperationException, the catch below removes by key instead.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unsupported) {
                    // Only the first entry whose value matches is removed, and returning at once
                    // stops the entry walk after the map has changed. With {a=1, b=2, c=1},
                    // remove(1) drops whichever of a or c comes first.
                    for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                        if (ObjectUtils.equal(obj, entry.getValue())) {
                            this.map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 1:
                try {
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unsupported) {
                    // Matching keys are gathered first and removed in one keySet call afterwards,
                    // so the map is not changed while its entries are being walked. removeAll([1])
                    // on {a=1, b=2, c=1} collects {a, c} and leaves {b=2}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return this.map.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 1:
                try {
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unsupported) {
                    // The same matching keys are collected, but here the key set keeps only them:
                    // retainAll([1]) on {a=1, b=2, c=1} leaves {a=1, c=1}.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return this.map.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }
}
