/*
 * Walks a SerialDescriptor's elements in ascending index order, even though position counts down
 * from the element count. Every element index comes from the count minus the current position,
 * which is then decremented, so the first call reads index 0. hasNext and remove behave the same
 * in every mode; only next switches on it.
 */
package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over a descriptor's elements: mode 0 yields element descriptors,
 * any other mode yields element names.
 */
public final class ReverseCollectionIterator implements Iterator<Object>, MarkerIterable {
    public final int mode;
    public final SerialDescriptor collection;
    public int position;

    public ReverseCollectionIterator(SerialDescriptor collection, int mode) {
        this.mode = mode;
        // Both branches assign the same values, so the mode does not affect construction.
        if (mode != 1) {
            this.collection = collection;
            this.position = collection.getElementsCount();
            return;
        }
        this.collection = collection;
        this.position = collection.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return this.position > 0;
            default:
                return this.position > 0;
        }
    }

    @Override
    public final Object next() {
        SerialDescriptor serialDescriptor = this.collection;
        switch (mode) {
            case 0:
                // With three elements, position goes 3, 2, 1, so the indices read are 0, 1 and 2,
                // and hasNext is false once position reaches 0.
                return serialDescriptor.getElementDescriptor(serialDescriptor.getElementsCount() - this.position--);
            default:
                return serialDescriptor.getElementName(serialDescriptor.getElementsCount() - this.position--);
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                // The iterator is read-only, so removal always throws in either mode.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
