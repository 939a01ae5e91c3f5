/*
 * A protobuf message on Tink's shaded runtime, holding an int version and a key value of type
 * SongRepository. The static initializer builds the one shared default instance and registers it
 * with the runtime. The runtime then calls m with a MethodToInvoke to get new instances, builders,
 * schema info, the default instance or the parser. Static helpers set the key value or reset the
 * version on a given instance, and parseFrom decodes data against the default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyValueProto extends com.google.crypto.tink.shaded.protobuf.e {
  private int version_;
  public static final int VERSION_FIELD_NUMBER = 1;
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private SongRepository keyValue_ = SongRepository.EMPTY;
  private static final KeyValueProto DEFAULT_INSTANCE;
  /**
   * Created lazily in GET_PARSER; it is volatile so that the double-checked locking there hands
   * other threads a fully built parser.
   */
  private static volatile MessageParser PARSER;

  static {
    KeyValueProto instance = new KeyValueProto();
    DEFAULT_INSTANCE = instance;
    com.google.crypto.tink.shaded.protobuf.e.w(KeyValueProto.class, instance);
  }

  public static void setKeyValue(KeyValueProto obj, ArrayByteString value) {
    obj.keyValue_ = value;
  }

  @Override
  public final Object m(MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new KeyValueProto();
      case NEW_BUILDER:
        return new KeyValueProtoBuilder();
      case BUILD_MESSAGE_INFO:
        // Names of the backing fields, given to the runtime together with the default instance.
        Object[] objects = {"version_", "keyValue_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (KeyValueProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Reports the message as already initialized, and the matching set request below is
        // ignored.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  public static void clearVersion(KeyValueProto obj) {
    obj.version_ = 0;
  }

  public static KeyValueProtoBuilder newBuilder() {
    return (KeyValueProtoBuilder) DEFAULT_INSTANCE.l();
  }

  public static KeyValueProto parseFrom(SongRepository data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (KeyValueProto) com.google.crypto.tink.shaded.protobuf.e.u(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyValueProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final SongRepository getKeyValue() {
    return keyValue_;
  }
  
  public final int getVersion() {
    return version_;
  }
}
