/*
 * Collects key-value pairs in one flat array, each key at an even slot with its value right after
 * it, and grows the array when it is full. build hands the count, the array and this builder to
 * az3.g. A stored failure makes build throw failure.a(), checked both before and after az3.g.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueBuilder {
    public ww1 failure;
    public Object[] keyValues;
    public int size;

    public KeyValueBuilder(int n2) {
        // Capacity n reserves 2n slots, and an n of 0 gives an empty array for put to grow.
        int n3 = n2 * 2;
        Object[] objectArray = new Object[n3];
        this.keyValues = objectArray;
        this.size = 0;
    }

    public final az3 build() {
        ww1 failure = this.failure;
        if (failure != null) {
            throw failure.a();
        }
        az3 map = az3.g(this.size, this.keyValues, this);
        ww1 laterFailure = this.failure;
        if (laterFailure != null) {
            throw laterFailure.a();
        }
        return map;
    }

    public final void put(Object object, Object object2) {
        int n2 = this.size + 1;
        int n3 = n2 * 2;
        Object[] objectArray = this.keyValues;
        int n4 = objectArray.length;
        // Example: with 2 pairs in a 4-slot array, the third put needs 6 slots and copies into a
        // length that ob3.e picks from 4 and 6.
        if (n3 > n4) {
            this.keyValues = Arrays.copyOf(objectArray, ob3.e(objectArray.length, n3));
        }
        nm1.c(object, object2);
        objectArray = this.keyValues;
        int n5 = this.size;
        n4 = n5 * 2;
        objectArray[n4] = object;
        int n6 = n4 + 1;
        objectArray[n6] = object2;
        this.size = n5 + 1;
    }
}
