/*
 * Iterable over an ElementSource that creates a fresh ReverseCollectionIterator on each call. Mode
 * 0 passes 0 to the iterator and any other mode passes 1.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterable
implements Iterable,
MappedMarker {
    public final int mode;
    public final ElementSource source;

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0: {
                return new ReverseCollectionIterator(this.source, 0);
            }
            default: 
        }
        return new ReverseCollectionIterator(this.source, 1);
    }

    public ItemIterable(ElementSource source, int n) {
        this.mode = n;
        this.source = source;
    }
}
