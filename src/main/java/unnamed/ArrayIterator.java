/*
 * Walks an array one element at a time, using direct Object[] indexing or reflective access
 * according to the kind fixed at construction; the iterator keeps only a cursor and never changes
 * the array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public final Object array;

    /**
     * Cursor of the next element to return; it starts at 0 and grows by one on each successful
     * next.
     */
    public int index;
    public final int kind;

    public ArrayIterator(final Object array, final int kind) {
        this.kind = kind;
        this.array = array;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                UiAndTextHelpers.requireValue(this.array);
                throw null;
            case 1: {
                return this.index < ((Object[]) this.array).length;
            }
            // Reflective length works for primitive arrays too, which an Object[] cast would
            // reject.
            default: {
                return this.index < Array.getLength(this.array);
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                UiAndTextHelpers.requireValue(this.array);
                throw null;
            case 1: {
                if (this.index == ((Object[]) this.array).length) {
                    throw new NoSuchElementException("Out of elements: " + this.index);
                }
                Object[] array = (Object[]) this.array;
                // Post-increment hands back the current slot and moves the cursor in one step.
                int current = this.index++;
                return array[current];
            }
            default: {
                Object o = this.array;
                // Array.get boxes primitive elements; past the end it throws
                // ArrayIndexOutOfBoundsException.
                return Array.get(o, this.index++);
            }
        }
    }

    @Override
    public final void remove() {
        // Removal is refused for every kind, since an array has a fixed length.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException("Cannot remove element from an Array.");
            default:
                throw new UnsupportedOperationException("cannot remove items from an array");
        }
    }
}
