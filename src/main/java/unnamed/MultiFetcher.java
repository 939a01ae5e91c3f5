package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataFetcher that delegates to multiple other DataFetchers and returns the result of the first DataFetcher to
 * succeed.
 *
 * <p>Attempts are made in the order provided. If all fetchers fail, the collected failures are reported via
 * onFailure.
 *
 * @param <Data> The type of data that will eventually be decoded by a ResourceDecoder.
 */
public final class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcherCallback<Data> {
    public final List<DataFetcher<Data>> fetchers;
    public final Pools.Pool<List<Throwable>> pool;

    /**
     * Index of the fetcher now loading. It only moves forward and is never reset here.
     */
    public int currentIndex;
    public Priority2 priority;
    public DataFetcherCallback<? super Data> callback;
    public List<Throwable> exceptions;
    public boolean isCancelled;

    /**
     * fetchers must not be empty. The pool supplies the list that collects failures.
     */
    public MultiFetcher(ArrayList<DataFetcher<Data>> fetchers, Pools.Pool<List<Throwable>> pool) {
        this.pool = pool;
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        currentIndex = 0;
    }

    @Override // unnamed.DataFetcher
    public final void cleanup() {
        // Returns the failure list to the pool. Every fetcher is cleaned up, not only the current
        // one.
        if (exceptions != null) {
            pool.release(exceptions);
        }
        exceptions = null;
        for (DataFetcher<Data> fetcher : fetchers) {
            fetcher.cleanup();
        }
    }

    @Override // unnamed.DataFetcher
    public final void cancel() {
        isCancelled = true;
        for (DataFetcher<Data> fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    /**
     * Only the first fetcher is asked for the data class and the data source.
     */
    @Override // unnamed.DataFetcher
    public final Class<Data> getDataClass() {
        return fetchers.get(0).getDataClass();
    }

    @Override // unnamed.DataFetcher
    public final DataSource2 getDataSource() {
        return fetchers.get(0).getDataSource();
    }

    @Override // unnamed.DataFetcher
    public final void loadData(Priority2 priority, DataFetcherCallback<? super Data> callback) {
        this.priority = priority;
        this.callback = callback;
        if (this.exceptions == null) {
            this.exceptions = pool.acquire();
        }
        fetchers.get(currentIndex).loadData(priority, this);

        // Propagate a cancellation that arrived while the sub-fetcher was starting.
        if (isCancelled) {
            cancel();
        }
    }

    @Override // unnamed.DataFetcherCallback
    public final void onSuccess(Data data) {
        // A null result counts as a miss: it moves to the next fetcher without recording a
        // failure.
        if (data != null) {
            callback.onSuccess(data);
        } else {
            tryNextFetcher();
        }
    }

    @Override // unnamed.DataFetcherCallback
    public final void onFailure(Exception e) {
        Preconditions3.checkNotNull(exceptions);
        exceptions.add(e);
        tryNextFetcher();
    }

    public final void tryNextFetcher() {
        if (isCancelled) {
            return;
        }

        // With 3 fetchers, indexes 0 and 1 advance. At index 2 the collected failures are
        // reported.
        if (currentIndex < fetchers.size() - 1) {
            currentIndex++;
            loadData(priority, callback);
        } else {
            Preconditions3.checkNotNull(exceptions);
            // The failures are copied because the pooled list is released in cleanup.
            callback.onFailure(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
        }
    }
}
