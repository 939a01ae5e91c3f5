/*
 * Serializes and deserializes Float values by writing or reading one float, described by a
 * primitive descriptor named kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements Serializer {
    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", EmptyMarkers.floatKind);

    @Override
    public final Object deserialize(ValueReader valueReader) {
        Preconditions2.checkNotNull(valueReader, "decoder");
        return Float.valueOf(valueReader.readFloat());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value is unboxed before the encoder check, so a value that is not a Number throws
        // ClassCastException first.
        float floatValue = ((Number) obj).floatValue();
        Preconditions2.checkNotNull(encoder, "encoder");
        encoder.writeFloat(floatValue);
    }
}
