/*
 * Constructed element that holds an array of TaskProvider elements and writes them as one
 * length-prefixed group. Each element is turned into a primitive and encoded with its tag. The
 * total content length is computed on first need and kept in cachedSize, which encode and
 * encodedLength both reuse.
 */
package unnamed;

import java.io.IOException;

public final class ComposedCodec extends ComposedBase {
    /**
     * Minus one means the content length has not been computed yet; any non-negative value is
     * returned as is and never recomputed.
     */
    public int cachedSize = -1;

    public ComposedCodec(TaskProvider[] prims) {
        super(true, prims);
    }

    /**
     * Sums each element's encoded length with tag. For example, elements of 3 and 5 bytes give 8,
     * which is stored for later calls.
     */
    public final int getEncodedSize() {
        if (cachedSize < 0) {
            TaskProvider[] prims = this.elements;
            int totalLen = 0;
            for (TaskProvider element : prims) {
                Asn1Primitive prim = element.createTask().toPrimitive();
                totalLen += prim.encodedLength(true);
            }
            cachedSize = totalLen;
        }
        return cachedSize;
    }

    @Override
    public final void encode(ProtoHelper wOut, boolean withTag) throws IOException {
        wOut.writeBoolIfTrue(49, withTag);
        ValueTreeWriter bOut = wOut.createStreamWriter();
        int count = this.elements.length;
        // With no cached length and at most 16 elements, each primitive is built once and kept, so
        // it is not created twice for length and content. Larger groups convert every element
        // again when writing.
        if (this.cachedSize < 0 && count <= 16) {
            Asn1Primitive[] primitives = new Asn1Primitive[count];
            int totalLen = 0;
            for (int i = 0; i < count; i++) {
                Asn1Primitive prim = this.elements[i].createTask().toPrimitive();
                primitives[i] = prim;
                totalLen += prim.encodedLength(true);
            }
            this.cachedSize = totalLen;
            wOut.writeRawVarint32(totalLen);
            for (int i = 0; i < count; i++) {
                primitives[i].encode(bOut, true);
            }
        } else {
            // getEncodedSize fills cachedSize if it is still unset; the elements are then
            // converted a second time for writing.
            wOut.writeRawVarint32(getEncodedSize());
            for (int i = 0; i < count; i++) {
                this.elements[i].createTask().toPrimitive().encode(bOut, true);
            }
        }
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return ProtoHelper.computeBoolSizeWithTag(getEncodedSize(), withTag);
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        // Returns itself only when the base class's constructed flag is set, and this class's
        // constructor passes true.
        return this.constructed ? this : super.toPrimitive();
    }

    @Override
    public final Asn1Primitive toDlPrimitive() {
        return this;
    }
}
