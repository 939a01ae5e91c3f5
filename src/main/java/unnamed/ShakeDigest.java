/*
 * SHAKE digest on the Keccak base, limited to 128 or 256 bits; doFinal emits twice that many bits,
 * e.g. 32 bytes for SHAKE128 and 64 for SHAKE256, then resets for reuse.
 */
package unnamed;

public final class ShakeDigest extends KeccakDigest implements Xof {
    /**
     * Base constructor.
     */
    public ShakeDigest(int bitLength) {
        // Validation runs inside the super call, so an unsupported size such as 224 throws before
        // the Keccak state is set up.
        super(checkBitLength(bitLength));
    }

    private static int checkBitLength(int bitLength)
    {
        if (bitLength != 128 && bitLength != 256)
        {
            throw new IllegalArgumentException("'bitLength' " + bitLength + " not supported for SHAKE");
        }
        return bitLength;
    }

    @Override
    public int doFinal(int outLen, byte[] output)
    {
        int byteLength = getDigestSize();
        // The closing bits are appended only while still absorbing; once squeezing has begun they
        // are not added again.
        if (!squeezing)
        {
            absorbBits(15, 4);
        }
        squeeze(byteLength * 8L, outLen, output);
        init(fixedOutputLength);
        // Returns the fixed digest size from getDigestSize(), whatever outLen was passed.
        return byteLength;
    }

    @Override
    public String getAlgorithmName() {
        return "SHAKE" + fixedOutputLength;
    }

    @Override
    public int getDigestSize() {
        return (fixedOutputLength * 2) / 8;
    }
}
