/*
 * Loads typed data into a callback, with source, cancel and cleanup hooks.
 */
package unnamed;

public interface DataFetcher<Data> {
    void cleanup();

    Class<Data> getDataClass();

    DataSource2 getDataSource();

    void loadData(Priority2 priority, DataFetcherCallback result);

    void cancel();
}
