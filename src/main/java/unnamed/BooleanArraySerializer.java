/*
 * Serializes boolean arrays element by element through the base class ro3, built with
 * BooleanSerializer.INSTANCE as the element serializer. The element count is the array length.
 * Writing sends each index and then its value to a ProtoEncoder. Reading appends each decoded
 * value to a BooleanBuilder, and j supplies an empty array.
 */
package unnamed;

public final class BooleanArraySerializer extends ro3 {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer();

    public BooleanArraySerializer() {
        super(BooleanSerializer.INSTANCE);
    }

    @Override
    public final int d(Object collection) {
        boolean[] content = (boolean[]) collection;
        return content.length;
    }

    @Override
    public final Object toBuilder(Object collection) {
        boolean[] content = (boolean[]) collection;
        return new BooleanBuilder(content);
    }

    @Override
    public final Object j() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(EventHandler encoder, Object collection, int size) {
        boolean[] content = (boolean[]) collection;
        // Only the first size elements are written, so a size smaller than the array length leaves
        // the rest out.
        for (int i = 0; i < size; i++) {
            boolean element = content[i];
            // The encoder is cast on every element; an encoder that is not a ProtoEncoder throws
            // ClassCastException on the first one.
            ProtoEncoder protoEncoder = (ProtoEncoder) encoder;
            qo3 descriptor = this.descriptor;
            protoEncoder.encodeElement(descriptor, i);
            protoEncoder.encodeBoolean(element);
        }
    }

    @Override
    public final void readElement(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
        BooleanBuilder builder2 = (BooleanBuilder) builder;
        boolean element = decoder.readBoolean(this.descriptor, index);
        // Called before the slot is written. The value is stored at the builder's own size, not at
        // index, so elements are appended in the order they are read.
        Checks.ensureCapacity(builder2);
        boolean[] values = builder2.values;
        int i = builder2.size;
        builder2.size = i + 1;
        values[i] = element;
    }
}
