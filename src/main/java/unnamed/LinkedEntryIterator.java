/*
 * Walks the entries of a LinkedEntryMap in link order, starting after the map's header entry and
 * stopping when it comes back around to that header. It fails fast: nextEntry throws if the map's
 * modCount has moved since the iterator last synced, and remove deletes the last returned entry
 * through the map.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedEntryIterator implements Iterator {
    public final LinkedEntryMap map;
    public LinkedEntry next;
    public LinkedEntry lastReturned;
    public int expectedModCount;

    public LinkedEntryIterator(LinkedEntryMap entryMap) {
        this.map = entryMap;
        this.next = entryMap.header.next;
        this.lastReturned = null;
        this.expectedModCount = entryMap.modCount;
    }

    public final LinkedEntry nextEntry() {
        LinkedEntry entry = this.next;
        LinkedEntryMap entryMap = this.map;
        if (entry == entryMap.header) {
            throw new NoSuchElementException();
        }
        if (entryMap.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = entry.next;
        this.lastReturned = entry;
        return entry;
    }

    @Override
    public final void remove() {
        LinkedEntry entry = this.lastReturned;
        if (entry == null) {
            throw new IllegalStateException();
        }
        this.map.removeEntry(entry, true);
        this.lastReturned = null;
        // Resyncing after its own removal keeps the next nextEntry call from throwing
        // ConcurrentModificationException.
        this.expectedModCount = this.map.modCount;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }
}
