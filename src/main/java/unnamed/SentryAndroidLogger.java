/*
 * Implements several logging and lifecycle interfaces, and also has a routine that registers
 * encoders on a configuration builder. h formats the message with its arguments and prints it to
 * logcat under the tag Sentry. b formats the same way and passes the text to c, which only reads
 * the level's ordinal. The msg-taking log methods hand their arguments to Preconditions2.s.
 * registerTypeAdapters casts the registry to ConfigBuilder and registers each of 22 encoder
 * singletons under two classes.
 */
package unnamed;

import android.util.Log;

import io.sentry.ILogger;

import java.util.List;

public final class SentryAndroidLogger
        implements Logger2, io.sentry.s0, ILogger, io.sentry.transport.i {
    /**
     * The four instances are built the same way and the class keeps no instance state, so each
     * behaves like the others.
     */
    public static final SentryAndroidLogger fallback = new SentryAndroidLogger();
    public static final SentryAndroidLogger noop = new SentryAndroidLogger();
    public static final SentryAndroidLogger dispatcher = new SentryAndroidLogger();
    public static final SentryAndroidLogger sharedLogger = new SentryAndroidLogger();

    /**
     * Requires registry to be a ConfigBuilder at runtime, or the cast throws ClassCastException.
     * The calls below make 44 registrations. Each encoder is registered under two classes, such as
     * Session and its subclass SessionRecord. Nothing is returned, and the builder is changed in
     * place.
     */
    public void registerTypeAdapters(ConfigRegistry registry) {
        CrashReportEncoder encoder = CrashReportEncoder.INSTANCE;
        ConfigBuilder builder = (ConfigBuilder) registry;
        builder.registerEncoder(Utf8Charsets.class, encoder);
        builder.registerEncoder(CrashReport.class, encoder);
        Class<Session> sessionClass = Session.class;
        SessionRecordEncoder sessionRecordEncoder = SessionRecordEncoder.INSTANCE;
        builder.registerEncoder(sessionClass, sessionRecordEncoder);
        builder.registerEncoder(SessionRecord.class, sessionRecordEncoder);
        Class<ApplicationBase> applicationClass = ApplicationBase.class;
        ApplicationInfoEncoder applicationInfoEncoder = ApplicationInfoEncoder.INSTANCE;
        builder.registerEncoder(applicationClass, applicationInfoEncoder);
        builder.registerEncoder(ApplicationInfo2.class, applicationInfoEncoder);
        Class<BitmapUtils> bitmapClass = BitmapUtils.class;
        ConfigEncoder configEncoder = ConfigEncoder.INSTANCE;
        builder.registerEncoder(bitmapClass, configEncoder);
        builder.registerEncoder(AbstractHolder.class, configEncoder);
        Class<User> userClass = User.class;
        UserEncoder userEncoder = UserEncoder.INSTANCE;
        builder.registerEncoder(userClass, userEncoder);
        builder.registerEncoder(UserIdentifier.class, userEncoder);
        Class<OsInfo> osClass = OsInfo.class;
        OsInfoEncoder osInfoEncoder = OsInfoEncoder.INSTANCE;
        builder.registerEncoder(osClass, osInfoEncoder);
        builder.registerEncoder(DeviceInfo2.class, osInfoEncoder);
        Class<DeviceBase> deviceBaseClass = DeviceBase.class;
        DeviceEncoder deviceEncoder = DeviceEncoder.INSTANCE;
        builder.registerEncoder(deviceBaseClass, deviceEncoder);
        builder.registerEncoder(Device.class, deviceEncoder);
        Class<EventBase> eventBaseClass = EventBase.class;
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        builder.registerEncoder(eventBaseClass, eventEncoder);
        builder.registerEncoder(LogEvent3.class, eventEncoder);
        Class<AppInfo> appInfoClass = AppInfo.class;
        AppInfoEncoder appInfoEncoder = AppInfoEncoder.INSTANCE;
        builder.registerEncoder(appInfoClass, appInfoEncoder);
        builder.registerEncoder(CrashReportModel.class, appInfoEncoder);
        Class<Threads> threadsClass = Threads.class;
        SessionEncoder sessionEncoder = SessionEncoder.INSTANCE;
        builder.registerEncoder(threadsClass, sessionEncoder);
        builder.registerEncoder(ThreadInfo.class, sessionEncoder);
        Class<StackTraceFrame> stackTraceFrameClass = StackTraceFrame.class;
        StackFrameEncoder stackFrameEncoder = StackFrameEncoder.INSTANCE;
        builder.registerEncoder(stackTraceFrameClass, stackFrameEncoder);
        builder.registerEncoder(StackFrame.class, stackFrameEncoder);
        Class<AppException> appExceptionClass = AppException.class;
        ThrowableEncoder throwableEncoder = ThrowableEncoder.INSTANCE;
        builder.registerEncoder(appExceptionClass, throwableEncoder);
        builder.registerEncoder(WrappedException.class, throwableEncoder);
        Class<ThreadData> threadDataClass = ThreadData.class;
        ThreadDataEncoder threadDataEncoder = ThreadDataEncoder.INSTANCE;
        builder.registerEncoder(threadDataClass, threadDataEncoder);
        builder.registerEncoder(ExitInfoRecord.class, threadDataEncoder);
        Class<NativeLibInfoHolder> nativeLibClass = NativeLibInfoHolder.class;
        NativeLibInfoEncoder nativeLibInfoEncoder = NativeLibInfoEncoder.INSTANCE;
        builder.registerEncoder(nativeLibClass, nativeLibInfoEncoder);
        builder.registerEncoder(NativeLibInfo.class, nativeLibInfoEncoder);
        Class<Signal> signalClass = Signal.class;
        AddressInfoEncoder addressInfoEncoder = AddressInfoEncoder.INSTANCE;
        builder.registerEncoder(signalClass, addressInfoEncoder);
        builder.registerEncoder(SignalRecord.class, addressInfoEncoder);
        Class<BinaryImageBase> binaryImageBaseClass = BinaryImageBase.class;
        SharedLibraryInfoEncoder sharedLibraryInfoEncoder = SharedLibraryInfoEncoder.INSTANCE;
        builder.registerEncoder(binaryImageBaseClass, sharedLibraryInfoEncoder);
        builder.registerEncoder(BinaryImageInfo.class, sharedLibraryInfoEncoder);
        Class<MapEntry> mapEntryClass = MapEntry.class;
        MapEntryEncoder mapEntryEncoder = MapEntryEncoder.INSTANCE;
        builder.registerEncoder(mapEntryClass, mapEntryEncoder);
        builder.registerEncoder(MapEntryRecord.class, mapEntryEncoder);
        Class<DeviceInfo4> deviceInfo4Class = DeviceInfo4.class;
        DeviceInfoEncoder deviceInfoEncoder = DeviceInfoEncoder.INSTANCE;
        builder.registerEncoder(deviceInfo4Class, deviceInfoEncoder);
        builder.registerEncoder(DeviceInfoRecord.class, deviceInfoEncoder);
        Class<LogInfo> logInfoClass = LogInfo.class;
        ContentEncoder contentEncoder = ContentEncoder.INSTANCE;
        builder.registerEncoder(logInfoClass, contentEncoder);
        builder.registerEncoder(LogInfoRecord.class, contentEncoder);
        Class<DeviceState> deviceStateClass = DeviceState.class;
        DeviceStateEncoder deviceStateEncoder = DeviceStateEncoder.INSTANCE;
        builder.registerEncoder(deviceStateClass, deviceStateEncoder);
        builder.registerEncoder(DeviceStateRecord.class, deviceStateEncoder);
        Class<FilesBase> filesBaseClass = FilesBase.class;
        FilesOrgIdEncoder filesOrgIdEncoder = FilesOrgIdEncoder.INSTANCE;
        builder.registerEncoder(filesBaseClass, filesOrgIdEncoder);
        builder.registerEncoder(FilesPayload.class, filesOrgIdEncoder);
        Class<NamedFileBase> namedFileBaseClass = NamedFileBase.class;
        FileDataEncoder fileDataEncoder = FileDataEncoder.INSTANCE;
        builder.registerEncoder(namedFileBaseClass, fileDataEncoder);
        builder.registerEncoder(NamedFile.class, fileDataEncoder);
    }

    /**
     * A null level makes the switch throw NullPointerException before anything is printed.
     */
    @Override
    public final void h(io.sentry.SentryLevel level, String message, Object... args) {
        // Maps the level to a logcat priority: INFO=4, WARNING=5, FATAL=7, others=3
        int logcatLevel = 4;
        switch (level) {
            case INFO:
                break;
            case WARNING:
                logcatLevel = 5;
                break;
            case FATAL:
                logcatLevel = 7;
                break;
            default:
                logcatLevel = 3;
                break;
        }
        // message is used as a String.format pattern even with no args. For example, "%d events"
        // with args 3 prints "3 events". A literal percent sign must be written as %%, or
        // formatting can throw.
        Log.println(logcatLevel, "Sentry", String.format(message, args));
    }

    /**
     * Returns null for every input without reading its arguments.
     */
    @Override
    public final io.sentry.z1 a(io.sentry.r0 target, List list, io.sentry.r3 config) {
        return null;
    }

    /**
     * Formats first, then hands the finished text and the throwable to c. The same %% rule as in h
     * applies.
     */
    @Override
    public final void b(io.sentry.SentryLevel level, Throwable throwable, String message, Object... args) {
        String formatted = String.format(message, args);
        c(level, formatted, throwable);
    }

    /**
     * Only evaluates the level's ordinal, so a null level throws NullPointerException; message and
     * throwable are not read.
     */
    @Override
    public final void c(io.sentry.SentryLevel level, String message, Throwable throwable) {
        level.ordinal();
    }

    /**
     * Has no body. start and d are empty as well, so calling them in any order changes nothing.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void d(io.sentry.w3 sentryOptions) {
    }

    /**
     * Passes each argument with its parameter name to Preconditions2.s and does nothing else.
     */
    @Override
    public final void logError(String msg, Throwable throwable) {
        Preconditions2.s(msg, "msg");
        Preconditions2.s(throwable, "throwable");
    }

    /**
     * Only msg is passed to Preconditions2.s; e is not read.
     */
    @Override
    public final void logFailure(String msg, Throwable e) {
        Preconditions2.s(msg, "msg");
    }

    /**
     * Reports not running whether or not start was called.
     */
    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void logInfo(String msg) {
        Preconditions2.s(msg, "msg");
    }

    /**
     * Ignores both arguments.
     */
    @Override
    public final void logException(String message, Exception throwable) {
    }

    /**
     * Returns true for any level, null included, since the argument is not read.
     */
    @Override
    public final boolean l(io.sentry.SentryLevel level) {
        return true;
    }

    @Override
    public final void start() {
    }

    /**
     * Wall-clock time in milliseconds since the epoch, which can jump when the device clock is
     * changed.
     */
    @Override
    public final long timeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Like the other level methods, only hands msg to Preconditions2.s.
     */
    @Override
    public final void logDebug(String msg) {
        Preconditions2.s(msg, "msg");
    }

    @Override
    public final void logTrace(String msg) {
        Preconditions2.s(msg, "msg");
    }

    @Override
    public final void logWarning(String msg) {
        Preconditions2.s(msg, "msg");
    }
}
