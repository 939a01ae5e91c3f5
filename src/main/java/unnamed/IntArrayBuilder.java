/*
 * Collects ints for a UIntArrayCollection. The constructor treats the given array as fully used,
 * so size starts at its length, then makes room for at least ten slots. build copies just the
 * first size slots, so spare capacity never reaches the result.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends Checks {
    public int[] data;
    public int size;

    public IntArrayBuilder(int[] uintStorage) {
        this.data = uintStorage;
        this.size = this.data.length;
        this.ensureCapacity(10);
    }

    @Override
    public final Object build() {
        int[] copy = Arrays.copyOf(
                this.data, this.size);
        Preconditions2.checkNotNullValue(copy, "copyOf(...)");
        return new UIntArrayCollection(copy);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        int[] data = this.data;
        if (data.length < minCapacity) {
            // Growth doubles the length unless the minimum is larger: length 4 with minimum 10
            // gives 10, while length 6 doubles to 12.
            int size = data.length * 2;
            if (minCapacity >= size) size = minCapacity;
            int[] copy = Arrays.copyOf(this.data, size);
            Preconditions2.checkNotNullValue(copy, "copyOf(...)");
            this.data = copy;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
