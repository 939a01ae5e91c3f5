/*
 * ASN.1 structure encoded as a DER sequence of three elements: an integer version, an integer
 * number and an AlgorithmIdentifier. It is either built directly with version 0 or decoded by
 * position from a sequence.
 */
package unnamed;

public final class VersionedSequence extends ASN1Object {
    public final ASN1Integer version;
    public final int number;
    public final AlgorithmIdentifier payload;

    public VersionedSequence(int number, AlgorithmIdentifier payload) {
        this.version = new ASN1Integer(0L);
        this.number = number;
        this.payload = payload;
    }

    public VersionedSequence(ASN1Sequence sequence) {
        this.version = ASN1Integer.y(sequence.E(0));
        this.number = ASN1Integer.y(sequence.E(1)).B();
        this.payload = AlgorithmIdentifier.m(sequence.E(2));
    }

    /**
     * Returns an existing instance as is, parses any other non-null encodable as a sequence, and
     * returns null for null.
     */
    public static VersionedSequence getInstance(ASN1Encodable obj) {
        if (obj instanceof VersionedSequence) {
            return (VersionedSequence) obj;
        }
        if (obj != null) {
            return new VersionedSequence(ASN1Sequence.B(obj));
        }
        return null;
    }

    @Override
    public final ASN1Primitive f() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.a(this.version);
        vector.a(new ASN1Integer(this.number));
        vector.a(this.payload);
        // The element order must mirror the parsing constructor, which reads positions 0, 1 and 2.
        return new DERSequence(vector, 0);
    }
}
