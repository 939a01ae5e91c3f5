/*
 * Insertion-ordered map that can be frozen and that compares byte-array values by content. put,
 * putAll, remove and clear each call checkMutable first, so once mutable is false they throw
 * UnsupportedOperationException; the static block freezes EMPTY this way. equals and hashCode
 * compare byte[] values by their bytes, so maps holding equal arrays match. put and putAll reject
 * null keys and values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY;
    /**
     * Public and settable; once it is false, the overridden mutators refuse every change.
     */
    public boolean mutable = true;

    // The shared empty instance is frozen.
    static {
        ImmutableLinkedMap linkedMap = new ImmutableLinkedMap();
        EMPTY = linkedMap;
        linkedMap.mutable = false;
    }

    public ImmutableLinkedMap() {}

    public ImmutableLinkedMap(Map parent) {
        super(parent);
    }

    // Byte arrays are hashed by content.
    public static int hashCodeOf(Object object) {
        if (object instanceof byte[]) {
            byte[] arr = (byte[]) object;
            Charset charset = CharsetHolder.charset;
            int size = arr.length;
            int k = size;
            // Seeded with the length and folded by 31, so {1, 2} gives (2*31+1)*31+2 = 1955.
            for (int i = 0; i < 0 + size; i++) {
                k = (k * 31) + arr[i];
            }
            // A zero result is mapped to 1, so an empty array hashes to 1.
            return k != 0 ? k : 1;
        } else if (object instanceof UnhashableValue) {
            // UnhashableValue instances cannot take part in hashCode and make it throw.
            throw new UnsupportedOperationException();
        } else {
            return object.hashCode();
        }
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final boolean equals(Object otherObj) {
        boolean returnee = true;
        if (otherObj instanceof Map) {
            Map other = (Map) otherObj;
            // The same instance is equal without walking its entries; any non-Map is unequal.
            if (this != other) {
                if (this.size() != other.size()) {
                    returnee = false;
                } else {
                    Iterator iterator = entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry e = (Map.Entry) iterator.next();
                        // Each entry here must appear in the other map with an equal value; since
                        // the sizes are already equal, this covers the other map as well.
                        if (!other.containsKey(e.getKey())) {
                            returnee = false;
                            break;
                        }
                        Object value = e.getValue();
                        Object otherValue = other.get(e.getKey());
                        // Arrays on both sides are compared with Arrays.equals. A byte[] set
                        // against a non-array falls through to Object.equals, which for an array
                        // compares identity.
                        if (value instanceof byte[] && otherValue instanceof byte[]) {
                            if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                                returnee = false;
                                break;
                            }
                        } else {
                            if (!value.equals(otherValue)) {
                                returnee = false;
                                break;
                            }
                        }
                    }
                }
            }
            return returnee;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry e : (Set<Map.Entry>) entrySet()) {
            // Sums key hash XOR value hash over the entries, as the Map contract does, but through
            // hashCodeOf, so content-equal arrays hash alike, in step with equals.
            hashCode += hashCodeOf(e.getKey()) ^ hashCodeOf(e.getValue());
        }
        return hashCode;
    }

    @Override
    public final Object put(Object key, Object val) {
        checkMutable();
        Charset charset = CharsetHolder.charset;
        // getClass throws NullPointerException on a null key or value, so nulls never enter the
        // map.
        key.getClass();
        val.getClass();
        return super.put(key, val);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every key and value of the source is null-checked before anything is copied, so a bad
        // entry leaves this map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = CharsetHolder.charset;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object val) {
        checkMutable();
        return super.remove(val);
    }

    @Override
    public final Set entrySet() {
        // An empty map hands out the shared immutable empty set instead of a live view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }
}
