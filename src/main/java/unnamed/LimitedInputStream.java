/*
 * Wraps a file stream and stops after a fixed byte budget: once remaining reaches zero, every read
 * returns -1 (end of stream), even if the file has more bytes.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public final InputStream wrapped;

    public long remaining;

    public LimitedInputStream(FileInputStream fileInputStream, long limit) {
        this.wrapped = fileInputStream;
        this.remaining = limit;
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.wrapped.close();
        // Zeroing the budget makes later reads return -1 without touching the closed stream.
        this.remaining = 0L;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.wrapped.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // Caps the request at the budget. Example: remaining 10 and length 4096 read at most 10
        // bytes, and the next call returns -1.
        int read = this.wrapped.read(buffer, offset, (int) Math.min(length, this.remaining));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }

}
