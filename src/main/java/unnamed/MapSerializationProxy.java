/*
 * Serialization proxy for a frozen map. The constructor flattens the entries into two parallel
 * arrays, and readResolve rebuilds a map from a deserialized proxy by passing each pair to a
 * FrozenMapBuilder. Pairing relies on index i in keys and values meaning the same entry.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class MapSerializationProxy implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] keys;
    public final Object[] values;

    public final Object readResolve() {
        if (!((Object) this.keys instanceof FrozenSet)) {
            FrozenMapBuilder builder = new FrozenMapBuilder(this.keys.length);
            for (int i = 0; i < this.keys.length; i++) {
                // Entries go into the builder in array order, which is the order the source map
                // iterated them.
                builder.put(this.keys[i], this.values[i]);
            }
            return builder.build();
        }
        // Keys and values stored as collections instead of arrays
        FrozenSet keySet = (FrozenSet) (Object) this.keys;
        FrozenCollection valueCollection = (FrozenCollection) (Object) this.values;
        FrozenMapBuilder createEmpty = new FrozenMapBuilder(keySet.size());
        Iterator keyItr = keySet.unmodifiableIterator();
        Iterator valueItr = valueCollection.unmodifiableIterator();
        // Only the key iterator is checked, so the value collection must hold at least as many
        // elements as the key set.
        while (keyItr.hasNext()) {
            createEmpty.put(keyItr.next(), valueItr.next());
        }
        return createEmpty.build();
    }

    public MapSerializationProxy(FrozenMap map) {
        // The map must be a RegularFrozenMap. Its entryCount sizes both arrays, which fill in
        // entrySet order, so entries a=1, b=2 give keys [a, b] and values [1, 2].
        int size = ((RegularFrozenMap) map).entryCount;
        Object[] keys2 = new Object[size];
        Object[] values2 = new Object[size];
        Iterator iterator = map.entrySet().unmodifiableIterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            keys2[i] = entry.getKey();
            values2[i] = entry.getValue();
            i++;
        }
        this.keys = keys2;
        this.values = values2;
    }
}
