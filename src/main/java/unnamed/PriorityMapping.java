/*
 * Maps each supported Priority to a fixed int code and back again. Both tables are filled once, in
 * the static initializer.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final HashMap valueByPriority;
    public static final SparseArray priorityByValue;

    static {
        priorityByValue = new SparseArray();
        valueByPriority = new HashMap();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is built from the forward one, so the two always agree; for example,
        // HIGHEST to 2 becomes 2 to HIGHEST.
        for (Priority priority: (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        // Only DEFAULT, VERY_LOW and HIGHEST are mapped, so any other Priority, or null, ends
        // here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value.intValue();
    }

    public static Priority fromValue(int priority) {
        Priority result = (Priority) priorityByValue.get(priority);
        // Any code other than 0, 1 or 2, such as 5, finds no entry and is rejected.
        if (result == null) {
            throw new IllegalArgumentException(LayoutUtils.concatInt("Unknown Priority for value ", priority));
        }
        return result;
    }
}
