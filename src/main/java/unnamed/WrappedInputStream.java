/*
 * Base InputStream holding a wrapped stream and integer flags; subclasses must supply the read
 * method.
 */
package unnamed;

import java.io.InputStream;

public abstract class WrappedInputStream extends InputStream {
    public final int flags;
    public final InputStream wrapped;

    public WrappedInputStream(InputStream inputStream, int i) {
        this.wrapped = inputStream;
        this.flags = i;
    }

    /**
     * Only a ReleasableInputStream is affected: its released flag is set before finish is called,
     * and any other wrapped stream is left alone.
     */
    public final void release() {
        InputStream inputStream = this.wrapped;
        if (inputStream instanceof ReleasableInputStream) {
            ReleasableInputStream releasable = (ReleasableInputStream) inputStream;
            releasable.released = true;
            releasable.finish();
        }
    }
}
