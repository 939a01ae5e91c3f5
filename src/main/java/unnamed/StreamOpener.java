/*
 * Turns a tagged ASN.1 element from a stream into an object. When isRaw is false, all remaining
 * content bytes become one octet string inside a tagged object. When it is true, the content is
 * read as nested elements and passed to TaggedObjectFactory.
 */
package unnamed;

import java.io.IOException;

public final class StreamOpener extends BitFlagBase {
    public final boolean isRaw;

    public StreamOpener(int i, int i2, boolean isRaw, ValueSupplier valueSupplier) {
        super(i, i2, valueSupplier);
        this.isRaw = isRaw;
    }

    @Override // unnamed.BitFlagBase
    public final Asn1Primitive loadedObject() throws IOException {
        int tagNo = this.tagNo;
        int tagClass = this.tagClass;
        if (!this.isRaw) {
            Asn1TaggedObject taggedObject = new Asn1TaggedObject(4, tagClass, tagNo, new OctetString(((BoundedInputStream) this.source.input).readAll()), 2);
            // 64 is the BER application tag class; objects of that class get an extra
            // ApplicationSpecificObject wrapper.
            if (tagClass != 64) {
                return taggedObject;
            }
            return new ApplicationSpecificObject(taggedObject);
        }
        return TaggedObjectFactory.create(tagClass, tagNo, this.source.readElements());
    }
}
