/*
 * Element collection that writes its elements as one group under tag 49 through Asn1Writer;
 * computeSize counts a header of 4 with the tag, or 3 without it, plus each element's tagged size.
 */
package unnamed;

import java.io.IOException;

public final class MessageArray
        extends Asn1SetBase {
    public MessageArray(p1 vector) {
        super(vector);
    }

    public MessageArray(o1[] elementArray) {
        super(false, elementArray);
    }

    @Override
    public final void writeBody(Asn1Writer writer, boolean withTag) throws IOException {
        writer.writeGroupArray(49, withTag, this.elements);
    }

    @Override
    public final int computeSize(boolean withTag) {
        int size;
        // With withTag true and elements sized 5 and 7, the result is 4 + 5 + 7 = 16.
        if (withTag) {
            size = 4;
        } else {
            size = 3;
        }
        o1[] elementArray = this.elements;
        for (o1 element : elementArray) {
            size += element.f().computeSize(true);
        }
        return size;
    }
}
