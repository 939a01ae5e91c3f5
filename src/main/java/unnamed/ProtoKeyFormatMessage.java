/*
 * Wrapper built from HpkeProtos' default instance. getMessageLite returns the inherited field b
 * unchanged, and clone returns whatever the inherited d_4 returns.
 */
package unnamed;

public final class ProtoKeyFormatMessage extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

    public ProtoKeyFormatMessage() {
        super(HpkeProtos.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
        com.google.crypto.tink.shaded.protobuf.e instance =
                this.b;
        return instance;
    }

    @Override
    public Object clone() {
        com.google.crypto.tink.shaded.protobuf.d result =
                this.d_4();
        return result;
    }
}
