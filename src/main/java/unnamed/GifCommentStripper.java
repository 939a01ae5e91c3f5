package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

/**
 * Buffers upstream bytes in pending and copies them out, rewriting matched blocks on the way.
 */
public final class GifCommentStripper extends ForwardingSource {
    public static final ByteString commentHeader = ByteString.Companion.decodeHex("0021F904");
    public final Buffer pending;

    public GifCommentStripper(BufferedSource bufferedSource) {
        super(bufferedSource);
        this.pending = new Buffer();
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer buffer, long j) throws IOException {
        request(j);
        Buffer buffer2 = this.pending;
        if (buffer2.size() == 0) {
            // An empty pending after the fill means upstream is exhausted. A zero-byte request
            // still returns 0 rather than -1.
            return j == 0 ? 0L : -1L;
        }
        long j3 = 0;
        while (true) {
            long j2 = -1L;
            ByteString byteString;
            do {
                byteString = commentHeader;
                j2 = buffer2.indexOf(byteString.getByte(0), j2 + 1);
            } while (j2 != -1 && (!request(byteString.size()) || !buffer2.rangeEquals(j2, byteString)));
            if (j2 == -1) {
                if (j3 < j) {
                    long read2 = buffer2.read(buffer, j - j3);
                    if (read2 < 0) {
                        read2 = 0;
                    }
                    j3 += read2;
                }
                if (j3 == 0) {
                    return -1L;
                }
                return j3;
            }
            // Copies through the end of the 4-byte pattern, so pending now starts just after it.
            long read = buffer2.read(buffer, j2 + 4);
            if (read < 0) {
                read = 0;
            }
            j3 += read;
            // Replaces a frame delay below 2 with 10 while copying the block.
            if (request(5L) && buffer2.getByte(4L) == 0 && (((buffer2.getByte(2L) & 255) << 8) | (buffer2.getByte(1L) & 255)) < 2) {
                // The delay is little-endian in bytes 1 and 2. For example, 0x01 0x00 reads as 1
                // and is written as 0x0A 0x00, and the skip drops the three original bytes.
                buffer.writeByte(buffer2.getByte(0L));
                buffer.writeByte(10);
                buffer.writeByte(0);
                buffer2.skip(3L);
            }
        }
    }

    /**
     * True when pending already holds j bytes. Otherwise it reads the shortfall from upstream and
     * succeeds only if all of it arrived.
     */
    public final boolean request(long j) throws IOException {
        Buffer buffer = this.pending;
        if (buffer.size() >= j) {
            return true;
        }
        long missing = j - buffer.size();
        return super.read(buffer, missing) == missing;
    }
}
