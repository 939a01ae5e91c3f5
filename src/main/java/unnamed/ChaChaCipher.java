/*
 * Builds the sixteen-word ChaCha block state for a block counter and a nonce given as ints. The
 * variant picks the layout: 0 takes a 96-bit nonce, and any other value takes a 192-bit nonce from
 * which a subkey is derived first. The key words come from the base class's state field, and
 * createState checks the nonce length against nonceLength.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class ChaChaCipher extends StreamCipherBase{

    /**
     * 0 selects the 12-byte-nonce layout in both createState and nonceLength, and every other
     * value selects the 24-byte layout.
     */
    public final int variant;

    public ChaChaCipher(byte[] key, int rounds, int variant) throws InvalidKeyException {
        super(key, rounds);
        this.variant = variant;
    }

    @Override
    public final int[] createState(int counter, int[] nonce) {
        switch (variant) {
            case 0: {
                // The nonce arrives as ints, so the expected count is the byte length divided by
                // four: 3 ints here and 6 in the other branch. A 2-int nonce is rejected, with a
                // message that reports 64 bits.
                if (nonce.length != nonceLength() / 4) {
                    throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
                }
                int[] x = new int[16];
                int[] key = (int[])state;
                System.arraycopy(ChaCha20Core.SIGMA, 0, x, 0, ChaCha20Core.SIGMA.length);
                // The layout puts the constants first, then the eight key words, then the counter
                // in word 12 and the three nonce ints in words 13 to 15.
                System.arraycopy(key, 0, x, ChaCha20Core.SIGMA.length, 8);
                x[12] = counter;
                System.arraycopy(nonce, 0, x, 13, nonce.length);
                return x;
            }

            default: {
                if (nonce.length != nonceLength() / 4) {
                    throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
                }
                int[] x = new int[16];
                int[] key = (int[])state;
                int[] subNonce = new int[16];
                System.arraycopy(ChaCha20Core.SIGMA, 0, subNonce, 0, ChaCha20Core.SIGMA.length);
                System.arraycopy(key, 0, subNonce, ChaCha20Core.SIGMA.length, 8);

                // Derive the subkey from the first 128 bits of the nonce
                subNonce[12] = nonce[0];
                subNonce[13] = nonce[1];
                subNonce[14] = nonce[2];
                subNonce[15] = nonce[3];
                ChaCha20Core.doubleRound(subNonce);
                subNonce[4] = subNonce[12];
                subNonce[5] = subNonce[13];
                subNonce[6] = subNonce[14];
                subNonce[7] = subNonce[15];

                int[] subkey = Arrays.copyOf(subNonce, 8);

                System.arraycopy(ChaCha20Core.SIGMA, 0, x, 0, ChaCha20Core.SIGMA.length);
                System.arraycopy(subkey, 0, x, ChaCha20Core.SIGMA.length, 8);
                // The final state holds the derived subkey where the key would go. Word 13 is
                // zeroed, and the last two nonce ints (bytes 16 to 23) fill words 14 and 15.
                x[12] = counter;
                x[13] = 0;
                x[14] = nonce[4];

                x[15] = nonce[5];
                return x;
            }
        }
    }

    @Override
    public final int nonceLength() {
        switch (variant) {
            default:
                return 24;

            case 0:
                return 12;
        }
    }
}
