/*
 * Digest input backed by a region of a file channel, starting at a fixed offset and spanning size
 * bytes. updateDigests memory-maps the requested slice and feeds the same bytes to every digest in
 * the array.
 */
package unnamed;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileDigestSource implements DigestUpdatable {
    public final long offset;
    public final long size;
    public final FileChannel channel;

    public FileDigestSource(FileChannel fc, long off, long len) {
        channel = fc;
        offset = off;
        size = len;
    }

    @Override
    public final long getLength() {
        return this.size;
    }

    @Override
    public final void updateDigests(MessageDigest[] mdArr, long off, int size) throws IOException {
        // Request offsets are relative to the region, so a region offset of 100 with off 20 and
        // size 8 maps file bytes 120 to 127.
        long mapOffset = off + this.offset;
        MappedByteBuffer view = channel.map(FileChannel.MapMode.READ_ONLY, mapOffset, size);
        // Loading the mapping first pages the bytes in once, before the several digests read them.
        view.load();
        int i = 0;
        while (i < mdArr.length) {
            MessageDigest md = mdArr[i];
            // MessageDigest.update consumes the buffer up to its limit, so the position is reset
            // so that each digest sees the whole slice; with an empty array the region is mapped
            // but no digest is updated.
            view.position(0);
            md.update(view);
            i++;
        }
    }
}
