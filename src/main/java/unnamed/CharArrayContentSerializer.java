/*
 * Serializes char arrays as lists and hands each element to CharValueSerializer. Decoding wraps an
 * array in a growable builder through toBuilder, and readElement then appends one char at a time.
 * Encoding writes each char right after its element index.
 */
package unnamed;

public final class CharArrayContentSerializer extends ListSerializer {
   public static final CharArrayContentSerializer INSTANCE = new CharArrayContentSerializer();

   public CharArrayContentSerializer() {
      super(CharValueSerializer.INSTANCE);
   }

   @Override
   public final Object emptyArray() {
      return new char[0];
   }

   @Override
   public final int length(Object array) {
      char[] chars = (char[]) array;
      b20.r(chars, "<this>");
      return chars.length;
   }

   @Override
   public final void readElement(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
      q10 charBuilder = (q10) builder;
      b20.r(charBuilder, "builder");
      char value = decoder.readChar(this.descriptor, index);
      // Capacity is ensured first because the write goes to index size, which is then incremented;
      // without this the store could run past the end of the buffer.
      Checks.ensureCapacity(charBuilder);
      charBuilder.buffer[charBuilder.size++] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      char[] chars = (char[]) array;
      b20.r(chars, "<this>");
      return new q10(chars);
   }

   @Override
   public final void writeContent(EventHandler encoder, Object content, int size) {
      char[] chars = (char[]) content;
      b20.r(encoder, "encoder");
      b20.r(chars, "content");

      // Only the first size chars are written, so size must not exceed chars.length; a size of 0
      // writes nothing.
      for (int i = 0; i < size; ++i) {
         char value = chars[i];
         // The encoder must be a ProtoEncoder, otherwise this cast throws ClassCastException.
         ProtoEncoder protoEncoder = (ProtoEncoder) encoder;
         FieldDescriptor descriptor = this.descriptor;
         b20.r(descriptor, "descriptor");
         protoEncoder.encodeElement(descriptor, i);
         protoEncoder.encodeChar(value);
      }

   }
}
