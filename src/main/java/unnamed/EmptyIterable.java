/*
 * A single shared empty sequence whose iteration yields nothing and whose every child is itself.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IterableSequence, IndexedChildren {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final Iterator iterator() {

        return NoElementIterator.SHARED;
    }

    /**
     * Any index, even a negative one, returns EMPTY without a bounds check, so nested childAt
     * calls never fail.
     */
    @Override
    public final IterableSequence childAt(final int index) {
        return EMPTY;
    }
}
