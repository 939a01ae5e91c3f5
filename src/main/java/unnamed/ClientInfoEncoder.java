/*
 * Serializes a client-info object into an object encoder context. It writes the client type first,
 * then the Android client info, under the two field descriptors below, and exposes one shared
 * INSTANCE because it keeps no state of its own.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder2 {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    public static final FieldDescriptor clientTypeKey = FieldDescriptor.of("clientType");

    public static final FieldDescriptor androidClientInfoKey = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The casts are unchecked, so a value that is not a ClientInfo, or a context of another
        // type, fails with ClassCastException.
        ClientInfoHolder clientInfoHolder = (ClientInfoHolder) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        ClientInfo block = (ClientInfo) clientInfoHolder;
        context.add(clientTypeKey, block.clientType);
        context.add(androidClientInfoKey, block.androidClientInfo);
    }
}
