/*
 * Collects incoming bytes into 4-byte blocks and hands each full block to the subclass through
 * processBlock, counting every byte written. finish pads the input, passes the original length in
 * bits to writeLength and then calls computeDigest. reset clears the count and the buffer so the
 * object can be reused.
 */
package unnamed;

public abstract class BlockDigest implements ByteStream {
    public final byte[] buffer = new byte[4];
    public int bufferOffset = 0;
    public long byteCount;

    @Override
    public final void writeByte(byte value) {
        int offset = this.bufferOffset;
        this.bufferOffset = offset + 1;
        byte[] block = this.buffer;
        block[offset] = value;
        if (this.bufferOffset == block.length) {
            processBlock(0, block);
            this.bufferOffset = 0;
        }
        this.byteCount++;
    }

    @Override
    public final void write(int offset, int length, byte[] input) {
        // A negative length is clamped to 0, so nothing is written or counted.
        int max = Math.max(0, length);
        int pos = 0;
        if (this.bufferOffset != 0) {
            // Fill up the partially used buffer first
            while (pos < max) {
                int index = this.bufferOffset;
                this.bufferOffset = index + 1;
                byte[] block = this.buffer;
                int next = pos + 1;
                block[index] = input[pos + offset];
                if (this.bufferOffset == block.length) {
                    processBlock(0, block);
                    this.bufferOffset = 0;
                    pos = next;
                    break;
                }
                pos = next;
            }
        }
        // Whole blocks are processed straight from the input
        int blockEnd = ((max - pos) & ~3) + pos;
        for (; pos < blockEnd; pos += 4) {
            processBlock(offset + pos, input);
        }
        for (; pos < max; pos++) {
            this.buffer[this.bufferOffset++] = input[pos + offset];
        }
        this.byteCount += (long) max;
    }

    public final void finish() {
        // The bit length is captured before padding, because padding bytes also go through
        // writeByte and raise byteCount; 5 bytes give 40.
        long bitLength = this.byteCount << 3;
        // Writes 0x80, then zeros until a block completes and the buffer empties. At least one
        // padding byte is always written; with bufferOffset at 3, the 0x80 alone fills the block.
        byte padding = Byte.MIN_VALUE;
        while (true) {
            writeByte(padding);
            if (this.bufferOffset != 0) {
                padding = 0;
            } else {
                writeLength(bitLength);
                computeDigest();
                return;
            }
        }
    }

    public void reset() {
        this.byteCount = 0;
        this.bufferOffset = 0;
        int index = 0;
        while (true) {
            byte[] block = this.buffer;
            if (index < block.length) {
                block[index] = 0;
                index++;
            } else {
                return;
            }
        }
    }

    public abstract void writeLength(long bitLength);

    public abstract void processBlock(int offset, byte[] input);

    public abstract void computeDigest();
}
