/*
 * Yields one directory level on demand for a FileTreeIterator. The root is listed lazily on the
 * first next() call, the listing and cursor are kept in fields, and each call advances that cursor
 * until the listing is used up.
 */
package unnamed;

import java.io.File;

/**
 * Returns the entries of a directory one by one, followed by the directory itself.
 */
public final class FileTreeWalkDirectoryIterator extends FileRootBase {
    public final FileTreeIterator walker;
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    /**
     * Set when listing returned null, so the listing is not retried on every later call.
     */
    public boolean listFailed;

    public FileTreeWalkDirectoryIterator(FileTreeIterator walker, File d) {
        super(d);
        this.walker = walker;
    }

    @Override
    public final File next() {
        if (!this.listFailed && this.children == null) {
            File[] listed = this.root.listFiles();
            this.children = listed;
            // File.listFiles returns null when the root is not a directory or cannot be read; then
            // only the root itself is returned.
            if (listed == null) {
                this.listFailed = true;
            }
        }
        File[] entries = this.children;
        if (entries != null) {
            int index = this.childIndex;
            if (index < entries.length) {
                File[] current = this.children;
                int currentIndex = this.childIndex;
                this.childIndex = currentIndex + 1;
                return current[currentIndex];
            }
        }
        // Example: a directory with two entries yields them on the first two calls, the root on
        // the third, and null on every call after that.
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }
}
