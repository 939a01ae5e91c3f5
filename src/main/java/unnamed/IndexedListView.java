/*
 * Iterates items from a start position, reading each element by index; the size given to
 * PositionedIterator is taken once at construction.
 */
package unnamed;

public final class IndexedListView extends PositionedIterator {
    public final tw1 items;

    public IndexedListView(int position, tw1 items) {
        super(items.size(), position);
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items.get(index);
    }
}
