/*
 * Singleton serializer that writes an UnsignedInt as an inline value over a plain int. One shared
 * descriptor named "kotlin.UInt", built around IntValueSerializer, is used for reading, for
 * writing and by getDescriptor.
 */
package unnamed;

public final class UnsignedIntSerializer implements ValueSerializer {
    public static final UnsignedIntSerializer INSTANCE = new UnsignedIntSerializer();
    public static final InlineClassType descriptor =
            InlineDescriptorFactory.create("kotlin.UInt", IntValueSerializer.INSTANCE);

    @Override
    public final Object deserialize(ValueReader valueReader) {
        RuntimeChecks.checkNotNullParameter(valueReader, "decoder");
        // The int read back keeps its bit pattern and is wrapped directly into UnsignedInt.
        return new UnsignedInt(valueReader.withOptions(descriptor).readInt());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object obj) {
        int value = ((UnsignedInt)obj).value;
        RuntimeChecks.checkNotNullParameter(encoder, "encoder");
        // Opening the inline scope with the same descriptor that deserialize passes to withOptions
        // keeps the write and read formats in step.
        encoder.beginInline(descriptor).writeInt(value);
    }
}
