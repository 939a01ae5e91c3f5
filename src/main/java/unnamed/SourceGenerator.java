/*
 * Drives one source load for a decode. It walks the helper's load-data list and starts the first
 * entry that can be cached or decoded. When fetched data arrives as pendingData, it writes it to
 * the disk cache and hands later work to a DataCacheGenerator that reads that entry. If the
 * written entry cannot be read back, the data goes straight to the callback instead. The state
 * fields are volatile so the next startNext call sees writes made on another thread.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataGenerator, FailureHandler {
    public final DecodeHelper helper;
    public final FailureHandler callback;

    /**
     * Position of the next load-data entry to try; it only grows, so each entry is tried at most
     * once per generator.
     */
    public volatile int index;

    public volatile DataCacheGenerator generator;

    public volatile Object pendingData;

    public volatile DataCacheKey cacheKey;

    public volatile LoadData loadData;

    public SourceGenerator(DecodeHelper helper, FailureHandler cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        // Data left by a finished fetch is cached first, and a false result means it already went
        // to the callback, so this call counts as started. An IOException is swallowed and the
        // search continues.
        if (pendingData != null) {
            Object data = pendingData;
            pendingData = null;

            try {
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException e) {
                Log.isLoggable("SourceGenerator", 3);
            }
        }

        // A cache generator created by cacheData gets the first chance; once it has nothing more
        // to start, it is dropped.
        if (generator != null && generator.startNext()) {
            return true;
        }

        generator = null;

        loadData = null;
        boolean started = false;
        // An entry starts when its data source is cacheable under the disk-cache strategy or a
        // load path exists for its data class. At most one fetch starts per call, and false means
        // the list ran out.
        while (!started && index < helper.getLoadDataList().size()) {
            loadData = (LoadData) helper.getLoadDataList().get(index++);
            if (loadData != null
                    && (helper.diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())
                    || helper.getLoadPath(loadData.fetcher.getDataClass()) != null)) {
                started = true;

                final LoadData local = this.loadData;
                loadData.fetcher.loadData(
                    helper.priority,
                    new AnalyticsListener2(this, local, 5));
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Reading loadData once into a local means the null check and the cancel act on the same
        // object.
        final LoadData local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    /**
     * Returns true when the data was written and read back from the disk cache, so the cache
     * generator will serve it; returns false after handing the data straight to the callback.
     */
    public boolean cacheData(Object data) throws IOException {
        final int trace = TraceConstants.TIMESTAMP_SCALE;
        final long startTime = SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSource = false;
        try {
            final DataRewinder holder = helper.registry.get().getHolder(data);

            final Object rewoundData = holder.getValue();
            SourceEncoder encoder = helper.getSourceEncoder(rewoundData);
            ScopedCollector writer = new ScopedCollector(encoder, rewoundData, helper.options);
            // The key pairs the load's source key with the helper's signature, so the same source
            // under another signature gets its own entry.
            DataCacheKey temp = new DataCacheKey(loadData.sourceKey, helper.signature);
            FileCache diskCache = helper.diskCacheProvider.getDiskCache();
            diskCache.put(temp, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                temp.toString();
                data.toString();
                encoder.toString();
                final long now = SystemClock.elapsedRealtimeNanos();
            }
            Object result = diskCache.get(temp);
            if (result != null) {
                this.cacheKey = temp;
                // The new cache generator reads only this source key, and the fetcher is cleaned
                // up because the data now lives in the cache.
                generator = new DataCacheGenerator(Collections.<CacheKey>singletonList(loadData.sourceKey), helper, this);
                isLoadingFromSource = true;
                loadData.fetcher.cleanup();
                return true;
            }
            if (Log.isLoggable("SourceGenerator", 3)) {
                Objects.toString(cacheKey);
                data.toString();
            }
            // The write did not land in the cache, so the data is handed on directly.
            isLoadingFromSource = true;
            this.callback.onResult(loadData.sourceKey, holder.getValue(), loadData.fetcher, loadData.fetcher.getDataSource(), loadData.sourceKey);
            return false;
        } finally {
            // This cleanup runs only when an exception leaves before either branch; the cache
            // branch cleans up itself, and the direct branch does not clean up.
            if (!isLoadingFromSource) {
                loadData.fetcher.cleanup();
            }
        }
    }

    @Override
    public void onFailure(
            CacheKey attempted, Exception e, DataFetcher data, DataSource2 source) {
        // The data source reported upward is always the current fetcher's, not the one passed in.
        callback.onFailure(attempted, e, data, loadData.fetcher.getDataSource());
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(
            CacheKey sourceKey, Object data, DataFetcher fetcher, DataSource2 dataSource, CacheKey cacheKey) {
        // The same data-source substitution applies, and sourceKey is passed in place of the given
        // cacheKey.
        callback.onResult(sourceKey, data, fetcher, loadData.fetcher.getDataSource(), sourceKey);
    }
}
