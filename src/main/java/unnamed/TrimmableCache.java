/*
 * Size-bounded cache whose behaviour is fixed by its constructor. Type 0 weighs each
 * TypedValueHolder by its own size and gives evicted ones to the listener's recycler. Type 1
 * counts every entry as 1, is capped at 500, and returns evicted keys to PooledKey's shared pool.
 * trimToLevel turns a memory level into a trim target.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TrimmableCache extends SizeBoundedCache {
    public final int type;
    public Object listener;

    @Override
    public final int getSize(Object obj) {
        switch (this.type) {
            case 0:
                TypedValueHolder resource = (TypedValueHolder) obj;
                if (resource != null) {
                    return resource.getSize();
                }
                // A null resource still counts as 1, so it takes up capacity.
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object obj, Object evicted) {
        switch (this.type) {
            case 0:
                CacheKey key = (CacheKey) obj;
                TypedValueHolder resource = (TypedValueHolder) evicted;
                ResourceRemovalListener removalListener = (ResourceRemovalListener) this.listener;
                // The long constructor does not set listener, so recycling starts only after a
                // caller assigns one.
                if (removalListener != null && resource != null) {
                    ((ResourceEngine) removalListener).recycler.recycle(resource, true);
                }
                return;
            default:
                PooledKey pooledKey = (PooledKey) obj;
                ArrayDeque pool = PooledKey.POOL;
                // The pool is shared by every instance, so each offer locks on the pool itself.
                synchronized (pool) {
                    pool.offer(pooledKey);
                }
                return;
        }
    }

    public final void trimToLevel(int level) {
        // A level of 40 or more empties the cache. A level of 20 to 39, or exactly 15, halves it:
        // a maximum of 1000 trims to 500. Any other level leaves the cache unchanged.
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long currentMaxSize;
            // maxSize is read under the cache's own lock, so the halving uses a consistent value.
            synchronized (this) {
                currentMaxSize = this.maxSize;
            }
            trimToSize(currentMaxSize / 2L);
        }
    }

    public TrimmableCache(long size) {
        super(size);
        this.type = 0;
    }

    public TrimmableCache(MultiTypeHolder holder) {
        // Every type 1 entry weighs 1, so this limit allows at most 500 entries.
        super(500L);
        this.type = 1;
        this.listener = holder;
    }
}
