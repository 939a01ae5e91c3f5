/*
 * Wraps the raw bytes of an ASN.1 UTCTime value and rejects input that is too short or does not
 * start with two ASCII digits. Equality compares the stored bytes exactly, and the encode and
 * length methods pass those bytes on with the UTCTime tag. The bytes are kept as given, with no
 * further parsing of the date or time.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UtcTime extends c2 {
   public final byte[] encoded;

   public UtcTime(byte[] encoded) {
      // A single byte such as "9" fails here, before any character check.
      if (encoded.length < 2) {
         throw new IllegalArgumentException("UTCTime string too short");
      }
      this.encoded = encoded;

      // The first two characters must be ASCII digits.
      boolean isDigit;
      byte ch;
      // 48 to 57 are the ASCII codes of '0' to '9'; "9A" passes the first check and fails on the
      // second byte.
      if (encoded.length > 0 && (ch = encoded[0]) >= 48 && ch <= 57) {
         isDigit = true;
      } else {
         isDigit = false;
      }

      if (isDigit) {
         if (encoded.length > 1 && (ch = encoded[1]) >= 48 && ch <= 57) {
            // Only this path returns normally; every other path ends in the illegal-characters
            // exception.
            return;
         }
      }

      throw new IllegalArgumentException("illegal characters in UTCTime string");
   }

   @Override
   public final boolean m(c2 other) {
      if (!(other instanceof UtcTime)) {
         return false;
      } else {
         byte[] otherEncoded = ((UtcTime)other).encoded;
         // Equality is byte for byte, so two encodings of the same instant written differently are
         // unequal.
         return Arrays.equals(this.encoded, otherEncoded);
      }
   }

   @Override
   public final int hashCode() {
      return qm4.x(this.encoded);
   }

   @Override
   public final void n(ir0 out, boolean withTag) throws IOException {
      // 23 is the universal tag number of UTCTime
      out.y(this.encoded, 23, withTag);
   }

   @Override
   public final boolean p() {
      return false;
   }

   @Override
   public final int q(boolean withTag) {
      // The size is derived from the byte count and whether a tag is written.
      return ir0.m(this.encoded.length, withTag);
   }

   @Override
   public final String toString() {
      return an4.a(this.encoded);
   }
}
