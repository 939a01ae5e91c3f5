/*
 * Comparator that orders objects by their own compareTo, kept as a serializable singleton whose
 * reversed form is ReverseNaturalOrdering.INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderedComparator implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();
    private static final long serialVersionUID = 0;

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        // The getClass() calls throw NullPointerException for a null argument before compareTo
        // runs; a non-Comparable argument fails at the cast.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    /**
     * Deserialization returns the shared INSTANCE instead of a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override // unnamed.OrderedComparator
    public final OrderedComparator flipOrder() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
