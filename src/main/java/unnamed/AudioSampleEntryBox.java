/*
 * Writes an audio sample entry of type "mp4a". getBox writes the i() bytes, then a 28-byte body
 * built from channelCount, sampleSize and sampleRate, then calls c(...) on the same channel.
 * getSize counts the same 28 bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class AudioSampleEntryBox extends e5 {
    public int channelCount;
    public int sampleSize;
    public long sampleRate;

    public AudioSampleEntryBox() {
        super("mp4a");
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(i());
        // allocate zero-fills the buffer, so the first six bytes skipped by position(6) stay zero,
        // and the fields written after them fill the remaining 22 bytes exactly.
        ByteBuffer byteBuffer = ByteBuffer.allocate(28);
        ((Buffer) byteBuffer).position(6);
        BufferWriter.writeUInt16(this.g, byteBuffer);
        BufferWriter.writeUInt16(0, byteBuffer);
        BufferWriter.writeUInt16(0, byteBuffer);
        byteBuffer.putInt((int) 0);
        BufferWriter.writeUInt16(this.channelCount, byteBuffer);
        BufferWriter.writeUInt16(this.sampleSize, byteBuffer);
        BufferWriter.writeUInt16(0, byteBuffer);
        BufferWriter.writeUInt16(0, byteBuffer);
        // Every type other than "mlpa" shifts the rate left 16 bits, so 48000 is stored as
        // 48000×65536, and the int cast keeps only its low 32 bits.
        if (f.equals("mlpa")) {
            byteBuffer.putInt((int) this.sampleRate);
        } else {
            byteBuffer.putInt((int) (this.sampleRate << 16));
        }
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        c((FileChannel) writableByteChannel);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioSampleEntry{bytesPerSample=0, bytesPerFrame=0, bytesPerPacket=0, samplesPerPacket=0, packetSize=0, compressionId=0, soundVersion=0, sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", sampleSize=");
        sb.append(this.sampleSize);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", boxes=");
        sb.append(this.c);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final long getSize() {
        long b = b() + 28;
        // Adds 8 bytes, or 16 once 8 plus the size reaches 2^32; for example, a b() of 100 gives a
        // size of 128, plus 8, so 136.
        return b + ((8 + b >= 4294967296L) ? 16 : 8);
    }
}
