/*
 * Tink shaded protobuf builder seeded with ShadedProtoMessage's default instance; clone returns
 * the inherited d_4 result.
 */
package unnamed;

public final class ShadedProtoMessageBuilder extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {

    public ShadedProtoMessageBuilder() {
        super(ShadedProtoMessage.getDefaultInstance());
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
