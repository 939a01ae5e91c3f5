/*
 * Growable double buffer: data holds the capacity, size counts the filled slots, and toArray
 * copies only those slots.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends Checks {


    public double[] data;

    public int size;

    @Override
    public final Object toArray() {
        double[] a = Arrays.copyOf(this.data, this.size);
        return a;
    }

    @Override
    public final void ensureCapacity(int newSize) {
        if (data.length >= newSize) {
            return;
        }
        // Grows to the larger of double the length and the request: length 4 needing 5 gives 8,
        // length 4 needing 20 gives 20.
        int newCapacity = data.length * 2;
        newSize = newSize < newCapacity ? newCapacity : newSize;
        double[] a = Arrays.copyOf(this.data, newSize);
        this.data = a;
    }

    @Override
    public final int size() {
        return this.size;
    }


    public DoubleArrayBuilder(double[] bufferWithData) {

        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // The whole given array counts as filled; when shorter than 10 it is copied to length 10,
        // otherwise the caller's array itself is kept.
        this.ensureCapacity(10);
    }
}
