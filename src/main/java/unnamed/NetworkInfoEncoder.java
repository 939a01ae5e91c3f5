/*
 * Stateless encoder, shared through INSTANCE, that writes a network connection's type and mobile
 * subtype as two named fields. encode casts the value to NetworkConnectionInfoImpl, so any other
 * implementation throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements Encoder2 {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        NetworkConnectionInfo n = (NetworkConnectionInfo)value;
        ObjectEncoderContext i = (ObjectEncoderContext)encoderContext;
        NetworkConnectionInfoImpl info = (NetworkConnectionInfoImpl)n;
        NetworkType networkType = info.networkType;
        i.add(NETWORK_TYPE_KEY, networkType);
        i.add(MOBILE_SUBTYPE_KEY, info.mobileSubtype);
    }
}
