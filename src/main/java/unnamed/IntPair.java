/*
 * An immutable start and end index pair, exposed as an IndexRange.
 */
package unnamed;

public final class IntPair implements IndexRange {
    public final int start;
    public final int end;

    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
