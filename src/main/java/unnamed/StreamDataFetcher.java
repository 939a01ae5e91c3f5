/*
 * Opens a local stream and reports it through a callback. kind picks the source: 0 reads an asset
 * path through an AssetManager, and any other value reads a content Uri through a ContentResolver.
 * Subclasses supply the open and close calls. loadData keeps the opened object in result so
 * cleanup can close it later.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class StreamDataFetcher implements DataFetcher {
    public final Object source;
    public final Comparable path;
    public Object result;
    /**
     * kind also fixes the types expected in source and path. A mismatch throws a
     * ClassCastException from loadData, which is not caught.
     */
    public final int kind;

    public StreamDataFetcher(final Object source, final Comparable path, final int kind) {
        this.kind = kind;
        this.source = source;
        this.path = path;
    }

    public abstract void closeResource(final Object o) throws IOException;

    /**
     * loadData opens and reports within one call, and cancel does nothing.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // Both kinds close a non-null result and ignore IOException. A failed or never-run load
        // leaves result null, so nothing is closed.
        final int kind = this.kind;
        switch (kind) {
            case 0:
                if (this.result != null) {
                    try {
                        this.closeResource(this.result);
                    } catch (final IOException ex) {
                    }
                    return;
                }
                return;
            default:
                if (this.result != null) {
                    try {
                        this.closeResource(this.result);
                    } catch (final IOException ex2) {
                    }
                    return;
                }
        }
    }

    @Override
    public final DataSource2 getDataSource() {
        // Both kinds report LOCAL.
        final int kind = this.kind;
        switch (kind) {
            default:
                return DataSource2.LOCAL;
            case 0:
                return DataSource2.LOCAL;
        }
    }

    public abstract Closeable openAssetStream(final AssetManager assetManager, final String s) throws IOException;

    public abstract Object openContentStream(final ContentResolver contentResolver, final Uri uri) throws FileNotFoundException;

    @Override
    public final void loadData(final Priority2 priority2, final DataFetcherCallback callback) {
        final int kind = this.kind;
        Comparable comparable = this.path;
        final Object source = this.source;
        switch (kind) {
            default:
                try {
                    final Uri uri = (Uri) comparable;
                    // result is stored before onSuccess, so cleanup can close it afterwards.
                    this.result = this.openContentStream((ContentResolver) source, uri);
                    callback.onSuccess(this.result);
                } catch (final FileNotFoundException ex) {
                    Log.isLoggable("LocalUriFetcher", 3);
                    callback.onFailure((Exception) ex);
                }
                break;
            case 0:
                try {
                    comparable = (String) comparable;
                    this.result = this.openAssetStream((AssetManager) source, (String) comparable);
                    callback.onSuccess(this.result);
                } catch (final IOException ex2) {
                    Log.isLoggable("AssetPathFetcher", 3);
                    callback.onFailure((Exception) ex2);
                }
                break;
        }
    }
}
