/*
 * Provides the ChaCha core primitives as static helpers: packing little-endian bytes into 32-bit
 * words, the quarter round, and a twenty-round loop over a 16-word state. All work happens in
 * place on the caller's int array, and the additions rely on Java int overflow to wrap modulo
 * 2^32.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20Core {
   // The ChaCha "expand 32-byte k" constant as little-endian words.
   public static final int[] SIGMA = bytesToIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

   /**
    * Bytes are read four at a time as little-endian words, and a trailing group of fewer than four
    * bytes is dropped, so the 16 SIGMA bytes give 4 words.
    */
   public static int[] bytesToIntArray(byte[] bytes) {
      IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
      int[] words = new int[buffer.remaining()];
      buffer.get(words);
      return words;
   }

   // Ten iterations of a column round followed by a diagonal round.
   public static void doubleRound(int[] state) {
      for (int i = 0; i < 10; ++i) {
         quarterRound(0, 4, 8, 12, state);
         quarterRound(1, 5, 9, 13, state);
         quarterRound(2, 6, 10, 14, state);
         quarterRound(3, 7, 11, 15, state);
         // The diagonals start only after all four columns are done, because they read the words
         // the column rounds just changed; the state must hold at least 16 words.
         quarterRound(0, 5, 10, 15, state);
         quarterRound(1, 6, 11, 12, state);
         quarterRound(2, 7, 8, 13, state);
         quarterRound(3, 4, 9, 14, state);
      }

   }

   /**
    * Indices a, b, c and d must be distinct positions in state, and those four words are
    * overwritten.
    */
   public static void quarterRound(int a, int b, int c, int d, int[] state) {
      state[a] += state[b];
      int x = state[a] ^ state[d];
      // Only the low five bits of a shift count are used, so x >>> -16 equals x >>> 16 and the
      // pair rotates left by 16; likewise -12, -8 and -7 give rotations by 12, 8 and 7, and for x
      // = 1 this line yields 65536.
      state[d] = x << 16 | x >>> -16;
      state[c] += state[d];
      x = state[b] ^ state[c];
      state[b] = x << 12 | x >>> -12;
      state[a] += state[b];
      x = state[d] ^ state[a];
      state[d] = x << 8 | x >>> -8;
      state[c] += state[d];
      x = state[b] ^ state[c];
      state[b] = x << 7 | x >>> -7;
   }
}
