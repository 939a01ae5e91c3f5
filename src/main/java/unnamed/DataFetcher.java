package unnamed;

/**
 * loadData reports through the callback, and cleanup releases what loadData stored.
 */
interface DataFetchTask {
    void cleanup();

    Class getDataClass();

    DataSource2 getDataSource();

    void loadData(Priority2 priority, ResultCallback8 result);

    void cancel();
}
