/*
 * Protobuf-lite message for a key format with two int fields: key size (field 2) and version
 * (field 3). It is built on Tink's shaded protobuf runtime. The static block creates the default
 * instance and hands it to the runtime for this class. m answers the runtime's per-message
 * requests, and builder, parseFrom and getDefaultInstance all work through that default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.e {
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        com.google.crypto.tink.shaded.protobuf.e.w(KeyFormat.class, keyFormat);
    }

    /**
     * Writes the field in place, with no copy and no range check. Any int, including a negative
     * one, is stored as given.
     */
    public static void setKeySize(KeyFormat keyFormat, int i) {
        keyFormat.keySize_ = i;
    }

    @Override
    public final Object m(MessageMethod messageMethod) {
        switch (messageMethod) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new KeyFormatBuilder();
            case BUILD_MESSAGE_INFO:
                // The runtime finds the fields by these names, so renaming keySize_ or version_
                // without updating this array breaks serialization.
                Object[] objArr = {"keySize_", "version_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation. Because PARSER is volatile, a parser published by
                // one thread is seen fully built by others, and the recheck under the lock stores
                // only one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (KeyFormat.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ProtoParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized. The matching set request stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyFormatBuilder builder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.l();
    }

    public static KeyFormat parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE. Malformed input surfaces as
        // InvalidProtocolBufferException.
        return (KeyFormat) com.google.crypto.tink.shaded.protobuf.e.u(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKeySize() {
        // Zero until set, the protobuf default for an unset int field.
        return this.keySize_;
    }
}
