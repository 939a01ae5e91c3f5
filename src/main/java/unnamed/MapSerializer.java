/*
 * Stateless singleton serializer for MapValue. In both directions it first calls Navigator2's
 * begin method on the reader or writer. It then delegates to the serializer that
 * Navigator2.getSerializer builds from the string serializer and the registry. Decoding wraps the
 * resulting Map in a new MapValue.
 */
package unnamed;

import java.util.Map;

public final class MapSerializer implements Serializer {
   public static final MapSerializer INSTANCE = new MapSerializer();
   public static final MapClassDescriptor descriptor = MapClassDescriptor.INSTANCE;

   @Override
   public Object deserialize(ValueReader decoder) {
      Preconditions2.checkNotNull(decoder, "decoder");
      Navigator2.beginDecoding(decoder);
      return new MapValue((Map)Navigator2.getSerializer(StringSerializer.INSTANCE, SerializerRegistry.INSTANCE).deserialize(decoder));
   }

   @Override
   public void serialize(ValueWriter encoder, Object value) {
      MapValue mapValue = (MapValue)value;
      Preconditions2.checkNotNull(encoder, "encoder");
      Preconditions2.checkNotNull(mapValue, "value");
      Navigator2.beginEncoding(encoder);
      Navigator2.getSerializer(StringSerializer.INSTANCE, SerializerRegistry.INSTANCE).serialize(encoder, mapValue);
   }

   @Override
   public SerialTypeDescriptor getDescriptor() {
      return descriptor;
   }

}
