/*
 * Walks a long array from index 0 upward, returning one element per call to a.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates over the elements of a long array.
 */
public final class LongArrayIterator extends LongIterator {
    public int index = 0;
    public final long[] values;

    public LongArrayIterator(final long[] values) {
        super();
        this.values = values;
    }

    @Override
    public final long a() {
        try {
            return values[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the post-increment so index stays at values.length and hasNext keeps
            // returning false after the failed read.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final boolean hasNext() {
        return index < values.length;
    }
}
