/*
 * Packs values of any bit width into a ByteBuffer, starting at the buffer position seen at
 * construction. bitPosition counts the bits written since start. After each write the buffer
 * position moves to the first byte not yet touched, so callers can go on with ordinary puts. Bits
 * are added into the byte already there, so target bytes must start at zero for the result to be
 * exact.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferBitWriter {
    public int bitPosition = 0;
    public final ByteBuffer buffer;
    public final int start;

    public ByteBufferBitWriter(ByteBuffer buffer) {
        this.buffer = buffer;
        this.start = buffer.position();
    }

    // Adds the low bitCount bits of value at the current bit position, most significant bit first.
    public final void writeBits(int value, int bitCount) {
        int bitPosition = this.bitPosition;
        // Free bits left in the current byte: at bitPosition 13, 13 % 8 is 5, so 3 bits remain and
        // byteIndex is start + 1.
        int remainingBits = 8 - (bitPosition % 8);
        int byteIndex = start + bitPosition / 8;

        if (bitCount <= remainingBits) {
            // Get current byte
            int currentByte = buffer.get(byteIndex) & 0xFF;

            // Writing value 5 (binary 101) with bitCount 3 at bitPosition 13 gives shift 0, so the
            // bits fill the lowest three bits of that byte.
            int shift = remainingBits - bitCount;

            int maskedValue = value << shift;

            int newByte = currentByte + maskedValue;

            // Maps the 0..255 sum into the signed byte range before the put.
            if (newByte > 127) {
                newByte -= 256;
            }

            buffer.put(byteIndex, (byte) newByte);

            this.bitPosition += bitCount;
        } else {
            // The value is too wide for the current byte. Its high remainingBits bits fill this
            // byte first, and the low rest is written by a second call, which may split again.
            // Example: value 0x1FF with 9 bits at position 0 gives firstPart 0xFF and secondPart
            // 1, which goes into the top bit of the next byte.
            int firstPart = value >> (bitCount - remainingBits);
            writeBits(firstPart, remainingBits);

            int secondPart = value & ((1 << (bitCount - remainingBits)) - 1);
            writeBits(secondPart, bitCount - remainingBits);
        }

        // Move the position up
        int remainingBitsInByte = this.bitPosition % 8;
        // Rounds up to whole bytes: bitPosition 13 moves the position to start + 2.
        int additionalByte = (remainingBitsInByte > 0) ? 1 : 0;
        ((Buffer) buffer).position(start + (this.bitPosition / 8) + additionalByte);
    }
}
