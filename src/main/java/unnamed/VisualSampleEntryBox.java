/*
 * Serializes a visual sample entry box: its header, then a fixed 78-byte body, then any child
 * boxes. The body holds the reference index, pre-defined values, size, resolution, frame count,
 * compressor name and depth. getSize must match the bytes getBox writes. By default the
 * resolutions are 72, the frame count is 1, the compressor name is empty and the depth is 24.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class VisualSampleEntryBox extends FullBox {
    public final long[] preDefined;
    public double horizResolution;
    public double vertResolution;
    public int frameCount;
    public String compressorName;

    public int depth;
    public int width;
    public int height;


    public VisualSampleEntryBox(String type) {
        super(type);
        horizResolution = 72;
        vertResolution = 72;
        frameCount = 1;
        this.compressorName = "";
        depth = 24;
        preDefined = new long[3];
    }

    @Override
    public void getBox(WritableByteChannel v) throws IOException {
        v.write(getHeader());
        // 6 leading bytes plus 72 bytes of fields make up the fixed body.
        ByteBuffer byteBuffer = ByteBuffer.allocate(6 + 72);
        ((Buffer) byteBuffer).position(6);
        BoxWriter.writeUInt16(dataReferenceIndex, byteBuffer);
        BoxWriter.writeUInt16(0, byteBuffer);
        BoxWriter.writeUInt16(0, byteBuffer);
        // Each pre-defined value is cut to its low 32 bits.
        byteBuffer.putInt((int) preDefined[0]);
        byteBuffer.putInt((int) preDefined[1]);
        byteBuffer.putInt((int) preDefined[2]);

        BoxWriter.writeUInt16(width, byteBuffer);
        BoxWriter.writeUInt16(height, byteBuffer);
        BoxWriter.writeFixedPoint1616(byteBuffer, horizResolution);
        BoxWriter.writeFixedPoint1616(byteBuffer, vertResolution);
        byteBuffer.putInt((int) 0);
        BoxWriter.writeUInt16(frameCount, byteBuffer);
        // The length byte, name and padding take 32 bytes only while the UTF-8 name is at most 31
        // bytes, which the fixed 78-byte buffer requires.
        byteBuffer.put((byte) (Utf8Text.byteLength(compressorName) & 0xff));
        byteBuffer.put(Utf8Text.toBytes(compressorName));
        // pad the compressor name to 31 bytes
        int l = 31 - Utf8Text.byteLength(compressorName);
        while (l-- > 0) {
            byteBuffer.put((byte) 0);
        }
        BoxWriter.writeUInt16(depth, byteBuffer);
        BoxWriter.writeUInt16(65535, byteBuffer);
        // rewind makes the whole buffer go out from byte 0, including the 6 skipped bytes.
        v.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        // Children are written after the body; the channel must be a FileChannel for this cast to
        // succeed.
        writeContainer((FileChannel) v);
    }

    @Override
    public long getSize() {
        long s = (6 + 72) + getContainerSize();

        // Adds an 8-byte header, or 16 bytes when the total reaches 2^32 and needs a 64-bit size;
        // a body of 78 with no children gives 86.
        return s + (8 + s >= 4294967296L ? 16 : 8);
    }

}
