/*
 * Pair of start and end longs; their order is not checked.
 */
package unnamed;

public final class LongRange {
  public final long end;
  public final long start;

  public LongRange(long start, long end) {
    this.start = start;
    this.end = end;
  }
}
