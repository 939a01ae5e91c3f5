/*
 * A JSON writer that prints integer values as unsigned decimals. Each override converts the signed
 * value to its unsigned reading, then passes the digits to writeString when quoted is set, or to
 * writeRaw otherwise.
 */
package unnamed;

public final class UnsignedNumberWriter extends JsonWriter {
   public final boolean quoted;

   public UnsignedNumberWriter(CharBufferWriter writer, boolean quoted) {
      super(writer);
      Preconditions2.checkNotNullParameter(writer, "writer");
      this.quoted = quoted;
   }

   @Override
   public final void writeByte(byte value) {
      String text = UnsignedByte.toUnsignedString(value);
      if (this.quoted) {
         this.writeString(text);
      } else {
         this.writeRaw(text);
      }

   }

   @Override
   public final void writeInt(int value) {
      boolean quoted = this.quoted;
      // Masking with 0xffffffffL reads the int as unsigned, so -1 becomes 4294967295.
      String text = Long.toString(0xffffffffL & value, 10);
      if (quoted) {
         this.writeString(text);
      } else {
         this.writeRaw(text);
      }

   }

   @Override
   public final void writeLong(long value) {
      boolean quoted = this.quoted;
      int start = 63;
      // Zero keeps the preset "0" and positive values use Long.toString. Only negative values,
      // which exceed 2^63 - 1 when read as unsigned, take the manual path.
      String text = "0";
      if (quoted) {
         if (value != 0L) {
            if (value > 0L) {
               text = Long.toString(value, 10);
            } else {
               // Unsigned conversion: halve first so the quotient fits in a signed long
               char[] digits = new char[64];
               // (value >>> 1) / 5 equals the unsigned value divided by 10, and the last digit is
               // the wrapped difference value - quotient * 10. For -1, read as
               // 18446744073709551615, the quotient is 1844674407370955161 and the digit is 5.
               long quotient = (value >>> 1) / 5;
               long radix = 10;
               digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
               // The remaining digits are written right to left, moving start down, so the string
               // spans from start to 63; the 64 slots exceed the 20-digit maximum.
               for (; quotient > 0L; quotient /= radix) {
                  start--;
                  digits[start] = Character.forDigit((int) (quotient % radix), 10);
               }
               text = new String(digits, start, 64 - start);
            }
         }
         this.writeString(text);
      } else {
         if (value != 0L) {
            if (value > 0L) {
               text = Long.toString(value, 10);
            } else {
               char[] digits = new char[64];
               long quotient = (value >>> 1) / 5;
               long radix = 10;
               digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
               for (; quotient > 0L; quotient /= radix) {
                  start--;
                  digits[start] = Character.forDigit((int) (quotient % radix), 10);
               }
               text = new String(digits, start, 64 - start);
            }
         }
         this.writeRaw(text);
      }

   }

   @Override
   public final void writeShort(short value) {
      String text = UnsignedShort.toUnsignedString(value);
      if (this.quoted) {
         this.writeString(text);
      } else {
         this.writeRaw(text);
      }

   }
}
