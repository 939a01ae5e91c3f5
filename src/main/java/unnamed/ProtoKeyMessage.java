/*
 * Exposes its wrapped message through ProtoMessageProvider. clone returns the result of the
 * inherited d_4, typed as the superclass.
 */
package unnamed;

/**
 * Built around HmacProtos' default instance. getMessageLite() returns the field b as is.
 */
public final class ProtoKeyMessage extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

    public ProtoKeyMessage() {
        super(HmacProtos.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessageLite() {
        com.google.crypto.tink.shaded.protobuf.e instance =
                this.b;
        return instance;
    }

    @Override
    public Object clone() {
        // Object.clone is not called here, so no Cloneable check takes place.
        com.google.crypto.tink.shaded.protobuf.d result =
                this.d_4();
        return result;
    }
}
