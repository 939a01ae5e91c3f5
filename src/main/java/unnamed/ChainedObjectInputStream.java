/*
 * Joins a series of byte streams into one InputStream. Each next stream comes from nextStream,
 * which reads one tag byte from the supplier's input and builds an object from it; that object
 * must be a StreamSource. Both read methods fetch the first stream lazily, move on whenever the
 * current stream reports end, and report end of data once no further source can be built.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ChainedObjectInputStream extends InputStream {

    public final ValueSupplier source;
    /**
     * True until the first stream is fetched; if that first fetch finds nothing it stays true, so
     * a later read tries again.
     */
    public boolean pending;
    public InputStream current;

    public ChainedObjectInputStream(ValueSupplier valueSupplier) {
        this.pending = true;
        this.source = valueSupplier;
    }

    /**
     * Returns null when the tag byte is negative (input at end) or buildObject gives null; any
     * other non-StreamSource object throws IOException.
     */
    public final StreamSource nextStream() throws IOException {
        ValueSupplier supplier = this.source;
        int readByte = ((InputStream) supplier.input).read();
        TaskProvider taskProvider = null;
        if (readByte >= 0) {
            taskProvider = supplier.buildObject(readByte);
        }
        if (taskProvider == null) {
            return null;
        }

        if (!(taskProvider instanceof StreamSource)) {
            throw new IOException("unknown object encountered: " + taskProvider.getClass());
        }

        return (StreamSource) taskProvider;
    }

    @Override
    public final int read() throws IOException {
        if (this.current == null) {
            if (!this.pending) {
                return -1;
            }
            StreamSource stream = this.nextStream();
            if (stream == null) {
                return -1;
            }
            this.pending = false;
            this.current = stream.getStream();
        }

        int val;
        // Loops so that empty streams in the chain are skipped instead of ending the whole read.
        while ((val = this.current.read()) < 0) {
            StreamSource stream = this.nextStream();
            if (stream == null) {
                this.current = null;
                return -1;
            }
            this.current = stream.getStream();
        }

        return val;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.current == null) {
            if (!this.pending) {
                return -1;
            }
            StreamSource stream = this.nextStream();
            if (stream == null) {
                return -1;
            }
            this.pending = false;
            this.current = stream.getStream();
        }

        int total = 0;
        do {
            // Fills the rest of the caller's range: with i2 = 10 and 4 bytes from the first
            // stream, the next call asks for 6 bytes at offset i + 4.
            int read = this.current.read(bArr, i + total, i2 - total);
            if (read < 0) {
                StreamSource stream = this.nextStream();
                if (stream == null) {
                    this.current = null;
                    // Returns the bytes gathered so far, or -1 if none were read before the chain
                    // ran out.
                    return total < 1 ? -1 : total;
                }
                this.current = stream.getStream();
            } else {
                total += read;
                if (total == i2) {
                    return total;
                }
            }
        } while (true);
    }
}
