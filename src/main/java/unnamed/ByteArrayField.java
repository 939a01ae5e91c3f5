/*
 * Holds an array of ASN.1 elements written as one constructed SEQUENCE. The factory methods wrap
 * the contents in constructed bit-string and sequence views, and encodedLength has to agree with
 * what encode writes.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayField extends ElementArrayHolder
{
    public ByteArrayField(Asn1Primitive contents)
    {
        super(contents);
    }

    public ByteArrayField()
    {
    }

    public ByteArrayField(EncodableVector vector) {
        super(vector);
    }

    @Override
    public final Asn1BitString newBitString()
    {
        return new ConstructedBitString(getContents());
    }

    @Override
    public final SequenceView newSequenceView()
    {
        return new ConstructedSequenceView(getContentsView());
    }

    @Override
    public final void encode(ProtoHelper helper, boolean withTag) throws IOException
    {
        // 48 is the constructed SEQUENCE tag
        helper.writeGroupArray(48, withTag, elements);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Starts at 4 bytes with the tag or 3 without, then adds each element's tagged length. Two
        // elements of 5 and 7 bytes with the tag give 4 + 5 + 7 = 16.
        int size = withTag ? 4 : 3;

        for(int i = 0; i != elements.length; ++i) {
            size += elements[i].toAsn1Object().encodedLength(true);
        }

        return size;
    }

    @Override
    public final ProtoBuilder newBerGenerator()
    {
        return new MessageArray(elements);
    }
}
