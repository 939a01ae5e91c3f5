/*
 * Singleton encoder that writes an AddressInfo into an encoder context as three named fields:
 * name, code and address. Each field goes under a fixed descriptor created once when the class
 * loads.
 */
package unnamed;

import java.io.IOException;

public final class AddressInfoEncoder implements Encoder2 {
    public static final AddressInfoEncoder INSTANCE = new AddressInfoEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a value that is not an AddressInfo, or a
        // context of another type, throws ClassCastException.
        Signal signal = (Signal) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        AddressInfo addressInfo = (AddressInfo) signal;
        objectEncoderContext.add(NAME_KEY, addressInfo.name);
        objectEncoderContext.add(CODE_KEY, addressInfo.code);
        // Unlike the two fields above, the address goes through f rather than add.
        objectEncoderContext.f(ADDRESS_KEY, addressInfo.address);
    }
}
