/*
 * Converts Boolean values to and from an encoder and a value reader, through one shared instance
 * whose descriptor is a primitive named "kotlin.Boolean" with empty markers.
 */
package unnamed;

public final class BooleanSerializer implements Serializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", EmptyMarkers.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a non-null Boolean, because unboxing happens before the encoder is
        // checked.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Preconditions2.checkNotNull(encoder, "encoder");
        encoder.writeBoolean(booleanValue);
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        Preconditions2.checkNotNull(decoder, "decoder");
        return Boolean.valueOf(decoder.readBooleanFlag());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
