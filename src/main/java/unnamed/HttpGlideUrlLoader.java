/*
 * Turns a URL model into load data with a fetcher that uses the configured timeout. When a cache
 * is present, the URL first passes through that size-bounded cache so that equal URLs resolve to
 * one stored instance.
 */
package unnamed;

import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements ResourceDecoder {
    /**
     * Integer option holding the load timeout, 2500 by default.
     */
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final MultiTypeHolder modelCache;

    public HttpGlideUrlLoader(MultiTypeHolder modelCache) {
            this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
            return true;
    }

    /**
     * With no cache, the model URL is used as given.
     */
    @Override
    public final LoadData decode(Object model, int width, int height, DecodeOptions options) {
        CacheUrl url = (CacheUrl) model;
        MultiTypeHolder modelCache = this.modelCache;
        if (modelCache != null) {
            PooledKey cacheKey = PooledKey.obtain(url);
            Object cached = ((SizeBoundedCache) modelCache.value).get(cacheKey);

            // The key goes back to the pool once the lookup is done.
            ArrayDeque pool = PooledKey.POOL;
            synchronized (pool) {
                pool.offer(cacheKey);
            }
            CacheUrl cachedUrl = (CacheUrl) cached;
            // On a miss a second pooled key is obtained for the stored entry, because the first
            // key has already gone back to the pool and may be reused. On a hit the cached
            // instance replaces the model.
            if (cachedUrl == null) {
                PooledKey cacheKey2 = PooledKey.obtain(url);
                ((SizeBoundedCache) modelCache.value).put(cacheKey2, url);
            } else {
                url = cachedUrl;
            }
        }
        
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(url, new UrlFetcher(url, timeout));
    }

}
