/*
 * Holds two byte arrays that map to an ASN.1 sequence of an integer and two octet strings; one
 * constructor reads such a sequence, throwing IllegalArgumentException when the element 0 test
 * fails, and the other takes the arrays directly.
 */
package unnamed;

public final class AuthParams extends ASN1Object {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public AuthParams(ASN1Sequence asn1Sequence) {
        if (ASN1Integer.y(asn1Sequence.E(0)).A(0)) {
            this.firstBytes = DataReader2.cloneBytes(ASN1OctetString.y(asn1Sequence.E(1)).b);
            this.secondBytes = DataReader2.cloneBytes(ASN1OctetString.y(asn1Sequence.E(2)).b);
            return;
        } else {
            throw new IllegalArgumentException("unknown version of sequence");
        }
    }

    public AuthParams(byte[] bArr, byte[] bArr2) {
        this.firstBytes = DataReader2.cloneBytes(bArr);
        this.secondBytes = DataReader2.cloneBytes(bArr2);
    }

    @Override
    public final ASN1Primitive f() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // Element order 0, 1, 2 mirrors what the sequence constructor reads.
        v.a(new ASN1Integer(0L));
        v.a(new DEROctetString(firstBytes));
        v.a(new DEROctetString(secondBytes));
        return new DERSequence(v, 0);
    }
}
