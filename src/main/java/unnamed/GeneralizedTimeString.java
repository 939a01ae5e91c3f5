/*
 * Holds an ASN.1 GeneralizedTime value as its raw encoded bytes. Construction checks that at least
 * four bytes are present and that the first four are ASCII digits. Equality and hashing use those
 * bytes, and encoding writes them under tag 24. The DER and DL conversions both wrap the same
 * array in a GeneralizedTimeValue.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class GeneralizedTimeString extends Asn1Primitive {
   public final byte[] content;

   @Override
   public final boolean asn1Equals(Asn1Primitive that) {
      // Objects that are not GeneralizedTimeString instances compare unequal, even when they carry
      // identical bytes.
      if (!(that instanceof GeneralizedTimeString)) {
         return false;
      } else {
         byte[] thatContent = ((GeneralizedTimeString) that).content;
         return Arrays.equals(this.content, thatContent);
      }
   }

   public GeneralizedTimeString(byte[] encoded) {
      // Example: a 3-byte input throws here, while the 4-byte input 12ab passes this check but
      // fails the digit check at position 2.
      if (encoded.length < 4) {
         throw new IllegalArgumentException("GeneralizedTime string too short");
      } else {
         // The array is stored as given, so later changes the caller makes to it show through.
         this.content = encoded;
         // The first four characters are the year and must be digits.
         if (!this.isDigitAt(0) || !this.isDigitAt(1) || !this.isDigitAt(2) || !this.isDigitAt(3)) {
            throw new IllegalArgumentException("illegal characters in GeneralizedTime string");
         }
      }
   }

   @Override
   public final int hashCode() {
      return AppUtils.hashBytes(this.content);
   }

   @Override
   public void encode(ProtoHelper out, boolean isExplicit) throws IOException {
      out.writeByteArrayWithTag(this.content, 24, isExplicit);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public int encodedLength(boolean printSize) {
      return ProtoHelper.computeBoolSizeWithTag(this.content.length, printSize);
   }

   @Override
   public Asn1Primitive toDerPrimitive() {
      return new GeneralizedTimeValue(this.content);
   }

   @Override
   public Asn1Primitive toDlPrimitive() {
      return new GeneralizedTimeValue(this.content);
   }

   public final boolean isDigitAt(int pos) {
      // Positions at or past the end count as non-digits instead of throwing; 48 to 57 are the
      // ASCII codes for 0 to 9.
      if (this.content.length > pos) {
         byte b = this.content[pos];
         return b >= 48 && b <= 57;
      } else {
         return false;
      }
   }
}
