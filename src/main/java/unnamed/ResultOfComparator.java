/*
 * Orders objects by passing each through keyExtractor and comparing the two resulting keys with
 * the wrapped comparator. Equality and hash are built from both parts, so instances made from
 * equal parts match in sets and maps. toString renders an instance as
 * comparator.onResultOf(extractor).
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOfComparator extends OrderedComparator implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Mapper3 keyExtractor;
    public final OrderedComparator comparator;

    public ResultOfComparator(Mapper3 keyExtractor, OrderedComparator comparator) {
        // getClass() makes a null keyExtractor fail here with NullPointerException rather than
        // later in compare; the comparator gets no such check.
        keyExtractor.getClass();
        this.keyExtractor = keyExtractor;
        this.comparator = comparator;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ResultOfComparator) {
            ResultOfComparator other = (ResultOfComparator)object;
            if (this.keyExtractor.equals(other.keyExtractor) && this.comparator.equals(other.comparator)) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.comparator});
    }

    @Override
    public final int compare(Object left, Object right) {
        // Keys are computed again on every compare call and are not cached.
        Object leftKey = this.keyExtractor.apply(left);
        Object rightKey = this.keyExtractor.apply(right);
        return this.comparator.compare(leftKey, rightKey);
    }

    @Override
    public final String toString() {
        OrderedComparator comparator = this.comparator;
        String extractor = this.keyExtractor.toString();
        StringBuilder builder = new StringBuilder();
        builder.append(comparator);
        builder.append(".onResultOf(");
        builder.append(extractor);
        builder.append(")");
        return builder.toString();
    }
}
