/*
 * Immutable set that keeps its elements twice: in elements, in order, for iteration, copying and
 * list views, and in table, an open-addressed hash table probed through mask. The hash code is
 * computed beforehand and passed in, not worked out here. contains needs mask to be table.length -
 * 1 and needs at least one null slot in table; without a null slot, a lookup for an absent element
 * never ends.
 */
package unnamed;

public final class HashedReadOnlySet extends ReadOnlySet {
    public static final Object[] EMPTY_ARRAY = {};
    /**
     * An empty table makes contains return false without probing.
     */
    public static final HashedReadOnlySet EMPTY = new HashedReadOnlySet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int hash;
    public final transient int size;

    public HashedReadOnlySet(
            Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final ReadOnlyIterator listIterator2() {
        return listView().listIterator(0);
    }

    @Override
    public final int copyIntoArray(int dst, Object[] src) {
        System.arraycopy(elements, 0, src, dst, size);
        return dst + size();
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalLength() {
        return size;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final boolean contains(Object object) {
        // Open addressing: probe linearly from the hashed slot until a match or an empty slot
        if (object == null) {
            return false;
        } else if (table.length == 0) {
            return false;
        } else {
            // The index is masked on every step, so probing wraps around. With mask 7, a miss at
            // slot 7 becomes 8 & 7 = 0.
            int i = HashUtils.smear(object);
            while (true) {
                i &= mask;
                Object candidate = table[i];
                // A null slot ends the probe chain, so the element is not in the set.
                if (candidate == null) {
                    return false;
                } else if (candidate.equals(object)) {
                    return true;
                }
                i++;
            }
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }


    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ArrayBackedList asList() {
        // The list view covers the first size entries of elements, in their stored order.
        return ArrayBackedList.ofArray(size, elements);
    }
}
