/*
 * Serializer for Kotlin's UByte that reads and writes the value as a single byte through an inline
 * descriptor named kotlin.UByte. INSTANCE and the descriptor are created once. deserialize wraps
 * the byte it reads in a UByte, and serialize writes the wrapped byte back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UByteSerializer implements Serializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlinePrimitiveDescriptor descriptor = DescriptorFactory.newPropertyWrapper("kotlin.UByte", BuiltinSerializers.INLINE_SERIALIZER);

    @Override
    public final Object deserialize(ValueReader decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        byte b = decoder.withOptions(descriptor).readByte();
        return new UByte(b);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast and field read happen before the null check on encoder, so a non-UByte obj
        // throws ClassCastException first.
        byte b = ((UByte) obj).value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeByte(b);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
