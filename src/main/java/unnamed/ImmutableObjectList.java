/*
 * Array-backed random-access list of objects that grows by about half its size when full. Reads go
 * through checkIndex, so an index at or past count fails even when the backing array has spare
 * slots. Every mutating method calls b() before touching the array and increments modCount
 * afterwards. EMPTY_LIST is a shared zero-length instance whose b field is set to false when the
 * class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ImmutableObjectList extends c5 implements RandomAccess {

    public static final ImmutableObjectList EMPTY_LIST;
    /**
     * Backing array; slots from count upward are spare capacity and are not part of the list.
     */
    public Object[] elements;
    public int count;
    static {
        ImmutableObjectList immutableObjectList = new ImmutableObjectList(new Object[0], 0);
        EMPTY_LIST = immutableObjectList;
        immutableObjectList.b = false;
    }

    public ImmutableObjectList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }


    @Override
    public final boolean add(Object element) {
        b();
        if (count == elements.length) {
            // Growth example: a full array of 4 becomes 4*3/2+1 = 7 slots, and the +1 lets a
            // zero-length array grow to 1.
            elements = Arrays.copyOf(elements, count * 3 / 2 + 1);
        }

        elements[count++] = element;
        modCount++;
        return true;
    }

    @Override
    public final z02 c(int capacity) {
        // The copy keeps count, so a capacity below count would cut off live elements; that case
        // is rejected instead.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }

        return new ImmutableObjectList(Arrays.copyOf(elements, capacity), count);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(new StringBuilder("Index:").append(index).append(", Size:").append(count).toString());
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final Object remove(int index) {
        b();
        checkIndex(index);
        Object element = elements[index];
        // Shifts the tail left by one over the removed slot; removing the last element needs no
        // copy.
        if (index < count - 1) {
            System.arraycopy(elements, index + 1, elements, index, count - index - 1);
        }

        count--;
        modCount++;
        return element;
    }

    @Override
    public final Object set(int index, Object element) {
        b();
        checkIndex(index);
        Object old = elements[index];
        elements[index] = element;
        modCount++;
        return old;
    }
    @Override
    public final void add(int index, Object element) {
        b();
        // Unlike get, index == count is allowed here and appends at the end.
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException(new StringBuilder("Index:").append(index).append(", Size:").append(count).toString());
        }

        // With spare room the tail shifts right in place; when full, a larger array is built by
        // copying the head and the tail around a gap at index.
        if (count < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, count - index);
        } else {
            Object[] newArr = new Object[count * 3 / 2 + 1];
            System.arraycopy(elements, 0, newArr, 0, index);
            System.arraycopy(elements, index, newArr, index + 1, count - index);
            elements = newArr;
        }

        elements[index] = element;
        count++;
        modCount++;
    }

    @Override
    public final int size() {
        return count;
    }
}
