/*
 * Serializes Kotlin strings by delegating to the encoder's encodeString and the decoder's
 * decodeString. It uses one shared instance and a primitive descriptor named kotlin.String. Each
 * argument is checked with Preconditions2 before use.
 */
package unnamed;

public final class StringSerializer implements Serializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", EmptyMarkers.STRING);

    @Override
    public final Object deserialize(ValueReader decoder) {
        Preconditions2.checkNotNull(decoder, "decoder");
        return decoder.decodeString();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks, so a non-String value fails with
        // ClassCastException first.
        String str = (String) obj;
        Preconditions2.checkNotNull(encoder, "encoder");
        Preconditions2.checkNotNull(str, "value");
        encoder.encodeString(str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
