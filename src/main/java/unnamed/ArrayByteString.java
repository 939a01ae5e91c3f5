/*
 * Wraps a byte array as a SongRepository byte sequence that starts at offset 0 and runs the
 * array's whole length. equals first compares sizes and treats any two empty sequences as equal.
 * For a different SongRepository type it hands the comparison to the other object. Two
 * ArrayByteStrings are rejected early when both hash fields are set and differ; otherwise their
 * bytes are compared one by one.
 */
package unnamed;

import java.util.Iterator;

public class ArrayByteString extends SongRepository {
   private static final long serialVersionUID = 1L;
   public final byte[] bytes;

   public ArrayByteString(byte[] bytes) {
      // getClass() throws NullPointerException on a null array, so a null array fails
      // construction.
      bytes.getClass();
      this.bytes = bytes;
   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof SongRepository)) {
         return false;
      } else if (this.size() != ((SongRepository)other).size()) {
         return false;
      } else if (this.size() == 0) {
         return true;
      } else if (!(other instanceof ArrayByteString)) {
         // Mixed-type comparisons are decided by the other type's equals.
         return other.equals(this);
      } else {
         ArrayByteString otherBytes = (ArrayByteString)other;
         int hash = this.hash;
         int otherHash = otherBytes.hash;
         // Inequality is decided here only when both hash fields are nonzero and different. If
         // either is 0, for example 0 and 17, the bytes are still compared.
         if (hash != 0 && otherHash != 0 && hash != otherHash) {
            return false;
         } else {
            int length = this.size();
            if (length > otherBytes.size()) {
               throw new IllegalArgumentException("Length too large: " + length + this.size());
            } else if (0 + length > otherBytes.size()) {
               throw new IllegalArgumentException(new StringBuilder("Ran off end of other: 0, ").append(length).append(", ").append(otherBytes.size()).toString());
            } else {
               byte[] thisBytes = this.bytes;
               byte[] thatBytes = otherBytes.bytes;
               // index runs from this offset up to offset plus length, and otherIndex moves in
               // step. With offsets 0 and length 3 it compares positions 0, 1 and 2 of both arrays
               // and stops at the first mismatch.
               int limit = this.getOffset() + length;
               int index = this.getOffset();
               int otherIndex = otherBytes.getOffset();

               while(true) {
                  if (index >= limit) {
                     matches = true;
                     break;
                  }

                  if (thisBytes[index] != thatBytes[0 + otherIndex]) {
                     matches = false;
                     break;
                  }

                  ++index;
                  ++otherIndex;
               }

               return matches;
            }
         }
      }
   }

   @Override
   public byte byteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public void copyBytes(int length, byte[] target) {
      // Copies the first length bytes into the start of target. A length beyond either array
      // throws IndexOutOfBoundsException.
      System.arraycopy(this.bytes, 0, target, 0, length);
   }

   @Override
   public byte internalByteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public final Iterator iterator() {
      return new SizedIterator(this);
   }

   /**
    * Where the data starts in bytes. It is always 0 here, and equals uses it to place both scans.
    */
   public int getOffset() {
      return 0;
   }

   @Override
   public int size() {
      return this.bytes.length;
   }
}
