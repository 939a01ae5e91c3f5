/*
 * Encodes a native library record. It writes arch, libraryName and buildId in that order to the
 * encoder context, each paired with the FieldDescriptor made for that name. INSTANCE is the single
 * stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibInfoEncoder implements Encoder2 {
    public static final NativeLibInfoEncoder INSTANCE = new NativeLibInfoEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.a("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.a("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.a("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object, so a wrong type throws ClassCastException before
        // anything is written.
        NativeLibInfoHolder nativeLibInfoHolder = (NativeLibInfoHolder) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.a(ARCH_KEY, ((NativeLibInfo) nativeLibInfoHolder).arch);
        objectEncoderContext.a(LIBRARY_NAME_KEY, ((NativeLibInfo) nativeLibInfoHolder).libraryName);
        objectEncoderContext.a(BUILD_ID_KEY, ((NativeLibInfo) nativeLibInfoHolder).buildId);
    }
}
