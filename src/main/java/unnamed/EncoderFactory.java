/*
 * Creates bx4 encoders for a fixed set of supported encodings, handing each one the stored
 * serializer and transformer together with the caller's name and function.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderFactoryContract {
   public final Set encodings;
   public final TransportContextBase serializer;
   public final EventRuntimeApi transformer;

   public EncoderFactory(Set encodings, EncodedCacheKey serializer, EventRuntimeApi transformer) {
      this.encodings = encodings;
      this.serializer = serializer;
      this.transformer = transformer;
   }

   public bx4 createEncoder(String name, Encoding encoding, UnaryFunction function) {
      Set supported = this.encodings;
      // Membership follows the set's equals and hashCode. An unsupported encoding throws
      // IllegalArgumentException naming it and listing the supported ones.
      if (supported.contains(encoding)) {
         return new bx4(this.serializer, name, encoding, function, this.transformer);
      } else {
         throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supported));
      }
   }
}
