/*
 * Holds shared empty sentinels, plus a factory that reuses the single EMPTY node whenever a vector
 * has no elements.
 */
package unnamed;

public abstract class EmptyProviders {
    public static final ArrayValueNode EMPTY = new ArrayValueNode();
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    public static ArrayValueNode createOrEmpty(EncodableVector vector) {
        // Any count below 1, negative counts included, returns EMPTY; for example, a count of 3
        // builds a new node with flag 1.
        return vector.count < 1 ? EMPTY : new ArrayValueNode(vector, 1);
    }
}
