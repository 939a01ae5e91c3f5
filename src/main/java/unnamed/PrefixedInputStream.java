/*
 * Reading does not rewind or mark. read() moves position forward until the prefix is used up, then
 * clears bufferActive for good. The bulk reads depend on that flag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Serves the given prefix bytes first, then reads from the wrapped stream.
public final class PrefixedInputStream extends InputStream {
    public final byte[] buffer;
    public final InputStream source;
    public int position;
    public boolean bufferActive;

    public PrefixedInputStream(InputStream source, byte[] initialData) {
        this.buffer = initialData;
        this.source = source;
        this.bufferActive = true;
    }

    @Override
    public final int read() throws IOException {
        if (bufferActive) {
            int idx = this.position;
            byte[] buf = this.buffer;
            if (idx < buf.length) {
                this.position = idx + 1;
                // Masking turns a stored byte of -1 into 255, so a prefix byte is never taken for
                // end of stream, which read() reports as -1.
                return buf[idx] & 0xFF;
            }
            this.bufferActive = false;
        }
        return source.read();
    }

    @Override
    public final int read(byte[] b) throws IOException {
        if (bufferActive) {
            // While the prefix is active, InputStream's default bulk read calls read() byte by
            // byte. One call can therefore return the last prefix bytes followed by bytes from
            // source.
            return super.read(b);
        }
        return source.read(b);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (bufferActive) {
            return super.read(b, off, len);
        }
        return source.read(b, off, len);
    }
}
