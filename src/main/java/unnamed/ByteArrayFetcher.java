/*
 * Serves an in-memory byte array as a fetcher result. loadData runs the bytes through the
 * converter and hands the converted value to the callback on the calling thread, reporting a local
 * source. Nothing is held open, so cancel and cleanup have nothing to do.
 */
package unnamed;

public final class ByteArrayFetcher implements DataFetcher {
    public final byte[] data;

    public final ByteArrayConverter decoder;

    public ByteArrayFetcher(final byte[] data, final ByteArrayConverter decoder) {
        super();
        this.data = data;
        this.decoder = decoder;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        return this.decoder.getDataClass();
    }

    @Override
    public final DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }

    @Override
    public final void loadData(final Priority2 priority, final DataFetcherCallback callback) {
        callback.onDataReady(this.decoder.convert(this.data));
    }
}
