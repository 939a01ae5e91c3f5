/*
 * Weakly references a cache entry under its key and registers with a queue, so the key can still
 * be read after the entry is collected. The entry's holder is kept strongly only when the entry
 * and the caller both enable it. The enabled flag copies the entry's own flag either way.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryReference extends WeakReference {
    public final CacheKey key;

    public TypedValueHolder callback;
    public final boolean enabled;

    public WeakEntryReference(CacheKey key, CacheEntry entry, ReferenceQueue referenceQueue, boolean isEnabled) {
        super(entry, referenceQueue);
        Preconditions3.checkNotNull(key);
        this.key = key;
        TypedValueHolder holder;
        if (entry.enabled && isEnabled) {
            holder = entry.holder;
            Preconditions3.checkNotNull(holder);
        } else {
            holder = null;
        }
        this.callback = holder;
        this.enabled = entry.enabled;
    }
}
