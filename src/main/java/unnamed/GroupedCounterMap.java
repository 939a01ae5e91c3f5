package unnamed;

import io.sentry.DataCategory;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps one map whose kind (plain, concurrent or read-only) is fixed by the constructor used.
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

    // Mode 4 holds a read-only zeroed counter for every discard reason and data category,
    // mode 5 a concurrent map, every other mode a plain map.
    public GroupedCounterMap(int mode) {
        if (mode == 4) {
            ConcurrentHashMap counters = new ConcurrentHashMap();
            for (DiscardReason reason : DiscardReason.values()) {
                for (DataCategory category : DataCategory.values()) {
                    counters.put(new ClientReportKey(reason.getReason(), category.getCategory()), new AtomicLong(0L));
                }
            }
            this.groups = Collections.unmodifiableMap(counters);
        } else if (mode == 5) {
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

    public final Object lookup(x84 descriptor, SchemaKey hash) {
        Preconditions2.checkNotNullParameter(descriptor, "descriptor");
        // Values stored under a descriptor must be maps. A missing descriptor and a missing hash
        // both give null.
        Map groupMap = (Map) this.groups.get(descriptor);
        Object result = (groupMap != null) ? groupMap.get(hash) : null;
        return result != null ? result : null;
    }
}
