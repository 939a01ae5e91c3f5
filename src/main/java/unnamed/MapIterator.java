/*
 * Base cursor over an ArrayMap's slots that skips slots with negative keys. It throws
 * ConcurrentModificationException once the map's modCount differs from the last saved count.
 * remove deletes the lastReturned slot and resets lastReturned to -1, so two removes in a row
 * throw.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class MapIterator {
    public int expectedModCount;
    public int index;
    public final ArrayMap map;
    public int lastReturned;

    public MapIterator(ArrayMap map) {
        this.map = map;
        NullChecks.checkNotNull(map, "map");
        this.lastReturned = -1;
        this.expectedModCount = map.modCount;
        advanceToNextEntry();
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that hold no entry.
    public final void advanceToNextEntry() {
        // Negative keys mark empty slots: with keys [-1, -1, 4] and size 3, index moves from 0 to
        // 2.
        while (this.index < this.map.size && this.map.keys[this.index] < 0) {
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < this.map.size;
    }

    public final void remove() {
        checkForComodification();
        boolean valid = true;
        if (!(this.lastReturned != -1)) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
        }
        this.map.checkMutable();
        this.map.removeAt(this.lastReturned);
        this.lastReturned = -1;
        // Re-reading modCount after removeAt lets iteration continue past this iterator's own
        // removal.
        this.expectedModCount = this.map.modCount;
    }
}
