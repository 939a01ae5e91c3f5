/*
 * Removes one named file from the private file storage of the given Context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public final Context context;
    public final String fileName;

    public static final HashMap fileCache;

    static {
        fileCache = new HashMap();
    }

    public FileDeleter(Context context, String str) {
        this.context = context;
        this.fileName = str;
    }

    /**
     * Synchronized on this instance, so only calls through the same object are serialized.
     */
    public final synchronized void deleteCachedFile() {
        context.deleteFile(this.fileName);
    }
}
