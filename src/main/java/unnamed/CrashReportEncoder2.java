/*
 * Encodes a crash report through an ObjectEncoderContext as five named fields, always in the same
 * order: threads, exception, app exit info, signal and binaries. A single shared INSTANCE is
 * exposed.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder2 implements Encoder2 {

    public static final CrashReportEncoder2 INSTANCE = new CrashReportEncoder2();
    /**
     * These descriptor names are the keys each crash report field is written under.
     */
    public static final FieldDescriptor THREADS = FieldDescriptor.of("threads");
    public static final FieldDescriptor EXCEPTION = FieldDescriptor.of("exception");
    public static final FieldDescriptor APP_EXIT_INFO = FieldDescriptor.of("appExitInfo");
    public static final FieldDescriptor SIGNAL = FieldDescriptor.of("signal");
    public static final FieldDescriptor BINARIES = FieldDescriptor.of("binaries");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a CrashReportData and the second an ObjectEncoderContext,
        // otherwise these casts throw ClassCastException.
        CrashReportModel crashReportModel = (CrashReportModel) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        CrashReportData crashReportData = (CrashReportData) crashReportModel;
        ReadOnlyListView readOnlyListView = crashReportData.threads;
        objectEncoderContext.add(THREADS, readOnlyListView);
        AppException appException = crashReportData.exception;
        objectEncoderContext.add(EXCEPTION, appException);
        objectEncoderContext.add(APP_EXIT_INFO, crashReportData.appExitInfo);
        objectEncoderContext.add(SIGNAL, crashReportData.signal);
        objectEncoderContext.add(BINARIES, crashReportData.binaries);
    }
}
