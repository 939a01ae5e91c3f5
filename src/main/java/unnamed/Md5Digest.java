/*
 * MD5 built on BlockDigest. processBlock stores one little-endian 32-bit word per call into
 * blockWords, and every sixteenth word triggers computeDigest, which folds the block into stateA
 * to stateD and clears the buffer. writeLength places a 64-bit length in words 14 and 15. digest
 * calls finish, writes the four state words as 16 bytes and resets. All of these share the state
 * words, buffer and count, so one instance handles one message at a time.
 */
package unnamed;

public final class Md5Digest extends BlockDigest {
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    /**
     * reset and computeDigest zero this buffer, so any word not yet filled reads as zero.
     */
    public final int[] blockWords = new int[16];
    /**
     * Counts the words stored in blockWords; between calls it stays from 0 to 15, because reaching
     * 16 compresses the block and resets the count to 0.
     */
    public int blockWordCount = 0;

    public Md5Digest() {
        reset();
    }

    /**
     * Rotates the 32 bits left; for example, rotateLeft(0x80000001, 1) gives 0x00000003. For bits
     * 0, Java masks the right shift by 32 down to 0, so the value comes back unchanged.
     */
    public static int rotateLeft(int value, int bits) {
        return (value << bits) | (value >>> (32 - bits));
    }

    /**
     * Writes the least significant byte first, so 0x12345678 becomes bytes 78 56 34 12 at
     * out_offset; out needs four bytes free from out_offset.
     */
    public static void writeIntLittleEndian(int x, int out_offset, byte[] out) {
        out[out_offset] = (byte) x;
        out[out_offset + 1] = (byte) (x >>> 8);
        out[out_offset + 2] = (byte) (x >>> 16);
        out[out_offset + 3] = (byte) (x >>> 24);
    }

    @Override
    public final String getAlgorithmName() {
        return "MD5";
    }

    @Override
    public final int getDigestLength() {
        return 16;
    }

    @Override
    public final void reset() {
        super.reset();

        // Initialize the initial hash value state.
        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;

        // Start with a new block.
        blockWordCount = 0;
        // Clearing all sixteen words matters because writeLength overwrites only words 14 and 15
        // and leaves the words in between as zeros in the final block.
        for (int i = 0; i != blockWords.length; i++) {
            blockWords[i] = 0;
        }
    }

    @Override
    public final int digest(int out_offset, byte[] out) {
        finish();
        // Write the four state words to the output.
        writeIntLittleEndian(stateA, out_offset + 0, out);
        writeIntLittleEndian(stateB, out_offset + 4, out);
        writeIntLittleEndian(stateC, out_offset + 8, out);
        writeIntLittleEndian(stateD, out_offset + 12, out);

        // Reset the digest.
        reset();
        return 16;
    }

    @Override
    public final void processBlock(int offset, byte[] block) {
        // Read one little-endian word.
        int w = blockWordCount++;
        int in_offset = offset;
        blockWords[w] =
                (block[in_offset++] & 0xff)
                        | (block[in_offset++] & 0xff) << 8
                        | (block[in_offset++] & 0xff) << 16
                        | (block[in_offset] & 0xff) << 24;
        // Sixteen words make a 64-byte block, which is compressed at once, so the count never
        // stays at 16.
        if (blockWordCount == 16) {
            computeDigest();
        }
    }

    @Override
    public final void writeLength(long totalLength) {
        // Only a count of 15 passes this test, because a count of 16 is already compressed in
        // processBlock. Word 14 then holds data, so that block is compressed first and the length
        // goes into a fresh zeroed block.
        if (blockWordCount > 14) {
            computeDigest();
        }
        // Low and high words of the length.
        blockWords[14] = (int) (totalLength & 0xffffffff);
        blockWords[15] = (int) (totalLength >>> 32);
    }

