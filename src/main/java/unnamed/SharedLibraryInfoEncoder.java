/*
 * Encodes a binary image record as four named fields of an ObjectEncoderContext: base address,
 * size, name and uuid. A single stateless shared instance serves every caller.
 */
package unnamed;

import java.io.IOException;

public final class SharedLibraryInfoEncoder implements Encoder2 {
    public static final FieldDescriptor BASE_ADDRESS_KEY = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor SIZE_KEY;
    public static final FieldDescriptor NAME_KEY;
    public static final FieldDescriptor UUID_KEY;
    public static final SharedLibraryInfoEncoder INSTANCE;

    static {
        SIZE_KEY = FieldDescriptor.of("size");
        NAME_KEY = FieldDescriptor.of("name");
        UUID_KEY = FieldDescriptor.of("uuid");
        INSTANCE = new SharedLibraryInfoEncoder();
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        // Anything other than a BinaryImageInfo fails here with a ClassCastException.
        BinaryImageInfo binaryImageInfo = (BinaryImageInfo) ((BinaryImageBase) obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(BASE_ADDRESS_KEY, binaryImageInfo.baseAddress);
        objectEncoderContext.add(SIZE_KEY, binaryImageInfo.size);
        objectEncoderContext.add(NAME_KEY, binaryImageInfo.name);
        // The uuid is written as its UTF-8 bytes, or as null when absent. For example, "ab"
        // becomes the two bytes 0x61 0x62.
        String str = binaryImageInfo.uuid;
        objectEncoderContext.add(UUID_KEY, str != null ? str.getBytes(Utf8Charsets.UTF_8) : null);
    }
}
