/*
 * Protobuf-backed keyset holder that starts from KeysetDefaults.empty(), returns the base field b
 * as its message and clones through d_4.
 */
package unnamed;

public final class ProtoKeyset extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {
   public ProtoKeyset() {
      super(KeysetDefaults.empty());
   }

   @Override
   public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
      return b;
   }

   @Override
   public final Object clone() {
      return this.d_4();
   }


}