    @Override
    public final void computeDigest() {
        // Save the current state of the hash.
        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;

        // Four rounds of sixteen MD5 steps.
        a = DigestMath.rotateStep(a + ((c & b) | (~b & d)), blockWords[0], 0xd76aa478, 7, b);
        d = DigestMath.rotateStep(d + ((b & a) | (~a & c)), blockWords[1], 0xe8c7b756, 12, a);
        c = DigestMath.rotateStep(c + ((a & d) | (~d & b)), blockWords[2], 0x242070db, 17, d);
        b = DigestMath.rotateStep(b + ((d & c) | (~c & a)), blockWords[3], 0xc1bdceee, 22, c);

        a = DigestMath.rotateStep(a + ((c & b) | (~b & d)), blockWords[4], 0xf57c0faf, 7, b);
        d = DigestMath.rotateStep(d + ((b & a) | (~a & c)), blockWords[5], 0x4787c62a, 12, a);
        c = DigestMath.rotateStep(c + ((a & d) | (~d & b)), blockWords[6], 0xa8304613, 17, d);
        b = DigestMath.rotateStep(b + ((d & c) | (~c & a)), blockWords[7], 0xfd469501, 22, c);

        a = DigestMath.rotateStep(a + ((c & b) | (~b & d)), blockWords[8], 0x698098d8, 7, b);
        d = DigestMath.rotateStep(d + ((b & a) | (~a & c)), blockWords[9], 0x8b44f7af, 12, a);
        c = DigestMath.rotateStep(c + ((a & d) | (~d & b)), blockWords[10], 0xffff5bb1, 17, d);
        b = DigestMath.rotateStep(b + ((d & c) | (~c & a)), blockWords[11], 0x895cd7be, 22, c);

        a = DigestMath.rotateStep(a + ((c & b) | (~b & d)), blockWords[12], 0x6b901122, 7, b);
        d = DigestMath.rotateStep(d + ((b & a) | (~a & c)), blockWords[13], 0xfd987193, 12, a);
        c = DigestMath.rotateStep(c + ((a & d) | (~d & b)), blockWords[14], 0xa679438e, 17, d);
        b = DigestMath.rotateStep(b + ((d & c) | (~c & a)), blockWords[15], 0x49b40821, 22, c);

        // Round two uses (b & d) | (c & ~d), takes word (1 + 5i) mod 16, giving 1, 6, 11, 0 and so
        // on, and uses shifts 5, 9, 14 and 20.
        a = DigestMath.rotateStep(a + ((b & d) | (~d & c)), blockWords[1], 0xf61e2562, 5, b);
        d = DigestMath.rotateStep(d + ((a & c) | (~c & b)), blockWords[6], 0xc040b340, 9, a);
        c = DigestMath.rotateStep(c + ((d & b) | (~b & a)), blockWords[11], 0x265e5a51, 14, d);
        b = DigestMath.rotateStep(b + ((c & a) | (~a & d)), blockWords[0], 0xe9b6c7aa, 20, c);

        a = DigestMath.rotateStep(a + ((b & d) | (~d & c)), blockWords[5], 0xd62f105d, 5, b);
        d = DigestMath.rotateStep(d + ((a & c) | (~c & b)), blockWords[10], 0x02441453, 9, a);
        c = DigestMath.rotateStep(c + ((d & b) | (~b & a)), blockWords[15], 0xd8a1e681, 14, d);
        b = DigestMath.rotateStep(b + ((c & a) | (~a & d)), blockWords[4], 0xe7d3fbc8, 20, c);

        a = DigestMath.rotateStep(a + ((b & d) | (~d & c)), blockWords[9], 0x21e1cde6, 5, b);
        d = DigestMath.rotateStep(d + ((a & c) | (~c & b)), blockWords[14], 0xc33707d6, 9, a);
        c = DigestMath.rotateStep(c + ((d & b) | (~b & a)), blockWords[3], 0xf4d50d87, 14, d);
        b = DigestMath.rotateStep(b + ((c & a) | (~a & d)), blockWords[8], 0x455a14ed, 20, c);

        a = DigestMath.rotateStep(a + ((b & d) | (~d & c)), blockWords[13], 0xa9e3e905, 5, b);
        d = DigestMath.rotateStep(d + ((a & c) | (~c & b)), blockWords[2], 0xfcefa3f8, 9, a);
        c = DigestMath.rotateStep(c + ((d & b) | (~b & a)), blockWords[7], 0x676f02d9, 14, d);
        b = DigestMath.rotateStep(b + ((c & a) | (~a & d)), blockWords[12], 0x8d2a4c8a, 20, c);

        // Round three uses b ^ c ^ d, takes word (5 + 3i) mod 16, giving 5, 8, 11, 14 and so on,
        // and uses shifts 4, 11, 16 and 23.
        a = DigestMath.rotateStep(a + (b ^ c ^ d), blockWords[5], 0xfffa3942, 4, b);
        d = DigestMath.rotateStep(d + (a ^ b ^ c), blockWords[8], 0x8771f681, 11, a);
        c = DigestMath.rotateStep(c + (d ^ a ^ b), blockWords[11], 0x6d9d6122, 16, d);
        b = DigestMath.rotateStep(b + (c ^ d ^ a), blockWords[14], 0xfde5380c, 23, c);

        a = DigestMath.rotateStep(a + (b ^ c ^ d), blockWords[1], 0xa4beea44, 4, b);
        d = DigestMath.rotateStep(d + (a ^ b ^ c), blockWords[4], 0x4bdecfa9, 11, a);
        c = DigestMath.rotateStep(c + (d ^ a ^ b), blockWords[7], 0xf6bb4b60, 16, d);
        b = DigestMath.rotateStep(b + (c ^ d ^ a), blockWords[10], 0xbebfbc70, 23, c);

        a = DigestMath.rotateStep(a + (b ^ c ^ d), blockWords[13], 0x289b7ec6, 4, b);
        d = DigestMath.rotateStep(d + (a ^ b ^ c), blockWords[0], 0xeaa127fa, 11, a);
        c = DigestMath.rotateStep(c + (d ^ a ^ b), blockWords[3], 0xd4ef3085, 16, d);
        b = DigestMath.rotateStep(b + (c ^ d ^ a), blockWords[6], 0x04881d05, 23, c);

        a = DigestMath.rotateStep(a + (b ^ c ^ d), blockWords[9], 0xd9d4d039, 4, b);
        d = DigestMath.rotateStep(d + (a ^ b ^ c), blockWords[12], 0xe6db99e5, 11, a);
        c = DigestMath.rotateStep(c + (d ^ a ^ b), blockWords[15], 0x1fa27cf8, 16, d);
        b = DigestMath.rotateStep(b + (c ^ d ^ a), blockWords[2], 0xc4ac5665, 23, c);

        // Round four uses c ^ (b | ~d), takes word 7i mod 16, giving 0, 7, 14, 5 and so on, and
        // uses shifts 6, 10, 15 and 21.
        a = DigestMath.rotateStep(a + (c ^ (b | ~d)), blockWords[0], 0xf4292244, 6, b);
        d = DigestMath.rotateStep(d + (b ^ (a | ~c)), blockWords[7], 0x432aff97, 10, a);
        c = DigestMath.rotateStep(c + (a ^ (d | ~b)), blockWords[14], 0xab9423a7, 15, d);
        b = DigestMath.rotateStep(b + (d ^ (c | ~a)), blockWords[5], 0xfc93a039, 21, c);

        a = DigestMath.rotateStep(a + (c ^ (b | ~d)), blockWords[12], 0x655b59c3, 6, b);
        d = DigestMath.rotateStep(d + (b ^ (a | ~c)), blockWords[3], 0x8f0ccc92, 10, a);
        c = DigestMath.rotateStep(c + (a ^ (d | ~b)), blockWords[10], 0xffeff47d, 15, d);
        b = DigestMath.rotateStep(b + (d ^ (c | ~a)), blockWords[1], 0x85845dd1, 21, c);

        a = DigestMath.rotateStep(a + (c ^ (b | ~d)), blockWords[8], 0x6fa87e4f, 6, b);
        d = DigestMath.rotateStep(d + (b ^ (a | ~c)), blockWords[15], 0xfe2ce6e0, 10, a);
        c = DigestMath.rotateStep(c + (a ^ (d | ~b)), blockWords[6], 0xa3014314, 15, d);
        b = DigestMath.rotateStep(b + (d ^ (c | ~a)), blockWords[13], 0x4e0811a1, 21, c);

        a = DigestMath.rotateStep(a + (c ^ (b | ~d)), blockWords[4], 0xf7537e82, 6, b);
        d = DigestMath.rotateStep(d + (b ^ (a | ~c)), blockWords[11], 0xbd3af235, 10, a);
        c = DigestMath.rotateStep(c + (a ^ (d | ~b)), blockWords[2], 0x2ad7d2bb, 15, d);
        b = DigestMath.rotateStep(b + (d ^ (c | ~a)), blockWords[9], 0xeb86d391, 21, c);

        // Add the working vars back into state.
        stateA = (stateA + a);
        stateB = (stateB + b);
        stateC = (stateC + c);
        stateD = (stateD + d);

        // Reset for the next block.
        blockWordCount = 0;
        for (int i = 0; i != blockWords.length; i++) {
            blockWords[i] = 0;
        }
    }
}
