/*
 * Bit-string primitive whose contents hold a leading count of unused bits followed by the bit
 * data, written under tag 3. getInstance returns null or an instance as given, and converts
 * another Asn1BitString or its encoded bytes through toDerObject; toDerObject and toDlObject both
 * return this object unchanged.
 */
package unnamed;

import java.io.IOException;

public final class DerEncodedBitString extends Asn1BitString {
    public static final int unusedBits;

    static {
        unusedBits = 0;
    }

    public DerEncodedBitString(Asn1Element element) throws IOException {
        super(element.toPrimitive().getEncoded(), 0);
    }

    public static DerEncodedBitString getInstance(Object obj) {
        if (obj != null && !(obj instanceof DerEncodedBitString)) {
            if (obj instanceof Asn1BitString) {
                return (DerEncodedBitString) ((Asn1BitString) obj).toDerObject();
            }
            if (obj instanceof byte[]) {
                try {
                    // Parses the bytes, then converts; any parse or cast failure becomes an
                    // IllegalArgumentException carrying the cause's text.
                    return (DerEncodedBitString) ((Asn1BitString) Asn1Primitive.fromByteArray((byte[]) obj)).toDerObject();
                } catch (Exception e) {
                    throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
                }
            }
            throw new IllegalArgumentException(LayoutUtils.concatClassName(obj, "illegal object in getInstance: "));
        }
        return (DerEncodedBitString) obj;
    }

    @Override // unnamed.Asn1Primitive
    public final Asn1Primitive toDerObject() {
        return this;
    }

    @Override // unnamed.Asn1Primitive
    public final Asn1Primitive toDlObject() {
        return this;
    }

    // Clears the unused trailing bits of the last byte before writing when they are not already zero.
    @Override // unnamed.Asn1Primitive
    public final void encode(ProtoHelper protoHelper, boolean z) throws IOException {
        byte[] bArr = this.contents;
        // Contents must hold at least this count byte; an empty array fails here with
        // ArrayIndexOutOfBoundsException.
        int i = bArr[0] & 255;
        int length = bArr.length - 1;
        // Example: a count of 3 gives mask 255 << 3, whose low byte is 0xF8, so a last byte 0xFF
        // becomes 0xF8 and the else branch runs.
        byte b2 = (byte) ((255 << i) & bArr[length]);
        if (bArr[length] == b2) {
            protoHelper.writeByteArrayWithTag(bArr, 3, z);
        } else {
            protoHelper.writeBoolIfTrue(3, z);
            // length is the last byte's index, so length + 1 restores the full content size; every
            // byte but the last is then copied and the masked byte takes its place.
            protoHelper.writeRawVarint32(length + 1);
            protoHelper.writeRawBytes(bArr, 0, length);
            protoHelper.writeRawByte(b2);
        }
    }

    @Override // unnamed.Asn1Primitive
    public final boolean isConstructed() {
        return false;
    }

    @Override // unnamed.Asn1Primitive
    public final int encodedLength(boolean z) {
        return ProtoHelper.computeBoolSizeWithTag(this.contents.length, z);
    }

    public DerEncodedBitString(byte[] bArr, boolean z) {
        super(bArr, z);
    }

    public DerEncodedBitString(byte[] bArr) {
        super(bArr, 0);
    }
}
