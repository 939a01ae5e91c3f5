/*
 * Pairs an object with an int count; hasPositiveCount reports whether the count exceeds zero.
 */
package unnamed;

public final class CountedValue {
    public final int count;
    public final Object value;

    public CountedValue(Object value, int count) {
        this.count = count;
        this.value = value;
    }

    public final boolean hasPositiveCount() {
        return this.count > 0;
    }
}
