/*
 * Flattens a multimap into one entry per stored value: it walks the map's entries and, for each
 * key, yields MapEntry(key, element) for every element of that key's collection.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class FlatMapIterator extends u15 {
    public final u15 outerIterator;
    public u15 innerIterator;
    public Object currentKey;

    public FlatMapIterator(gx1 multimap) {
        this.outerIterator = multimap.map.entrySet().elementIterator();
        this.currentKey = null;
        // Starting from an empty inner iterator makes the first next() load the first map entry.
        this.innerIterator = ArraySlice.EMPTY;
    }

    public Object next() {
        if (!innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) outerIterator.next();
            currentKey = entry.getKey();
            // At most one map entry is advanced per next() call.
            innerIterator = ((kw1) entry.getValue()).elementIterator();
        }
        Object key = currentKey;
        Objects.requireNonNull(key);
        return new MapEntry(key, innerIterator.next());
    }

    public boolean hasNext() {
        return innerIterator.hasNext() || outerIterator.hasNext();
    }
}
