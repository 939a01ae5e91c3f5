/*
 * Read-only iterator that walks a chain of linked nodes. It starts at a given node and ends when
 * the current node becomes null. next only works when the concrete iterator is a
 * DirectionalChainIterator and every node is a LinkedChainNode; remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ChainIterator implements Iterator {

    /**
     * null marks the end of the walk; hasNext checks only this field.
     */
    public ChainNode current;

    public ChainIterator(ChainNode element) {
        current = element;
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The node is saved before current advances, so the starting node is the first one
        // returned.
        ChainNode next = current;
        DirectionalChainIterator iterator = (DirectionalChainIterator) this;
        // The direction decides which link of the current node is followed.
        LinkedChainNode following;
        switch (iterator.direction) {
            case 0:
                following = ((LinkedChainNode) iterator.current).next;
                break;
            // Every direction other than 0 walks through the previous links.
            default:
                following = ((LinkedChainNode) iterator.current).previous;
                break;
        }
        current = following;

        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
