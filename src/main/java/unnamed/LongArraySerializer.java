/*
 * Serializer for long[] built on ListSerializer, with LongElementSerializer for single elements.
 * Decoding fills a growable LongArrayList builder made from an existing array and appends each
 * element in the order it is read; encoding writes each element through a ProtoEncoder as an
 * indexed long.
 */
package unnamed;

public final class LongArraySerializer extends ListSerializer {
    public static final LongArraySerializer INSTANCE;

    static {
        INSTANCE = new LongArraySerializer();
    }

    public LongArraySerializer() {
        super(LongElementSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object value) {
        long[] values = (long[])value;
        return values.length;
    }

    @Override
    public final void readElement(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
        LongArrayList list = (LongArrayList)builder;
        // The index is used only to read from the decoder; the value is appended at list.size, so
        // elements have to arrive in order.
        long element = decoder.readLong(this.descriptor, index);
        // Capacity is checked before each append; size then advances by one.
        PrimitiveArrayBuilders.ensureCapacity(list);
        list.values[list.size++] = element;
    }

    @Override
    public final Object toBuilder(Object value) {
        return new LongArrayList(((long[])value));
    }

    @Override
    public final void writeContent(EventHandler encoder, Object content, int size) {
        long[] values = (long[])content;
        // Exactly size entries are written; the count comes from the caller, not from
        // values.length.
        for(int index = 0; index < size; ++index) {
            long element = values[index];
            ((ProtoEncoder)encoder).encodeElement(this.descriptor, index);
            ((ProtoEncoder)encoder).encodeLong(element);
        }
    }

    @Override
    public final Object empty() {
        // A zero-length array serves as the value when there is no content.
        return new long[0];
    }
}
