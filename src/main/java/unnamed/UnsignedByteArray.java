/*
 * Read-only Collection view over a byte array whose elements are UnsignedByte wrappers. All
 * mutators throw UnsupportedOperationException. Lookups scan the backing array linearly and
 * compare raw byte values. Iteration hands out elements through UnsignedByteIterator. hashCode,
 * isEmpty, size and toString are computed from the array, and equals hands the array comparison to
 * RuntimeChecks.areEqual.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UnsignedByteArray implements Collection, IteratorMarker {
    /**
     * The constructor stores the caller's array reference, so later writes to that array show
     * through this view.
     */
    public final byte[] data;

    public UnsignedByteArray(byte[] bArr) {
        this.data = bArr;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // add, addAll, clear, remove, removeAll and retainAll all throw the same exception.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Objects that are not UnsignedByte are never contained; a boxed Byte or Integer returns
        // false even if its value matches.
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte value = ((UnsignedByte) obj).value;
        byte[] storage = this.data;
        RuntimeChecks.checkNotNullParameter(storage, "<this>");
        for (byte element : storage) {
            // Comparison is on the stored bits; for example, unsigned 200 is held as byte -56 and
            // matches an element of -56.
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection elements) {
        RuntimeChecks.checkNotNullParameter(elements, "elements");
        Iterable iterable = (Iterable)elements;
        // An empty argument is contained trivially, even when this array is empty.
        if (((Collection)iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object t = iterator.next();
            // The first element that is not an UnsignedByte ends the check with false.
            if (!(t instanceof UnsignedByte)) {
                return false;
            }
            byte value = ((UnsignedByte) t).value;
            byte[] storage = this.data;
            RuntimeChecks.checkNotNullParameter(storage, "<this>");
            boolean found = false;
            // Each element of the argument rescans the whole array, so the cost grows as the
            // argument size times the array length.
            for (byte element : storage) {
                if (element == value) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another UnsignedByteArray can be equal.
        return other instanceof UnsignedByteArray
                && RuntimeChecks.areEqual(this.data, ((UnsignedByteArray) other).data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final boolean isEmpty() {
        return this.data.length == 0;
    }

    @Override // java.util.Collection
    public final Iterator iterator() {
        return new UnsignedByteIterator(this.data);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.data.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return ImageLoader2.collectionToArray(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        RuntimeChecks.checkNotNullParameter(array, "array");
        return ImageLoader2.collectionToArray(this, array);
    }

    @Override
    public final String toString() {
        // For example, bytes 1 and -1 print as "UByteArray(storage=[1, -1])", showing the signed
        // stored values.
        return "UByteArray(storage=" + Arrays.toString(this.data) + ')';
    }
}
