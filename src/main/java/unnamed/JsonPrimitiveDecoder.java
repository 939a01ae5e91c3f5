/*
 * Decoder input over a single m42 value: the constructor pushes the "primitive" tag, S returns the
 * value only for that tag, and V returns it directly.
 */
package unnamed;

public final class JsonPrimitiveDecoder extends s3 {
   public final m42 value;

   public JsonPrimitiveDecoder(s32 json, m42 value) {
      super(json);
      b20.r(json, "json");
      b20.r(value, "value");
      this.value = value;
      this.a.add("primitive");
   }

   @Override
   public final m42 S(String tag) {
      b20.r(tag, "tag");
      // Only the tag constant pushed in the constructor is accepted, so identity is compared.
      if (tag != "primitive") {
         throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag".toString());
      } else {
         return this.value;
      }
   }

   @Override
   public final m42 V() {
      return this.value;
   }

   @Override
   public final int v(x84 descriptor) {
      b20.r(descriptor, "descriptor");
      // Always 0, whatever the descriptor.
      return 0;
   }
}
