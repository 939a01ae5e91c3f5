/*
 * Describes a file-tree walk from a root directory with a visit filter and a depth cap fixed at
 * Integer.MAX_VALUE; each iterator call starts a fresh FileTreeIterator over these fields.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class ItemCollection implements IterableSequence {
    public final File directory;
    public final FileVisitFilter filter;
    public final int maxDepth;

    public ItemCollection(File file, FileVisitFilter fileFilter) {
        this.directory = file;
        this.filter = fileFilter;
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
