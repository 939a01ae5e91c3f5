/*
 * Serializes a wrapped byte array as a list of unsigned-byte elements, plugging into a
 * list-serializer base class that drives the overall encode and decode. On the write side,
 * writeContent sends each of the first size bytes to a per-index element encoder. On the read
 * side, toBuilder turns an existing wrapper into a growable builder, and readElement decodes one
 * byte per index and appends it to that builder. empty() supplies the zero-length value.
 */
package unnamed;

/**
 * Serializer for {@link ByteArrayWrapper} values.
 */
public final class ByteArrayCodec extends ListSerializer {
    /**
     * Shared instance; the class keeps no per-instance state beyond what the base class sets up.
     */
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();

    public ByteArrayCodec() {
        super(UByteSerializer.instance);
    }

    @Override
    public final Object empty() {
        byte[] bytes = new byte[0];
        return new ByteArrayWrapper(bytes);
    }

    @Override
    public final int collectionSize(Object element) {
        byte[] bytes = ((ByteArrayWrapper) element).data;
        Preconditions2.checkNotNullParameter(bytes, "$this$collectionSize");
        return bytes.length;
    }

    @Override
    public final Object toBuilder(Object collection) {
        byte[] bytes = ((ByteArrayWrapper) collection).data;
        Preconditions2.checkNotNullParameter(bytes, "$this$toBuilder");
        return new ByteArrayBuilder(bytes);
    }

    @Override
    public final void writeContent(EventHandler encoder, Object obj, int size) {
        byte[] data = ((ByteArrayWrapper) obj).data;
        Preconditions2.checkNotNullParameter(encoder, "encoder");
        Preconditions2.checkNotNullParameter(data, "content");
        // Only the first size bytes are written, so size must not exceed data.length or the array
        // access throws.
        for (int index = 0; index < size; index++) {
            ((StructureEncoder) encoder).elementEncoder(this.descriptor, index).encodeByte(data[index]);
        }
    }

    @Override
    public final void readElement(ValueAccessor decoder, int index, Object obj, boolean checkIndex) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        Preconditions2.checkNotNullParameter(builder, "builder");
        byte value = decoder.readReference(this.descriptor, index).decodeByte();
        // Capacity is ensured before the write so that position always indexes inside buffer.
        Checks.ensureCapacity(builder);
        byte[] buffer = builder.buffer;
        // Post-increment append: with position 3, the byte goes to buffer[3] and position becomes
        // 4.
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }
}
