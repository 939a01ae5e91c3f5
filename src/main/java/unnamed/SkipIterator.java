/*
 * Serves two iterator behaviours chosen by mode. Mode 0 pairs each element of a wrapped iterator
 * with a running index starting at 0, kept in skipCount. Mode 1 drops the first count elements of
 * a DropTakeSequence the first time hasNext or next is called, then passes elements through.
 * Removal is unsupported in both modes.
 */
package unnamed;

import java.util.Iterator;

public final class SkipIterator implements Iterator, MarkerIterable {
    public final Iterator source;
    public int skipCount;
    public final /* synthetic */ int mode;

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return source.hasNext();
            default:
                // Skipping happens in both hasNext and next, since either may be called first; it
                // stops early if the source runs out.
                while (skipCount > 0 && source.hasNext()) {
                    source.next();
                    skipCount--;
                }
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                int index = skipCount;
                skipCount = index + 1;
                // Once skipCount wraps past Integer.MAX_VALUE it goes negative, so the element
                // after index 2147483647 raises an index overflow instead.
                if (index >= 0) {
                    Object value = source.next();
                    return new IndexedValue(index, value);
                }
                Navigator2.throwIndexOverflow();
                throw null;
            default:
                while (skipCount > 0 && source.hasNext()) {
                    source.next();
                    skipCount--;
                }
                // Throws the source's exception if fewer than count elements existed.
                return source.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
        }
    }

    public SkipIterator(Iterator source) {
        mode = 0;
        this.source = source;
    }

    public SkipIterator(DropTakeSequence dropTake) {
        mode = 1;
        source = dropTake.sequence.iterator();
        skipCount = dropTake.count;
    }
}
