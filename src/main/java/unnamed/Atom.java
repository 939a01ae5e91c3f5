/*
 * Writes one ISO-style media box: an 8-byte header holding a 32-bit big-endian size and the
 * four-byte type, or a 16-byte header when the total reaches 2^32, where the size field holds 1
 * and a 64-bit size follows the type. getSize adds the header length to the content size from the
 * subclass, buildHeader encodes that total, and getBox writes the header first and then hands the
 * same channel to writeContent, so the bytes land header-then-content.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public abstract class Atom extends AbstractBox implements IsoBox {
    /**
     * Only the first four bytes of getBytes() (platform default charset) go into the header, so
     * the string must encode to at least four bytes or buildHeader throws.
     */
    public final String fourCc;

    public Atom(String str) {
        this.fourCc = str;
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(this.buildHeader());
        // The channel must really be a FileChannel; any other WritableByteChannel fails this cast
        // with ClassCastException after the header is already written.
        this.writeContent((FileChannel) writableByteChannel);
    }

    public final ByteBuffer buildHeader() {
        long l = this.getSize();
        String fourCc = this.fourCc;
        ByteBuffer buffer;
        // Same threshold as getSize, so both agree on the header form: content 0xFFFFFFF8 gives 8
        // + content = 2^32, hence a 16-byte header and total 0x100000008, which lands here.
        if (l >= 0x100000000L) {
            // Size field set to 1: the real 64-bit size follows the type.
            byte[] header = new byte[16];
            header[3] = 1;
            header[4] = fourCc.getBytes()[0];
            header[5] = fourCc.getBytes()[1];
            header[6] = fourCc.getBytes()[2];
            header[7] = fourCc.getBytes()[3];
            buffer = ByteBuffer.wrap(header);
            ((Buffer) buffer).position(8);
            buffer.putLong(this.getSize());
        } else {
            byte[] header = new byte[8];
            header[4] = fourCc.getBytes()[0];
            header[5] = fourCc.getBytes()[1];
            header[6] = fourCc.getBytes()[2];
            header[7] = fourCc.getBytes()[3];
            buffer = ByteBuffer.wrap(header);
            // Position is 0, so the big-endian size overwrites only bytes 0–3 and leaves the type
            // intact.
            buffer.putInt((int) this.getSize());
        }
        ((Buffer) buffer).rewind();
        return buffer;
    }

    /**
     * Deliberately ignores the container; subclasses cannot override this.
     */
    @Override
    public final void setParent(BoxContainer container) {
    }

    @Override
    public long getSize() {
        long contentSize = this.getContentSize();
        // Example: content 100 gives 108 < 2^32, so header 8 and size 108.
        long l2 = 8L + contentSize >= 0x100000000L ? 16L : 8L;
        return contentSize + l2;
    }
}
