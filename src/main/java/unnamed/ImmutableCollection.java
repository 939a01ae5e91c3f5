package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only collection base. Every mutator throws, and serialization goes through
 * ArraySerializedForm rather than the concrete subclass.
 */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract UnmodifiableIterator elementIterator();

    @Override
    public abstract boolean contains(Object object);

    /**
     * {@inheritDoc}
     *
     * <p>The iteration order of the returned {@code UnmodifiableIterator} is unspecified.
     */
    @Override
    public Iterator iterator() {
        return elementIterator();
    }

    /**
     * Returns an immutable list of the elements in this collection.
     *
     * @return an immutable list containing all elements from this collection
     */
    public ImmutableList asImmutableList() {
        // Empty collections share one list instance instead of allocating a new one.
        if (isEmpty()) {
            return RegularImmutableList.EMPTY;
        }
        Object[] array = toArray();
        return ImmutableList.asImmutableList(array.length, array);
    }

    // Copies the elements into objs starting at index i and returns the index after the last one.
    public int copyIntoArray(int i, Object[] objs) {
        // objs must have room for i + size() slots, or this throws ArrayIndexOutOfBoundsException
        // partway through.
        Iterator iterator = elementIterator();
        while (iterator.hasNext()) {
            objs[i] = iterator.next();
            i++;
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null array fails here with NullPointerException before anything else runs.
        array.getClass();
        int size = size();
        if (array.length < size) {
            // If a subclass exposes a backing array, its live range is copied straight into an
            // array of the caller's runtime type.
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(
                        internalArray, internalArrayStart(), internalArrayEnd(), array.getClass());
            }
            // The two copies produce a new array with the caller's component type and length size.
            // For example, a String[2] with 5 elements becomes a fresh String[5].
            if (array.length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (array.length > size) {
            // The slot right after the last element is set to null. For example, size 3 in a
            // length-5 array clears index 3.
            array[size] = null;
        }
        copyIntoArray(0, array);
        return array;
    }

    public abstract boolean isPartialView();

    /**
     * Subclasses that return an array here must also override internalArrayStart and
     * internalArrayEnd, whose defaults throw.
     */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }


    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Unsupported. <b>This method throws an {@link InvalidObjectException}.</b>
     *
     * @param stream the input stream
     * @throws InvalidObjectException in all cases
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        // Direct deserialization is refused, so only the replacement form produced by writeReplace
        // can recreate instances.
        throw new InvalidObjectException("Use SerializedForm");
    }

    /*
     * Serializes ImmutableCollections as their logical contents. This ensures
     * that implementation types do not leak into the serialized representation.
     */
    Object writeReplace() {
        return new ArraySerializedForm(toArray());
    }

}
