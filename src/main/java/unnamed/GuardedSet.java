/*
 * Abstract set whose mutators are gated by an integer mode fixed at construction, defaulting to 1.
 * Under mode 1 every mutator throws UnsupportedOperationException. Any other mode hands add,
 * addAll, clear and remove to AbstractSet. Because add is final and AbstractCollection.add throws,
 * adding fails in every mode, except addAll with an empty collection. removeAll and retainAll work
 * only in mode 0 and throw in every other mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// Mode 1 makes the set reject every modification; mode 0 allows removals.
public abstract class GuardedSet extends AbstractSet {
    /**
     * Public and mutable, so the gate can be changed after construction.
     */
    public int mode;

    public GuardedSet(int mode) {
        this.mode = mode;
    }

    public GuardedSet() {
        // The no-argument form yields a set that refuses every change.
        this(1);
    }

    @Override
    public final boolean add(Object obj) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public void clear() {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (mode) {
            case 0: {
                // A null collection throws NullPointerException before any element is touched.
                collection.getClass();
                // A Multiset is reduced to its distinct elements, so repeated entries cost no
                // extra removals.
                if (collection instanceof Multiset) {
                    collection = ((Multiset) collection).elementSet();
                }
                boolean changed = false;
                // When the argument is a Set larger than this set, one scan of this set with
                // contains checks is cheaper. For example, removing a 1000-element set from a
                // 10-element set does 10 lookups instead of 1000 remove calls.
                if (collection instanceof Set && collection.size() > size()) {
                    Iterator it = iterator();
                    while (it.hasNext()) {
                        if (collection.contains(it.next())) {
                            // Removing through the iterator avoids a concurrent-modification
                            // failure during the scan.
                            it.remove();
                            changed = true;
                        }
                    }
                } else {
                    for (Object obj : collection) {
                        // Calls this class's remove, which a subclass may override. Changed
                        // becomes true if any single call removed something.
                        changed |= remove(obj);
                    }
                }
                return changed;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                // The same null check as in removeAll runs before delegating, so a null collection
                // fails even when this set is empty.
                collection.getClass();
                return super.retainAll(collection);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
