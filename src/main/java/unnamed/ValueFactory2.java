/*
 * Factory whose kind, fixed at construction, picks how a raw primitive or an element sequence
 * becomes a typed value. create maps kinds 1, 7, 9, 13 and 14 to a bit string, a byte primitive,
 * an integer, a cached or new Tag, or the raw object itself. select maps kinds 1, 14, 17 and 18 to
 * a form of the sequence. Any other kind goes to the base class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ValueFactory2 extends UniversalTypeFactory {

    public final int kind;

    @Override // unnamed.UniversalTypeFactory
    public final Asn1Primitive create(RawPrimitive asn1ObjectIdentifier) {
        switch (this.kind) {
            case 1:
                return Asn1BitString.fromContents(asn1ObjectIdentifier.contents);
            case 7:
                return new BytePrimitive(asn1ObjectIdentifier.contents);
            case 9:
                return new ASN1Integer(asn1ObjectIdentifier.contents);
            case 13:
                byte[] contents = asn1ObjectIdentifier.contents;
                ConcurrentHashMap cache = Tag.CACHE;
                // The lookup wraps the contents in a TagKey; on a miss a new Tag is built, but it
                // is not put into the cache here.
                Tag cached = (Tag) cache.get(new TagKey(contents));
                return cached == null ? new Tag(contents, false) : cached;
            case 14:
                return asn1ObjectIdentifier;
            default:
                super.create(asn1ObjectIdentifier);
                // If the base call returns, throw null raises a NullPointerException, so no value
                // is returned for these kinds.
                throw null;
        }
    }

    @Override // unnamed.UniversalTypeFactory
    public final Asn1Primitive select(ElementArrayHolder sequence) {
        switch (this.kind) {
            case 1:
                return sequence.toPrimitiveForm();
            case 14:
                return sequence.toCompactForm();
            case 17:
                // Kind 17 returns the sequence unchanged.
                return sequence;
            case 18:
                return sequence.toStringForm();
            default:
                super.select(sequence);
                throw null;
        }
    }

    public ValueFactory2(int i, int i2, Class cls) {
        super(i, cls);
        this.kind = i2;
    }
}
