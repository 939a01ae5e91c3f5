/*
 * Holds a start and an end int with a RangeBounds reference, in final fields set once by the
 * constructor.
 */
package unnamed;

public final class ItemRange {
    public final int start;
    public final int end;
    public final RangeBounds bounds;

    public ItemRange(int start, int end, RangeBounds bounds) {
        this.start  = start;
        this.end    = end;
        this.bounds = bounds;
    }
}
