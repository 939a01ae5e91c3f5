/*
 * Yields longs from start toward end by step, with end included, for example 1, 4, 7 for start 1,
 * end 7 and step 3. A positive step needs start no greater than end, and any other step needs
 * start no smaller; otherwise nothing is yielded.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SteppedLongIterator extends BaseLongIterator {

    public final long end;
    public boolean hasRemaining;
    public long next;
    public final long step;

    public SteppedLongIterator(long start, long end, long step) {

        super();

        this.step = step;
        this.end = end;

        boolean hasRemaining;
        if (step > 0L) {
            if (start <= this.end) {
                hasRemaining = true;
            } else {
                hasRemaining = false;
            }
        } else {
            if (start >= end) {
                hasRemaining = true;
            } else {
                hasRemaining = false;
            }
        }

        this.hasRemaining = hasRemaining;
        long i;
        if (hasRemaining) {
            i = start;
        } else {
            i = end;
        }
        this.next = i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    /**
     * Iteration stops only when a returned value equals end exactly, so end must be reachable from
     * start in whole steps. Once hasRemaining is false, a call with next equal to end throws
     * NoSuchElementException.
     */
    @Override
    public final long nextLong() {
        long i = this.next;
        if (i != this.end) {
            this.next = this.step + i;
        } else {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        }
        return i;
    }
}
