/*
 * Gives a fixed-size, read-only list view over an Object array. Entry n is stored at slot 2n +
 * start, so only every other slot from start onward is ever read.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends tw1 {
    public final transient Object[] elements;
    public final transient int size;
    public final transient int start;

    public ArrayBackedList(final Object[] elements, final int start, final int size) {
        // The array reference is stored as passed, not copied.
        this.elements = elements;
        this.start = start;
        this.size = size;
    }

    @Override
    public Object get(final int n) {
        CommonHelpers.checkIndex(n, this.size);
        // With start 1 and n 2 this reads slot 5. A null slot makes requireNonNull throw rather
        // than return null.
        final Object o = this.elements[n + n + this.start];
        Objects.requireNonNull(o);
        return o;
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public int size() {
        return this.size;
    }
}
