/*
 * Callback contract for a fetch: reset, report a failure per key, or deliver a result.
 */
package unnamed;

public interface FailureHandler {
    void reset();
    void onFailure(CacheKey key, Exception e, DataFetcher fetcher, DataSource2 source);
    void onResult(CacheKey key, Object data, DataFetcher fetcher, DataSource2 source, CacheKey key2);
}
