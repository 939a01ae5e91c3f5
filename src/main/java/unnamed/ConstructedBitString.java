/*
 * Models an ASN.1 BIT STRING whose content array starts with a pad-bit count byte, followed by the
 * data bytes. isConstructed picks the form: raw contents of at most maxSegmentSize bytes are
 * written as one primitive value, while stored segments or longer contents are written as a
 * constructed value made of nested bit strings. concatContents joins segment contents for the
 * segment constructor, and encodedLength follows the same branches as encode to count the bytes it
 * writes.
 */
package unnamed;

import java.io.IOException;

public final class ConstructedBitString extends Asn1BitString {
   /**
    * Null when built from raw bytes; otherwise holds the nested strings that encode writes one by
    * one instead of re-chunking b.
    */
   public final Asn1BitString[] segments;
   /**
    * Limit on the content bytes of each chunk encode writes, the pad-count byte included, so each
    * non-final chunk carries 999 data bytes.
    */
   public final int maxSegmentSize;

   public ConstructedBitString(byte[] contents, int padBits) {
      super(contents, padBits);
      this.segments = null;
      this.maxSegmentSize = 1000;
   }

   public ConstructedBitString(Asn1BitString[] segments) {
      super(concatContents(segments), false);
      this.segments = segments;
      this.maxSegmentSize = 1000;
   }

   public static byte[] concatContents(Asn1BitString[] segments) {
      int length = segments.length;
      byte[] contents;
      // No segments yields a single zero byte: zero pad bits and no data.
      if (length == 0) {
         contents = new byte[]{(byte)0};
         return contents;
      } else if (length == 1) {
         // A single segment's own content array is returned as it is.
         contents = segments[0].b;
         return contents;
      } else {
         int lastIdx = length - 1;
         int dstPos = 0;

         int srcPos;
         byte[] segCont;
         for(srcPos = 0; srcPos < lastIdx; ++srcPos) {
            segCont = segments[srcPos].b;
            // Only the final segment may carry pad bits; any earlier segment with a nonzero pad
            // count is rejected.
            if (segCont[0] != 0) {
               throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }

            // Sums data bytes, leaving out each pad-count byte. For example, earlier contents of
            // lengths 5 and 3 give 6, and a last segment of length 4 makes the result 4 + 6 = 10
            // bytes: the last pad byte followed by 4 + 2 + 3 data bytes.
            dstPos += segCont.length - 1;
         }

         segCont = segments[lastIdx].b;
         byte lastPadBits = segCont[0];
         contents = new byte[segCont.length + dstPos];
         contents[0] = lastPadBits;
         dstPos = 1;

         // Copies every segment's data, the last one's included, after the single shared pad byte.
         for(srcPos = 0; srcPos < length; ++srcPos) {
            byte[] segContents = segments[srcPos].b;
            int segLen = segContents.length - 1;
            System.arraycopy(segContents, 1, contents, dstPos, segLen);
            dstPos += segLen;
         }

         return contents;
      }
   }

   public final void encode(ProtoHelper out, boolean withTag) throws IOException {
      int numBytes;
      if (!this.isConstructed()) {
         numBytes = this.b.length;
         out.writeBoolIfTrue(3, withTag);
         out.writeRawVarint32(numBytes);
         out.writeRawBytes(this.b, 0, numBytes);
      } else {
         // The constructed form passes 35 and withTag to writeBoolIfTrue, then writes the byte
         // 128, and ends with the two zero bytes below. In BER these bytes are the constructed BIT
         // STRING tag, indefinite length and end-of-contents.
         out.writeBoolIfTrue(35, withTag);
         out.writeRawByte(128);
         if (this.segments != null) {
            out.writeMessageListNoTag(this.segments);
         } else if (this.b.length >= 2) {
            int lastByteBits = this.b[0];
            numBytes = this.b.length;

            int segContentLen;
            // While more than maxSegmentSize - 1 data bytes remain, emits a chunk of that many
            // with a zero pad byte. For example, 2500 data bytes give chunks of 999 and 999, then
            // a last chunk of 502 bytes carrying the real pad count.
            for(segContentLen = numBytes - 1; segContentLen > this.maxSegmentSize - 1; segContentLen -= this.maxSegmentSize - 1) {
               out.writeBoolIfTrue(3, true);
               out.writeRawVarint32(this.maxSegmentSize - 1 + 1);
               out.writeRawByte(0);
               out.writeRawBytes(this.b, numBytes - segContentLen, this.maxSegmentSize - 1);
            }

            out.writeBoolIfTrue(3, true);
            out.writeRawVarint32(segContentLen + 1);
            out.writeRawByte(lastByteBits);
            out.writeRawBytes(this.b, numBytes - segContentLen, segContentLen);
         }

         out.writeRawByte(0);
         out.writeRawByte(0);
      }

   }

   public final int encodedLength(boolean withTag) {
      if (!this.isConstructed()) {
         return ProtoHelper.computeBoolSizeWithTag(this.b.length, withTag);
      } else {
         int contentLen;
         if (withTag) {
            // Starts from the bytes encode writes around the segments: the tag byte when withTag,
            // the 128 byte and the two closing zeros.
            contentLen = 4;
         } else {
            contentLen = 3;
         }

         int segLen;
         int segContentLen;
         if (this.segments != null) {
            segLen = this.segments.length;

            for(segContentLen = 0; segContentLen < segLen; ++segContentLen) {
               Asn1BitString segment = this.segments[segContentLen];
               contentLen += segment.encodedLength(true);
            }
         } else if (this.b.length >= 2) {
            segLen = this.b.length - 2;
            // Counts the full chunks. With b.length 2501 this is (2501 - 2) / 999 = 2, leaving a
            // last chunk of 2501 - 1998 = 503 bytes, its pad byte included. Subtracting 2 keeps
            // the last chunk non-empty, as in encode's loop.
            segContentLen = segLen / (this.maxSegmentSize - 1);
            int lastSegLen = this.b.length - (this.maxSegmentSize - 1) * segContentLen;
            contentLen += ProtoHelper.computeBoolSizeWithTag(this.maxSegmentSize, true) * segContentLen;
            contentLen += ProtoHelper.computeBoolSizeWithTag(lastSegLen, true);
         }

         return contentLen;
      }
   }

   public final boolean isConstructed() {
      // Raw contents longer than maxSegmentSize, pad byte counted, switch to the constructed form.
      return this.segments != null || this.b.length > this.maxSegmentSize;
   }
}
