/*
 * Hands an ExoPlayer HttpDataSource.Factory's new DataSource straight back to the caller.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public abstract class DataSourceFactories
{
    public static DataSource createDataSource(final HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
