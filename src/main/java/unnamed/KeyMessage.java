/*
 * Message holding an int version_ and a SongRepository keyValue_, tied to the shaded Tink protobuf
 * runtime through the dispatch method m. A static default instance is registered when the class
 * loads. Parsing and builders start from it, and the static setters change a given message in
 * place.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyMessage extends com.google.crypto.tink.shaded.protobuf.e {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Built lazily by m under a lock on the class; volatile lets the unsynchronised first read see
     * a fully built parser.
     */
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * Starts as SongRepository.EMPTY, so getKeyValue returns null only after setKeyValue was given
     * null.
     */
    private SongRepository keyValue_ = SongRepository.EMPTY;

    @Override
    public final Object m(MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new KeysetMessage();
            case BUILD_MESSAGE_INFO:
                // Names the fields in field-number order: version_ (1), then keyValue_ (2).
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the request to store that flag is
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Sets version back to 0, the value a new instance holds.
     */
    public static void clearVersion(KeyMessage message) {
        message.version_ = 0;
    }

    public static void setKeyValue(KeyMessage message, SongRepositoryImpl keyValue) {
        message.keyValue_ = keyValue;
    }

    public static KeyMessage parseFrom(SongRepository songRepository, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (KeyMessage) u(DEFAULT_INSTANCE, songRepository, extensionRegistryLite);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final SongRepository getKeyValue() {
        return this.keyValue_;
    }

    static {
        w(KeyMessage.class, DEFAULT_INSTANCE);
    }

    public static KeysetMessage newBuilder() {
        return (KeysetMessage) DEFAULT_INSTANCE.l();
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
