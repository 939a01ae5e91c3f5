/*
 * Stateless singleton that reads and writes Int values through a decoder or encoder, described by
 * a primitive descriptor named "kotlin.Int".
 */
package unnamed;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", EmptyMarkers.instanceF);

    @Override // unnamed.Serializer
    public final Object deserialize(ValueReader valueReader) {
        Preconditions2.checkParameter(valueReader, "decoder");
        return (Integer) valueReader.readInt();
    }

    @Override // unnamed.Serializer
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // unnamed.Serializer
    public final void serialize(Encoder encoder, Object obj) {
        // Unboxing happens before the encoder check, so a non-Number argument fails with
        // ClassCastException first; a Long beyond int range keeps only its low 32 bits.
        int iIntValue = ((Number) obj).intValue();
        Preconditions2.checkParameter(encoder, "encoder");
        encoder.encodeInt(iIntValue);
    }
}
