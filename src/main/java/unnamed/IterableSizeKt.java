/*
 * Returns an iterable's size when it is a Collection, and the given fallback otherwise, after
 * passing the receiver to Preconditions2.r.
 */
package unnamed;

import java.util.Collection;

public abstract class IterableSizeKt extends Navigator2 {
    public static final int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        Preconditions2.r(iterable, "<this>");
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).size();
        }
        return defaultSize;
    }
}
