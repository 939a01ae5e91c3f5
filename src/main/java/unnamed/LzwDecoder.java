/*
 * Walks a branching structure encoded in a byte array, depth first, yielding one entry per next()
 * call. The bytes gathered along the path sit in output, and the value found at the entry goes in
 * output.readPos. Branch points push resume records onto pending; each packs an input position, a
 * remaining branch count and the output length to cut back to, so later calls can backtrack.
 * position holds where to continue reading, or -1 when the next call must pop a record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LzwDecoder implements Iterator {
    public final byte[] input;
    public int position;
    public int remaining;
    public final int maxLength;
    /**
     * The same buffer is returned by every next() call and rewritten by the following one, so
     * callers must copy what they need before calling again.
     */
    public final GrowableBuffer output;
    public final ArrayList pending;

    public LzwDecoder(byte[] input, int position, int end) {
        this.pending = new ArrayList();
        this.input = input;
        this.position = position;
        this.remaining = end;
        this.maxLength = 0;
        this.output = new GrowableBuffer(32);
        if (end < 0) return;
        // end is the last prefix index relative to position, so an end of 3 copies 4 bytes into
        // output and leaves remaining at -1.
        int chunkSize = end + 1;
        GrowableBuffer.append(output, input, this.position, chunkSize);
        this.position += chunkSize;
        this.remaining -= chunkSize;
    }

    public final int decodeRun(int runStart, int compressedLen) {
        // Large branch points are split in halves. Each round pushes the upper half at the
        // position given by the stored int and keeps the lower half, so 12 branches push 6, then
        // 3, leaving 3 to scan in order.
        while (compressedLen > 5) {
            runStart++;
            pending.add(((long) ByteCodec.readInt(runStart, input) << 32) | (long) (compressedLen - (compressedLen >> 1) << 16) | (long) output.size);
            runStart = ByteCodec.skipInt(runStart, input);
            compressedLen = compressedLen >> 1;
        }
        int i = runStart + 1;
        byte currentByte = input[runStart];
        int modifier = input[i++] & 255;
        boolean has4BitSent = (modifier & 1) != 0;
        int sentLen = ByteCodec.readValue(i, modifier >> 1, input);
        i = ByteCodec.valueEnd(i, modifier);
        // The remaining siblings resume right after this branch's value, with one fewer branch and
        // the current output length to restore.
        pending.add(((long) i << 32) | (long) ((compressedLen - 1) << 16) | (long) output.size);
        // grow the buffer before appending a single byte
        int required = output.size + 1;
        byte[] data = output.data;
        if (data.length < required) {
            byte[] grown = new byte[Math.min(data.length * 2, required * 2)];
            System.arraycopy(output.data, 0, grown, 0, output.size);
            output.data = grown;
        }
        output.data[output.size++] = currentByte;
        // At a leaf, the value becomes readPos and position is cleared, so the next call pops a
        // record; otherwise the value is an offset from i to the child.
        if (has4BitSent) {
            position = -1;
            output.readPos = sentLen;
            return -1;
        }
        return i + sentLen;
    }

    @Override
    public final boolean hasNext() {
        return position >= 0 || !pending.isEmpty();
    }

    @Override
    public final Object next() {
        byte[] currentByte = input;
        GrowableBuffer writeOutput = this.output;
        int readPosition = position;
        int readCurrentPosition;
        if (readPosition < 0) {
            ArrayList<Long> peekNode = pending;
            if (peekNode.isEmpty()) throw new NoSuchElementException();
            // Records come off last in, first out, which makes the walk depth first. The output is
            // cut back to the length saved in the record before the branch continues.
            long pendingNode0 = peekNode.remove(peekNode.size() - 1);
            readCurrentPosition = (int) pendingNode0;
            readPosition = (int) (pendingNode0 >> 32);
            writeOutput.size = '\uffff' & readCurrentPosition;
            readCurrentPosition = readCurrentPosition >>> 16;
            if (readCurrentPosition > 1) {
                readPosition = decodeRun(readPosition, readCurrentPosition);
                if (readPosition < 0) return writeOutput;
            } else {
                byte pendingNode = currentByte[readPosition++];
                // grow the buffer before appending a single byte
                int required = writeOutput.size + 1;
                byte[] data = writeOutput.data;
                if (data.length < required) {
                    byte[] grown = new byte[Math.min(data.length * 2, required * 2)];
                    System.arraycopy(writeOutput.data, 0, grown, 0, writeOutput.size);
                    writeOutput.data = grown;
                }
                writeOutput.data[writeOutput.size++] = pendingNode;
            }
        }
        int maxLength;
        int readNextPosition;
        if (remaining >= 0) {
            position = -1;
            writeOutput.readPos = -1;
            return writeOutput;
        } else {
            do {
                // A control byte of 32 or more marks an entry that carries a value. Below 16 it
                // marks a branch point with the byte plus one branches, taking the count from the
                // next byte when the byte is 0. From 16 to 31 it marks a literal run of byte minus
                // 15 bytes; 18 gives 3.
                byte runCount = currentByte[readPosition++];
                readCurrentPosition = runCount & 255;
                maxLength = this.maxLength;
                if (readCurrentPosition >= 32) {
                    boolean has4BitSent = (readCurrentPosition & 1) != 0;
                    writeOutput.readPos = ByteCodec.readValue(readPosition, readCurrentPosition >> 1, currentByte);
                    if (!has4BitSent && (maxLength <= 0 || writeOutput.size != maxLength)) {
                        position = ByteCodec.valueEnd(readPosition, readCurrentPosition);
                        return writeOutput;
                    } else {
                        position = -1;
                        return writeOutput;
                    }
                }
                if (maxLength > 0 && writeOutput.size == maxLength) {
                    position = -1;
                    writeOutput.readPos = -1;
                    return writeOutput;
                }
                if (readCurrentPosition < 16) {
                    if (readCurrentPosition == 0) {
                        readCurrentPosition = currentByte[readPosition++] & 255;
                    }
                    readPosition = decodeRun(readPosition, readCurrentPosition + 1);
                    if (readPosition < 0) return writeOutput;
                } else {
                    readCurrentPosition = (readCurrentPosition - 16) + 1;
                    readNextPosition = readPosition + readCurrentPosition;
                    if (maxLength > 0 && writeOutput.size + readCurrentPosition > maxLength) {
                        GrowableBuffer.append(writeOutput, currentByte, readPosition, maxLength - writeOutput.size);
                        this.position = -1;
                        writeOutput.readPos = -1;
                        return writeOutput;
                    }
                    GrowableBuffer.append(writeOutput, currentByte, readPosition, readCurrentPosition);
                    readPosition = readNextPosition;
                }
            } while (true);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
