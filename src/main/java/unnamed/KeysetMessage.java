/*
 * Starts a builder from KeyMessage's default instance; getMessageLite hands back the inherited
 * field b, and clone returns the result of d_4.
 */
package unnamed;

/**
 * Protobuf builder for {@link KeyMessage}.
 */
public final class KeysetMessage extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

    public KeysetMessage() {
        super(KeyMessage.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
        return this.b;
    }

    @Override
    public final Object clone() {
        return d_4();
    }
}
