/*
 * A builder whose superclass starts from KeysetMessage.defaultInstance(). getMessageLite hands
 * back the inherited field b, and clone returns the result of the inherited d_4.
 */
package unnamed;

public final class KeysetBuilder extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

    public KeysetBuilder() {
        super(KeysetMessage.defaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
        return b;
    }

    @Override
    public final Object clone() {
       return d_4();
    }
}
