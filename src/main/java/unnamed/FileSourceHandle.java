/*
 * Holds a file path on an okio FileSystem and lazily opens one buffered source over it, plus an
 * optional extra Closeable that is released with it. The path and source accessors are
 * synchronized and throw IllegalStateException once the handle is closed. close marks the handle
 * closed and passes the source, if it was opened, and the extra resource to a quiet-close helper.
 * getMetadata always returns null.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSourceHandle extends CoroutineScopeHolder {
    /**
     * Optional companion resource released in close. It may be null.
     */
    public final Closeable index;
    public final FileSystem fileSystem;
    public final Path options;
    /**
     * Null until the first getSource call, then reused by every later call.
     */
    public BufferedSource source;
    public final String tag;
    /**
     * Set only by close and never cleared, so a closed handle cannot be reopened.
     */
    public boolean closed;

    public FileSourceHandle(Path path, FileSystem fileSystem, String str, Closeable closeable) {
        this.options = path;
        this.fileSystem = fileSystem;
        this.tag = str;
        this.index = closeable;
    }

    @Override
    public final synchronized Path getName() {
        if (!this.closed) {
            return this.options;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final synchronized BufferedSource getSource() {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            BufferedSource bufferedSource = this.source;
            if (bufferedSource == null) {
                // Only the first call opens the file. An IOException from opening is rethrown
                // unchecked through rethrow, and source stays null, so a later call tries again.
                bufferedSource = Okio.buffer(this.fileSystem.source(this.options));
                this.source = bufferedSource;
            }
            return bufferedSource;
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Path getFile() {
        // getFile goes through getName and so shares its closed check.
        return getName();
    }

    @Override
    public final Preconditions3 getMetadata() {
        return null;
    }

    @Override
    public final synchronized void close() {
        // The flag is set before the resources are released. Because every accessor is
        // synchronized, any call after close sees the flag and throws instead of reopening the
        // source.
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            ImageUtils.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.index;
        if (closeable != null) {
            ImageUtils.closeQuietly(closeable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op at runtime, so the original exception
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
