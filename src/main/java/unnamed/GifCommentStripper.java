/*
 * Forwards an upstream source through a pending buffer, copying bytes up to and including each
 * four-byte header 00 21 F9 04 unchanged, then checking the short block after it before the search
 * continues. request tops pending up from upstream whenever the scan needs more bytes.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

public final class GifCommentStripper extends ForwardingSource {
    public static final ByteString commentHeader = ByteString.Companion.decodeHex("0021F904");
    public final Buffer pending;

    public GifCommentStripper(BufferedSource bufferedSource) {
        super(bufferedSource);
        this.pending = new Buffer();
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        request(byteCount);
        if (this.pending.size() == 0) {
            return byteCount == 0 ? 0L : -1L;
        }
        long totalRead = 0;
        while (true) {
            long headerIndex = -1L;
            do {
                // Finds each candidate first byte and accepts it only when the whole header
                // compares equal there; otherwise scanning resumes one byte further on.
                headerIndex = this.pending.indexOf(commentHeader.getByte(0), headerIndex + 1);
            } while (headerIndex != -1 && (!request(commentHeader.size()) || !this.pending.rangeEquals(headerIndex, commentHeader)));
            if (headerIndex == -1) {
                // With no header left, up to the remaining byteCount is drained; -1 means nothing
                // was copied in this call.
                if (totalRead < byteCount) {
                    long tailRead = this.pending.read(sink, byteCount - totalRead);
                    if (tailRead < 0) {
                        tailRead = 0;
                    }
                    totalRead += tailRead;
                }
                if (totalRead == 0) {
                    return -1L;
                }
                return totalRead;
            }
            // After this copy, pending begins at the byte just past the header.
            long copied = this.pending.read(sink, headerIndex + 4);
            if (copied < 0) {
                copied = 0;
            }
            totalRead += copied;
            // Replaces a frame delay below 2 with 10 while copying the block.
            if (request(5L) && this.pending.getByte(4L) == 0 && (((this.pending.getByte(2L) & 255) << 8) | (this.pending.getByte(1L) & 255)) < 2) {
                // Example: following bytes 04 01 00 FF 00 give a delay of 1, so sink gets 04 0A 00
                // and the skip leaves FF 00 for the next pass.
                sink.writeByte(this.pending.getByte(0L));
                sink.writeByte(10);
                sink.writeByte(0);
                this.pending.skip(3L);
            }
        }
    }

    /**
     * True when pending already holds byteCount bytes. Otherwise it reads the shortfall from upstream
     * and succeeds only if all of it arrived.
     */
    public final boolean request(long byteCount) throws IOException {
        if (this.pending.size() >= byteCount) {
            return true;
        }
        long missing = byteCount - this.pending.size();
        return super.read(this.pending, missing) == missing;
    }
}
