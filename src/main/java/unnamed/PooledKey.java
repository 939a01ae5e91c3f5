/*
 * Lookup key made of an object plus an offset and a length. obtain takes an instance from a shared
 * queue when one is there and builds a new one otherwise.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque POOL;

    public Object key;
    public int offset;

    public int length;

    static {
        POOL = new ArrayDeque(0);
    }

    public static PooledKey obtain(final Object key) {
        PooledKey pooledKey;
        // Only the poll is locked; the returned instance is reset outside the lock.
        synchronized (PooledKey.POOL) {
            pooledKey = (PooledKey) PooledKey.POOL.poll();
        }
        if (pooledKey == null) {
            pooledKey = new PooledKey();
        }
        pooledKey.key = key;
        // Offset and length always start at 0, so callers set them after obtain.
        pooledKey.length = 0;
        pooledKey.offset = 0;
        return pooledKey;
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o instanceof PooledKey) {
            final PooledKey pooledKey = (PooledKey) o;
            if (this.length == pooledKey.length && this.offset == pooledKey.offset && this.key.equals(pooledKey.key)) {
                b = true;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // key must not be null here or in equals. Offset 1 and length 2 give (31 + 2) * 31 = 1023,
        // plus the key's hash.
        return (this.offset * 31 + this.length) * 31 + this.key.hashCode();
    }
}
