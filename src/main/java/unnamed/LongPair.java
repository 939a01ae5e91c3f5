package unnamed;

/**
 * Immutable pair of two longs, both set once in the constructor.
 */
public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long l, long l2) {
        this.first = l;
        this.second = l2;
    }
}
