/*
 * Turns a CacheKey into a hex digest string and memoizes the result in a size-bounded cache.
 * hashCached checks the cache, calls digestHex on a miss, and stores the result. digestHex borrows
 * a digest holder from a pool and formats the bytes in a shared char buffer.
 */
package unnamed;

public final class HashCalculator {

    public final ResettablePool digestPool = ObjectPools.createPool(10, new MultiTypeHolder(this, 3));

    public final SizeBoundedCache hashCache =
            new SizeBoundedCache(1000L);

    public final String digestHex(CacheKey cacheKey) {
        DigestHolder md = (DigestHolder)digestPool.acquire();
        Preconditions3.checkNotNull(md);

        try {
            // 更新摘要
            cacheKey.updateDigest(md.digest);
            // 获取摘要的字节数组
            byte[] digestBytes = md.digest.digest();
            // 缓冲区
            char[] buffer = HexChars.buffer;
            // HexChars.buffer is shared by every caller, so filling it and copying it into the
            // String both happen under its lock; new String copies the chars, so the buffer is
            // free once the lock is released.
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    // 将每个字节转换为两个十六进制字符
                    int v = digestBytes[i] & 0xff;
                    buffer[i * 2] = HexChars.DIGITS[v >>> 4];
                    buffer[i * 2 + 1] = HexChars.DIGITS[v & 0x0f];
                }
                // 返回十六进制字符串
                return new String(buffer);
            }
        } finally {
            // The holder is returned to the pool even when updateDigest or digest throws.
            digestPool.release(md);
        }
    }

    public final String hashCached(CacheKey cacheKey) {
        String hash;
        // Lookup and insert are separate locked sections, so two threads that miss at the same
        // time both compute the digest and both store it.
        synchronized (hashCache) {
            hash = (String) hashCache.get(cacheKey);
        }

        if (hash == null) {
            hash = digestHex(cacheKey);
        }

        // The put runs on cache hits as well as on misses.
        synchronized (hashCache) {
            hashCache.put(cacheKey, hash);
        }

        return hash;
    }
}
