/*
 * Protobuf-lite message holding a version number, a key value and an optional params message at
 * field numbers 1, 2 and 3. A single default instance is created and registered when the class
 * loads, and both newBuilder and the m dispatch start from it. Static setters write fields
 * directly on a given message, while GeneratedMessageLite drives parsing and building through m.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends GeneratedMessageLite {
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   public static final int PARAMS_FIELD_NUMBER = 3;
   private static final KeyProto DEFAULT_INSTANCE;
   public static final int VERSION_FIELD_NUMBER = 1;
   private static volatile MessageParser PARSER;
   // Field names are looked up by name through the message info below
   private SongRepository keyValue_;
   private ProtoRegistry params_;
   private int version_;

   static {
      KeyProto defaultInstance = new KeyProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(KeyProto.class, defaultInstance);
   }

   public KeyProto() {
      // The key value starts as EMPTY, so a fresh message never reports a null key value.
      this.keyValue_ = SongRepository.EMPTY;
   }

   public static void clearVersion(KeyProto proto) {
      proto.version_ = 0;
   }

   public static KeyProtoBuilder newBuilder() {
      return (KeyProtoBuilder) DEFAULT_INSTANCE.l();
   }

   public static KeyProto parseFrom(SongRepository data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (KeyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static KeyProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setKeyValue(KeyProto proto, ArrayByteString keyValue) {
      // getClass() throws NullPointerException for a null message before any field is written.
      proto.getClass();
      proto.keyValue_ = keyValue;
   }

   public static void setParams(KeyProto proto, ProtoRegistry params) {
      proto.getClass();
      // Both the message and params must be non-null, because getClass() throws otherwise.
      params.getClass();
      proto.params_ = params;
   }

   @Override
   public final Object m(MethodToInvoke protoMethod) {
      switch (protoMethod) {
         case NEW_MUTABLE_INSTANCE:
            return new KeyProto();
         case NEW_BUILDER:
            return new KeyProtoBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] fields = new Object[]{"version_", "keyValue_", "params_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser parser = PARSER;
            if (parser == null) {
               // Double-checked locking re-reads the volatile field under the class lock, so
               // racing threads create only one ProtoParser.
               synchronized (KeyProto.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParser();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as initialized; there is nothing to memoize, so the set request
            // below returns null.
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final SongRepository getKeyValue() {
      return this.keyValue_;
   }

   public final ProtoRegistry getParams() {
      ProtoRegistry current = this.params_;
      ProtoRegistry result = current;
      // params_ stays null until setParams runs, and the getter then substitutes ProtoRegistry's
      // default instance.
      if (current == null) {
         result = ProtoRegistry.getDefaultInstance();
      }

      return result;
   }

   public final int getVersion() {
      return this.version_;
   }
}
