/*
 * Reads the lines of the BufferedReader held by the source lazily. hasNext reads one line ahead
 * into pendingLine and next hands it out. endReached stops further reads once readLine returns
 * null, so repeated hasNext calls never consume extra lines.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, MarkerIterable {

    public String pendingLine;

    public boolean endReached;

    public final IterableSource source;

    public LineIterator(IterableSource iterableSource) {
        this.source = iterableSource;
    }

    @Override
    public final boolean hasNext() {
        try {
            if (this.pendingLine == null && !this.endReached
                    && (this.pendingLine = ((BufferedReader) this.source.source).readLine()) == null) {
                this.endReached = true;
            }
            return this.pendingLine != null;
        } catch (Throwable thrown) {
            // An IOException from readLine is rethrown as is, even though hasNext declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = this.pendingLine;
        // Clearing the buffer makes the next hasNext read a new line.
        this.pendingLine = null;
        return line;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions from readLine without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
