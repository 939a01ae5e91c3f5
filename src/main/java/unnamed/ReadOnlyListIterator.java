/*
 * List iterator over a ReadOnlyList that supports moving backward; add and set throw
 * UnsupportedOperationException, and forward moves come from the superclass, which also declares
 * the shared index cursor.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends AbstractReadOnlyList implements ListIterator {
    public final ReadOnlyList source;

    public ReadOnlyListIterator(ReadOnlyList source, int index) {
        super(source);
        this.source = source;
        ReadOnlyList.Companion.getClass();
        // The starting index is validated against the list size before it is stored.
        ReadOnlyListCompanion.checkPositionIndex(index, source.size());
        this.index = index;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements first, then reads: from index 2, previous() returns element 1 and leaves the
        // cursor at 1, where nextIndex() then reports 1.
        int i = this.index - 1;
        this.index = i;
        return this.source.get(i);
    }

    @Override
    public final int previousIndex() {
        // At index 0 this gives -1, matching hasPrevious() being false.
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
