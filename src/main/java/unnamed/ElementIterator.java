/*
 * Walks positions over a ByteString2, fixing its size at construction. hasNext is true while index
 * is below that fixed size, so later size changes are not seen.
 */
package unnamed;

public final class ElementIterator extends IndexedIterator {

    public final ByteString2 collection;
    public final int size;
    public int index = 0;

    public ElementIterator(ByteString2 collection) {
        this.collection = collection;
        size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }
}
