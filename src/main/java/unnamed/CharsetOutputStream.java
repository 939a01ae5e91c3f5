/*
 * Byte buffer that decodes its contents as text in the charset of the given LineReader, dropping
 * one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetOutputStream extends ByteArrayOutputStream {
    public final LineReader charsetSource;

    public CharsetOutputStream(final LineReader charsetSource, final int size) {
        super(size);
        this.charsetSource = charsetSource;
    }

    @Override
    public final String toString() {
        // Works on a local count so the buffer itself is left as it is: "ab\r" (count 3) decodes
        // as "ab", and only one CR is removed.
        int count = this.count;
        // Drop a trailing carriage return
        if (count > 0 && this.buf[count - 1] == 13) {
            --count;
        }
        try {
            return new String(this.buf, 0, count, this.charsetSource.charset.name());
        }
        catch (UnsupportedEncodingException cause) {
            throw new AssertionError(cause);
        }
    }
}
