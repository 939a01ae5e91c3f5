/*
 * Holds longs in a growable array in which only the first size slots are live.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList extends Checks {
    public long[] values;
    public int size;

    /**
     * Every element of the passed buffer counts as live, so size is its length, and capacity then
     * grows to at least 10. Example: a 3-element buffer becomes length 10 with size 3.
     */
    public LongArrayList(long[] bufferWithData) {
        super();

        Preconditions2.checkNotNull(bufferWithData, "bufferWithData");

        this.values = bufferWithData;
        this.size = bufferWithData.length;

        ensureCapacity(10);
    }

    @Override
    public final Object toArray() {
        // Returns only the live prefix, as a fresh array of length size.
        long[] copy = Arrays.copyOf(values, size);
        Preconditions2.checkNotNullExpression(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int minimumCapacity) {
        if(this.values.length < minimumCapacity) {
            // Growth takes the larger of the requested capacity and double the current length:
            // length 8 asked for 10 gives 16, and length 0 asked for 10 gives 10.
            var calculatedCapacity = values.length * 2;
            var newSize = minimumCapacity > calculatedCapacity ? minimumCapacity : calculatedCapacity;

            long[] grown = Arrays.copyOf(values, newSize);
            Preconditions2.checkNotNullExpression(grown, "copyOf(...)");
            this.values = grown;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
