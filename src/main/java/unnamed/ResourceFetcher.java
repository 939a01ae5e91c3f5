/*
 * Fetches data for one of two loader kinds, chosen by loaderType. Type 0 opens a stream for a
 * String model with AnimatorHolder.openStream; any other value opens a File model through a
 * FileStreamOpener loader. loadData stores what it opened in data and reports it to the callback,
 * and cleanup later closes that object. The data class comes from the loader, and the data source
 * is LOCAL for both kinds.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements DataFetchTask {
    public final Object model;
    public final Object loader;
    public Object data;

    /**
     * Every method casts model and loader according to this value, so they must match its kind: a
     * String with an AnimatorHolder for 0, and a File with a FileStreamOpener otherwise.
     */
    public final int loaderType;

    public ResourceFetcher(int loaderType, Object model, Object loader) {
        this.loaderType = loaderType;
        this.model = model;
        this.loader = loader;
    }

    /**
     * Opening completes inside loadData before it returns, so there is no pending work to stop.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        int type = this.loaderType;
        Object loader = this.loader;
        switch (type) {
            case 0:
                try {
                    ((InputStream) this.data).close();
                } catch (IOException e) {
                    // Closing failures are ignored.
                }
                return;
            default:
                // Closing is handed to the loader and skipped when nothing was opened; an
                // IOException from close is swallowed.
                Object data = this.data;
                if (data != null) {
                    try {
                        ((FileStreamOpener) loader).close(data);
                    } catch (IOException e) {
                        // Closing failures are ignored.
                    }
                }
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        int type = this.loaderType;
        Object loader = this.loader;
        switch (type) {
            case 0:
                return ((AnimatorHolder) loader).getDataClass();
            default:
                return ((FileStreamOpener) loader).getDataClass();
        }
    }

    @Override
    public final DataSource2 getDataSource() {
        switch (this.loaderType) {
            case 0:
                return DataSource2.LOCAL;
            default:
                return DataSource2.LOCAL;
        }
    }

    @Override
    public final void loadData(Priority2 priority, DataFetcherCallback resultCallback) {
        int type = this.loaderType;
        Object model = this.model;
        Object loader = this.loader;
        switch (type) {
            case 0:
                try {
                    Object stream = AnimatorHolder.openStream((String) model);
                    this.data = stream;
                    resultCallback.onSuccess(stream);
                    return;
                } catch (IllegalArgumentException e) {
                    resultCallback.onFailure(e);
                    return;
                }
            default:
                try {
                    Object opened = ((FileStreamOpener) loader).open((File) model);
                    this.data = opened;
                    resultCallback.onSuccess(opened);
                    return;
                } catch (FileNotFoundException e2) {
                    Log.isLoggable("FileLoader", 3);
                    resultCallback.onFailure(e2);
                    return;
                }
        }
    }
}
