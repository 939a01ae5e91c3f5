package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Wraps one map whose kind (plain, concurrent or read-only) is fixed by the constructor used. The
 * library roles that R8 merged in (Sentry's client-report counters, a serializer cache lookup) are
 * in GroupedCounterMapInternals.
 */
public final class GroupedCounterMap {
    public final Map groups;

    /**
     * Takes a read-only snapshot of the other map's entries. Later puts on the other object are
     * not seen here, but the values themselves are shared.
     */
    public GroupedCounterMap(GroupedCounterMap other) {
        this.groups = Collections.unmodifiableMap(new HashMap(other.groups));
    }

    public GroupedCounterMap() {
        this.groups = new HashMap();
    }

    // Mode 5 a concurrent map, every other mode a plain map (mode 4, Sentry's client-report
    // counters, is in GroupedCounterMapInternals).
    public GroupedCounterMap(int mode) {
        if (mode == 5) {
            this.groups = new ConcurrentHashMap(16);
        } else {
            this.groups = new HashMap();
        }
    }

    /**
     * Maps every given object to one shared set holding all of them. Every key is checked before
     * any put, so a clash leaves the map unchanged. A repeat within one call is not rejected.
     * Read-only maps throw on put.
     */
    public final void addDisjointGroup(Object... objects) {
        HashSet groupSet = new HashSet();
        for (Object obj : objects) {
            if (!this.groups.containsKey(obj)) {
                groupSet.add(obj);
            } else {
                throw new IllegalArgumentException("All groups passed to add must be disjoint.");
            }
        }

        for (Object obj : objects) {
            this.groups.put(obj, groupSet);
        }
    }
}
