/*
 * Presents the keys of a NavigableMap as a NavigableSet. Navigation queries go to the map's key
 * lookups. Each range or reversed view wraps the matching sub-map or descending map in a new
 * instance with the same owner, so every view stays backed by the original map. pollFirst and
 * pollLast remove through an iterator rather than touching the map directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends SortedMapKeySet implements NavigableSet {
    public final KeySetOwner owner;

    @Override
    public final NavigableMap backingMap() {
        // The cast holds because the only constructor takes a NavigableMap and hands it to the
        // superclass as map.
        return (NavigableMap) ((SortedMap) map);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        // Iterates a fresh descending view of the same backing map.
        return ((MapKeySet) descendingSet()).iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        return new NavigableMapKeySet(this.owner, backingMap().descendingMap());
    }

    @Override // java.util.NavigableSet
    public final SortedSet headSet(Object toElement) {
        // The one-argument forms keep the SortedSet bounds: head excludes toElement, sub includes
        // from and excludes to, and tail includes fromElement.
        return headSet(toElement, false);
    }

    @Override // java.util.NavigableSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return subSet(fromElement, true, toElement, false);
    }

    @Override // java.util.NavigableSet
    public final SortedSet tailSet(Object fromElement) {
        return tailSet(fromElement, true);
    }

    public NavigableMapKeySet(KeySetOwner owner, NavigableMap navigableMap) {
        super(owner, navigableMap);
        this.owner = owner;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object element) {
        return backingMap().ceilingKey(element);
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object element) {
        return backingMap().floorKey(element);
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object element) {
        return backingMap().higherKey(element);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object element) {
        return backingMap().lowerKey(element);
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // Returns null on an empty set. Otherwise it takes the smallest key from the iterator and
        // deletes it with that iterator's remove.
        KeyIterator keyIterator = (KeyIterator) iterator();
        if (!keyIterator.hasNext()) {
            return null;
        }
        Object next = keyIterator.next();
        keyIterator.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        // Works like pollFirst but from the largest key, through the iterator of a descending
        // view.
        Iterator descendingIterator = descendingIterator();
        if (!descendingIterator.hasNext()) {
            return null;
        }
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object toElement, boolean inclusive) {
        // With inclusive false, keys {1,2,3} and toElement 3 give a view of {1,2}.
        return new NavigableMapKeySet(this.owner, backingMap().headMap(toElement, inclusive));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        return new NavigableMapKeySet(this.owner, backingMap().subMap(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
        return new NavigableMapKeySet(this.owner, backingMap().tailMap(fromElement, inclusive));
    }
}
