/*
 * Shared encoder that writes an OsInfo as an object with four named fields: platform, version,
 * buildVersion and jailbroken. The descriptors are created once in static initialization and
 * reused for every encode call.
 */
package unnamed;

import java.io.IOException;

public final class OsInfoEncoder implements Encoder2 {
    public static final OsInfoEncoder INSTANCE;
    public static final FieldDescriptor KEY_PLATFORM;
    public static final FieldDescriptor KEY_VERSION;
    public static final FieldDescriptor KEY_BUILD_VERSION;
    public static final FieldDescriptor KEY_JAILBROKEN;

    static {
        INSTANCE = new OsInfoEncoder();
        KEY_PLATFORM = FieldDescriptor.of("platform");
        KEY_VERSION = FieldDescriptor.of("version");
        KEY_BUILD_VERSION = FieldDescriptor.of("buildVersion");
        KEY_JAILBROKEN = FieldDescriptor.of("jailbroken");
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value is cast to OsInfo and then read through DeviceInfo2, so it must be an instance
        // of both, or the cast throws ClassCastException.
        OsInfo osInfo = (OsInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        // Fields are added in a fixed order: platform, version, build version, then the jailbroken
        // flag.
        objectEncoderContext.add(OsInfoEncoder.KEY_PLATFORM, ((DeviceInfo2) osInfo).platform);
        objectEncoderContext.add(OsInfoEncoder.KEY_VERSION, ((DeviceInfo2) osInfo).version);
        objectEncoderContext.add(OsInfoEncoder.KEY_BUILD_VERSION, ((DeviceInfo2) osInfo).buildVersion);
        objectEncoderContext.add(OsInfoEncoder.KEY_JAILBROKEN, ((DeviceInfo2) osInfo).jailbroken);
    }
}
