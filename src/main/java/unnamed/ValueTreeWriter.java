/*
 * Writes every ASN.1 value in its canonical form. Each write method converts a value with
 * toCanonicalForm before encoding it into this same stream, and canonicalStream returns this
 * writer itself, so nested encodes stay canonical too.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ValueTreeWriter extends EncodingOutputStream {
    public ValueTreeWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override // unnamed.EncodingOutputStream
    public final ValueTreeWriter canonicalStream() {
        return this;
    }

    @Override // unnamed.EncodingOutputStream
    public final void writeElements(TaskProvider[] elements) throws IOException {
        for (TaskProvider taskProvider : elements) {
            taskProvider.toPrimitive().toCanonicalForm().encode(this, true);
        }
    }

    @Override // unnamed.EncodingOutputStream
    public final void writePrimitive(Asn1Primitive asn1Primitive) throws IOException {
        asn1Primitive.toCanonicalForm().encode(this, true);
    }

    @Override // unnamed.EncodingOutputStream
    public final void writePrimitives(Asn1Primitive[] primitives) throws IOException {
        for (Asn1Primitive asn1Primitive : primitives) {
            asn1Primitive.toCanonicalForm().encode(this, true);
        }
    }
}
