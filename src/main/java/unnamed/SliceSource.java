/*
 * Exposes a byte range of another source as a source of its own. bytePos is the range start and
 * startpos its end, and both are kept between 0 and the parent's length. Reads open the parent at
 * shifted offsets that never pass the end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SliceSource extends CoroutineScopeHolder {
    public final long bytePos;
    public final CoroutineScopeHolder file;
    public final long startpos;

    public SliceSource(SeekableSource seekableSource, long j, long j2) {
        this.file = seekableSource;
        long clampOffset = clampOffset(j);
        this.bytePos = clampOffset;
        this.startpos = clampOffset(clampOffset + j2);
    }

    @Override
    public final long length() {
        // Example: a parent of length 100 sliced at 30 with length 50 gives bytePos 30, startpos
        // 80 and length 50; sliced at 90 with length 50, it gives 90, 100 and 10.
        return this.startpos - this.bytePos;
    }

    @Override
    public final InputStream openStream(long j, long j2) throws IOException {
        // Both ends are clamped to the parent and capped at startpos; for the first slice above,
        // openStream(10, 100) opens the parent at 40 for 40 bytes.
        long clampOffset = Math.min(clampOffset(this.bytePos + j), this.startpos);
        long clampOffset2 = Math.min(clampOffset(j2 + clampOffset), this.startpos);
        return this.file.openStream(clampOffset, clampOffset2 - clampOffset);
    }

    @Override
    public final void close() {
    }

    public final long clampOffset(long j) {
        if (j < 0) {
            return 0;
        }
        CoroutineScopeHolder coroutineScopeHolder = this.file;
        if (j > coroutineScopeHolder.length()) {
            return coroutineScopeHolder.length();
        }
        return j;
    }
}
