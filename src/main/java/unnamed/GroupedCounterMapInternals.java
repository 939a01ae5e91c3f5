package unnamed;

import io.sentry.DataCategory;
import io.sentry.clientreport.ClientReportKey;
import io.sentry.clientreport.DiscardReason;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Library-internal roles that R8 merged into GroupedCounterMap (mode 4: Sentry's zeroed
 * client-report counters; lookup: a serializer cache keyed by descriptor). Moved here unchanged
 * when GroupedCounterMap was split by role; only the class name differs. This class is not part
 * of the build.
 */
public final class GroupedCounterMapInternals {
    public final Map groups;

    // Mode 4 holds a read-only zeroed counter for every discard reason and data category,
    // mode 5 a concurrent map, every other mode a plain map.
    public GroupedCounterMapInternals(int mode) {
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

    public final Object lookup(x84 descriptor, SchemaKey hash) {
        Preconditions2.checkNotNullParameter(descriptor, "descriptor");
        // Values stored under a descriptor must be maps. A missing descriptor and a missing hash
        // both give null.
        Map groupMap = (Map) this.groups.get(descriptor);
        Object result = (groupMap != null) ? groupMap.get(hash) : null;
        return result != null ? result : null;
    }
}
