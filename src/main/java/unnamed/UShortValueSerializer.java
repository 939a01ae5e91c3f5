/*
 * Serializes UnsignedShort as an inline value named kotlin.UShort that wraps a plain short handled
 * by ShortValueSerializer. Both directions go through descriptor, which the static block sets
 * after INSTANCE is created.
 */
package unnamed;

public final class UShortValueSerializer implements Serializer {
   public static final UShortValueSerializer INSTANCE = new UShortValueSerializer();
   public static final InlineClassType descriptor;

   @Override
   public final Object deserialize(ValueReader decoder) {
      b20.r(decoder, "decoder");
      short value = decoder.withOptions(descriptor).readShort();
      return new UnsignedShort(value);
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A value that is not an UnsignedShort fails this cast with ClassCastException.
      short raw = ((UnsignedShort) value).value;
      b20.r(encoder, "encoder");
      encoder.g(descriptor).k(raw);
   }

   static {
      descriptor = AppUtilsLibraryParts.newPropertyWrapper("kotlin.UShort", ShortValueSerializer.INSTANCE);
   }
}
