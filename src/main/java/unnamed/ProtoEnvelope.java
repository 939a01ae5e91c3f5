/*
 * Protobuf wrapper started from the ProtoEnvelopeMessage default instance, exposing its message
 * through getMessageLite and delegating clone to the base class.
 */
package unnamed;

public final class ProtoEnvelope extends com.google.crypto.tink.shaded.protobuf.d implements ProtoMessageProvider {
    public ProtoEnvelope() {
        super(ProtoEnvelopeMessage.getDefaultInstance());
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
