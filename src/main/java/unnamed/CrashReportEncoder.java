/*
 * Writes a crash report into an encoder context one field at a time, each under a fixed name. The
 * shared INSTANCE keeps no per-call state, and all nine descriptors are static. The caller
 * supplies the report as value and the context as out.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements ObjectEncoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    /**
     * These descriptor names are the keys in the encoded output, so renaming one changes what
     * readers of the data see.
     */
    public static final FieldDescriptor sdkVersionKey = FieldDescriptor.of("sdkVersion");
    public static final FieldDescriptor gmpAppIdKey = FieldDescriptor.of("gmpAppId");
    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
    public static final FieldDescriptor installationUuidKey = FieldDescriptor.of("installationUuid");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor displayVersionKey = FieldDescriptor.of("displayVersion");
    public static final FieldDescriptor sessionKey = FieldDescriptor.of("session");
    public static final FieldDescriptor ndkPayloadKey = FieldDescriptor.of("ndkPayload");
    public static final FieldDescriptor appExitInfoKey = FieldDescriptor.of("appExitInfo");

    @Override
    public final void encode(Object value, Object out) throws IOException {
        CrashReport crashReport = (CrashReport) ((AbstractCrashReport) value);
        ObjectEncoderContext context = (ObjectEncoderContext) out;
        context.add(sdkVersionKey, crashReport.sdkVersion);
        context.add(gmpAppIdKey, crashReport.gmpAppId);
        context.add(platformKey, crashReport.platform);
        context.add(installationUuidKey, crashReport.installationUuid);
        context.add(buildVersionKey, crashReport.buildVersion);
        context.add(displayVersionKey, crashReport.displayVersion);
        context.add(sessionKey, crashReport.session);
        context.add(ndkPayloadKey, crashReport.ndkPayload);
        context.add(appExitInfoKey, crashReport.appExitInfo);
    }
}
