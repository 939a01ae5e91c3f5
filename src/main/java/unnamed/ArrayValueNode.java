/*
 * Holds an array of elements and encodes them as a length followed by the elements' primitive
 * forms, with kind choosing the path: kind 0 sizes and writes elements through toDerPrimitive,
 * while other kinds size them through toDefinitePrimitive. The summed content length is kept in
 * cachedSize, which starts at -1 and is filled by computeEncodedSize or by writeTo, and
 * encodedSize and writeTo both reuse it. The factory methods build bit strings, value nodes,
 * element sets and iterators over the same element array.
 */
package unnamed;

import java.io.IOException;

public final class ArrayValueNode extends ElementArrayHolder {

    /**
     * Sum of the converted elements' encodedSize(true) values, or -1 while not yet computed; once
     * set, nothing in this class resets it.
     */
    public int cachedSize;
    /**
     * Selects the conversion path; only 0 is tested, so every other value behaves alike.
     */
    public final int kind;

    @Override
    public final Asn1BitString newEncoder() {
        // Both kinds join the parts from getBitStringParts; kind 0 wraps them in a DERBitString
        // with false, any other kind in a PlainBitString.
        switch (this.kind) {
            case 0:
                return new DERBitString(ConstructedBitString.concatContents(getBitStringParts()), false);
            default:
                return new PlainBitString(ConstructedBitString.concatContents(getBitStringParts()));
        }
    }

    @Override
    public final ValueNode newValueNode() {
        switch (this.kind) {
            case 0:
                return new DerValueNode(ConstructedValue.concatContents(getValueParts()));
            default:
                return new DerValueNode(ConstructedValue.concatContents(getValueParts()));
        }
    }

    public ArrayValueNode() {
        super();
        this.cachedSize = -1;
        // The no-argument form takes the non-zero path.
        this.kind = 1;
    }

    public ArrayValueNode(int i, Asn1Element[] elements) {
        super(elements);
        this.cachedSize = -1;
        this.kind = i;
    }

    @Override
    public final ElementSet newBufferEncoder() {
        switch (this.kind) {
            case 0:
                return new PlainElementSet(false, elements);
            default:
                return new PlainElementSet(false, elements);
        }
    }

    /**
     * Sums the size each converted element reports, stores it and returns it, so later calls
     * return the stored value without converting again. Example: three elements of sizes 5, 7 and
     * 2 give 14. An empty array caches 0, which counts as computed because the test is for values
     * below zero.
     */
    public final int computeEncodedSize() {
        int i = this.kind;
        int i1 = 0;
        switch (i) {
            case 0:
                if (this.cachedSize < 0) {
                    for (Asn1Element element : elements) {
                        i1 += element.toPrimitive().toDerPrimitive().encodedSize(true);
                    }
                    this.cachedSize = i1;
                }
                return this.cachedSize;
            default:
                if (this.cachedSize < 0) {
                    for (Asn1Element element : elements) {
                        i1 += element.toPrimitive().toDefinitePrimitive().encodedSize(true);
                    }
                    this.cachedSize = i1;
                }
                return this.cachedSize;
        }
    }

    public final ElementIterator newElementIterator() {

        // Any non-zero kind maps to 1, so kind 3 builds the same iterator as kind 1.
        switch (this.kind) {
            case 0:
                return new ArrayElementIterator(this, 0);
            default:
                return new ArrayElementIterator(this, 1);

        }
    }


    @Override
    public final void writeTo(ProtoHelper writer, boolean isExplicit) throws IOException {

        int i = 0;
        switch (this.kind) {
            case 0:
                // The tag step comes first, then the length, then the contents.
                writer.writeBoolIfTrue(48, isExplicit);
                ValueTreeWriter valueTreeWriter = writer.createStreamWriter();
                int length = elements.length;
                // With a known size or more than 16 elements, the length comes from
                // computeEncodedSize and each element is converted a second time while writing; up
                // to 16 uncached elements take the branch below, which converts each one once.
                if (this.cachedSize >= 0 || length > 16) {
                    writer.writeRawVarint32(computeEncodedSize());
                    for (; i < length; ++i) {
                        Asn1Primitive primitive = elements[i].toPrimitive().toDerPrimitive();
                        primitive.writeTo(valueTreeWriter, true);
                    }

                } else {

                    // Small arrays: keep the converted primitives while summing their sizes
                    Asn1Primitive[] primitives = new Asn1Primitive[length];
                    int j = 0;
                    for (i = 0; i < length; ++i) {
                        primitives[i] = elements[i].toPrimitive().toDerPrimitive();
                        j += primitives[i].encodedSize(true);
                    }

                    // Example: converted sizes 3 and 4 store 7 here, so later size queries and
                    // writes skip the summing.
                    this.cachedSize = j;
                    writer.writeRawVarint32(j);
                    for (i = 0; i < length; ++i) {
                        Asn1Primitive primitive = primitives[i];
                        primitive.writeTo(valueTreeWriter, true);
                    }
                }

                return;
            default:
                writer.writeBoolIfTrue(48, isExplicit);
                BufferedValueWriter bufferedWriter = writer.createBufferedWriter();
                int length1 = elements.length;
                if (this.cachedSize >= 0 || length1 > 16) {
                    writer.writeRawVarint32(computeEncodedSize());
                    for (; i < length1; ++i) {
                        // This path passes toPrimitive() to writePrimitive as it is, while the
                        // length above was summed from toDefinitePrimitive().
                        Asn1Primitive primitive = elements[i].toPrimitive();
                        bufferedWriter.writePrimitive(primitive);
                    }

                } else {

                    Asn1Primitive[] primitives = new Asn1Primitive[length1];
                    int j = 0;
                    for (i = 0; i < length1; ++i) {
                        primitives[i] = elements[i].toPrimitive().toDefinitePrimitive();
                        j += primitives[i].encodedSize(true);
                    }

                    this.cachedSize = j;
                    writer.writeRawVarint32(j);
                    for (i = 0; i < length1; ++i) {
                        Asn1Primitive primitive = primitives[i];
                        bufferedWriter.writePrimitive(primitive);
                    }
                }
                return;
        }
    }

    @Override
    public final int encodedSize(boolean withTag) {

        // Both kinds pass the content length and withTag to computeBoolSizeWithTag; they differ
        // only in the conversion computeEncodedSize uses.
        switch (this.kind) {
            case 0:
                int derSize = computeEncodedSize();
                return ProtoHelper.computeBoolSizeWithTag(derSize, withTag);
            default:
                int plainSize = computeEncodedSize();
                return ProtoHelper.computeBoolSizeWithTag(plainSize, withTag);

        }
    }

    public ArrayValueNode(ASN1EncodableVector vector, int i) {
        super(vector);
        this.cachedSize = -1;
        this.kind = i;
    }

    public ArrayValueNode(Asn1Primitive primitive, int i) {
        super(primitive);
        this.cachedSize = -1;
        this.kind = i;
    }

    @Override
    public final Asn1Primitive toDerPrimitive() {

        switch (this.kind) {
            case 0:
                // Under kind 0 this node already is the DER form, so it is returned unchanged.
                return this;
            default:
                return super.toDerPrimitive();

        }

    }

    @Override
    public final Asn1Primitive toDefinitePrimitive() {
        // Returned unchanged for every kind.
        return this;
    }
}
