/*
 * Pairs a source sequence with a non-negative count; iteration is handed to a SkipIterator built
 * from this wrapper. childAt(n) returns a wrapper over the same source whose count is count plus
 * n, so repeated calls do not stack wrappers unless the sum overflows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class DropTakeSequence implements IterableSequence, IndexedChildren {
    public final int count;
    public final IterableSequence sequence;

    public DropTakeSequence(IterableSequence sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        boolean valid = true;
        // A count of zero is allowed; a negative count throws IllegalArgumentException with the
        // value in the message.
        if (count < 0) {
            valid = false;
        }
        if (!valid) {
            StringBuilder sb = new StringBuilder();
            sb.append("count must be non-negative, but was ");
            sb.append(count);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public final Iterator iterator() {
        return new SkipIterator(this);
    }

    @Override
    public final IterableSequence childAt(int n) {
        // Example: count 3 and n 4 give a wrapper over the source with count 7; a sum past
        // Integer.MAX_VALUE wraps to a negative number.
        int i = this.count + n;
        // On int overflow the drop is chained instead of being added up
        return i < 0 ? new DropTakeSequence(this, n) : new DropTakeSequence(this.sequence, i);
    }
}
