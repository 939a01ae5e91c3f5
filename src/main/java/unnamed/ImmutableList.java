/*
 * Base class for read-only random-access lists. The static factories put their input into an
 * array, pass every element array through ObjectUtils.checkElementsNotNull, and return the shared
 * empty list for zero length. The index-based mutators shown here throw
 * UnsupportedOperationException. Iteration, equality, hashing and search are all built on the
 * size() and get(int) that subclasses supply, and subList returns a view over this list.
 * Serialization goes through writeReplace into an array-based form, and readObject refuses direct
 * deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {

    /**
     * One shared iterator, positioned at 0 over the empty array list, is handed out for every
     * empty list.
     */
    public static final IndexedListView EMPTY;

    static {
        EMPTY = new IndexedListView(0, ArrayImmutableList.EMPTY);
    }

    public static ArrayImmutableList sortedCopyOf(final Comparator comparator, final Collection collection) {
        // getClass() on the comparator throws NullPointerException for a null comparator before
        // the collection is read. toArray returns a fresh array, which can be sorted in place and
        // wrapped.
        comparator.getClass();
        final Object[] array = collection.toArray();
        final int length = array.length;
        ObjectUtils.checkElementsNotNull(length, array);
        Arrays.sort(array, comparator);
        return fromArray(length, array);
    }

    /**
     * Wraps the array as given. Every caller in this class passes a freshly built, cloned or
     * toArray result, so no outside reference can change the list afterwards.
     */
    public static ArrayImmutableList fromArray(final int length, final Object[] array) {
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(array, length);
    }

    public static ArrayImmutableList copyOf(final Object[] array) {
        if (array.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        // The clone keeps later writes to the caller's array from reaching the list.
        final Object[] copy = array.clone();
        final int length = copy.length;
        ObjectUtils.checkElementsNotNull(length, copy);
        return fromArray(length, copy);
    }

    public static ArrayImmutableList of(final Long e1, final Long e2, final Long e3, final Long e4, final Long e5) {
        final Object[] array = {e1, e2, e3, e4, e5};
        ObjectUtils.checkElementsNotNull(5, array);
        return fromArray(5, array);
    }

    public static ArrayImmutableList of(final Object element) {
        final Object[] array = {element};
        ObjectUtils.checkElementsNotNull(1, array);
        return fromArray(1, array);
    }

    public static ArrayImmutableList of(final Object e1, final Object e2) {
        final Object[] array = {e1, e2};
        ObjectUtils.checkElementsNotNull(2, array);
        return fromArray(2, array);
    }

    public static ArrayImmutableList of(final Object e1, final Object e2, final Object e3) {
        final Object[] array = {e1, e2, e3};
        ObjectUtils.checkElementsNotNull(3, array);
        return fromArray(3, array);
    }

    public static ImmutableList copyOf(final Collection collection) {
        // An immutable collection is reused through asImmutableList without a new null check. A
        // partial view is flattened into its own array-backed list.
        if (collection instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            if (asImmutableList.isPartialView()) {
                final Object[] array = asImmutableList.toArray();
                asImmutableList = fromArray(array.length, array);
            }
            return asImmutableList;
        }
        final Object[] elements = collection.toArray();
        final int length = elements.length;
        ObjectUtils.checkElementsNotNull(length, elements);
        return fromArray(length, elements);
    }

    public final ReadOnlyIterator elementIterator() {
        return this.listIterator(0);
    }

    public ListIterator listIterator() {
        return this.listIterator(0);
    }

    public Iterator iterator() {
        return this.listIterator(0);
    }

    public final ImmutableList asImmutableList() {
        return this;
    }

    public final void add(final int index, final Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(final int index, final Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes size() elements starting at offset and returns the next free index. For example,
     * offset 2 with 3 elements fills slots 2 to 4 and returns 5, so the destination must have that
     * much room.
     */
    public int copyIntoArray(final int offset, final Object[] destination) {
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            destination[offset + i] = this.get(i);
        }
        return offset + size;
    }

    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any List with the same elements in the same order is equal. RandomAccess lists are
        // compared by index. Other lists are walked in step with two iterators, and the final
        // hasNext check catches an iterator that yields more elements than size() reported.
        if (o instanceof List) {
            final List list = (List) o;
            final int size = this.size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; ++i) {
                        if (!ObjectUtils.areEqual(this.get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                final Iterator iterator = this.iterator();
                final Iterator otherIterator = list.iterator();
                while (iterator.hasNext()) {
                    if (!otherIterator.hasNext() || !ObjectUtils.areEqual(iterator.next(), otherIterator.next())) {
                        return false;
                    }
                }
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    /**
     * Uses the List.hashCode formula, hash = 31 * hash + element hash starting from 1, so equal
     * lists of other types hash alike. For example, element hashes 2 and 3 give 33, then 33 * 31 +
     * 3 = 1026.
     */
    public final int hashCode() {
        final int size = this.size();
        int hash = 1;
        for (int i = 0; i < size; ++i) {
            hash = ~~(hash * 31 + this.get(i).hashCode());
        }
        return hash;
    }

    public final int indexOf(final Object o) {
        // The factories run elements through the null check, so a null argument returns -1 without
        // scanning.
        if (o == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * elementIterator, listIterator() and iterator() all come here with index 0. The index is
     * checked against size() before any iterator is built.
     */
    public final IndexedListView listIterator(final int index) {
        CommonHelpers.checkIndexInRange(index, this.size());
        if (this.isEmpty()) {
            return ImmutableList.EMPTY;
        }
        return new IndexedListView(index, this);
    }

    public final Object remove(final int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(final int index, final Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * The full range returns this list, and an empty range returns the shared empty list. For
     * example, subList(2, 5) on ten elements gives a three-element view that starts at 2.
     */
    public ImmutableList subList(final int fromIndex, final int toIndex) {
        CommonHelpers.checkRangeBounds(fromIndex, toIndex, this.size());
        final int length = toIndex - fromIndex;
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubListView(this, fromIndex, length);
    }

    /**
     * Java serialization calls this on direct deserialization, which is always refused. Instances
     * are written only as the ArraySerializedForm built in writeReplace.
     */
    private void readObject(final ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    public Object writeReplace() {
        return new ArraySerializedForm(this.toArray());
    }
}
