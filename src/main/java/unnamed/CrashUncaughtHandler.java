/*
 * Acts as an uncaught-exception handler. It records the crash through
 * ProtoHelper.recordUncaughtException unless recording is skipped, and then always passes the same
 * thread and throwable to the handler it was given. inHandler is set at entry and cleared after
 * that default handler returns.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean inHandler;
    public final ProtoHelper controller;
    public final FlagProvider settingsProvider;
    public final SettingsController reporter;

    public CrashUncaughtHandler(ProtoHelper controller, SettingsController settingsController, Thread.UncaughtExceptionHandler defaultHandler, FlagProvider settingsProvider) {
        this.controller = controller;
        this.reporter = settingsController;
        this.defaultHandler = defaultHandler;
        this.inHandler = new AtomicBoolean(false);
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            inHandler.set(true);
            boolean recordException = true;
            try {
                // Recording is skipped when the thread or the throwable is null. It is also
                // skipped when the flag provider reports any flag enabled, and that provider must
                // be a CachedFlagProvider for the cast to succeed.
                if (t == null || e == null) {
                    recordException = false;
                } else {
                    if (((CachedFlagProvider) settingsProvider).isAnyEnabled()) {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        recordException = false;
                    }
                }
                if (recordException) {
                    controller.recordUncaughtException(reporter, t, e);
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
            } catch (Exception exception) {
                // failures while recording must not keep the default handler from running
            } finally {
                Log.isLoggable("FirebaseCrashlytics", 3);
                defaultHandler.uncaughtException(t, e);
                inHandler.set(false);
            }
        } catch (Throwable thrown) {
            // Anything thrown here, including a checked throwable from the default handler, is
            // rethrown as the same object rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable
     * escapes unwrapped. The RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
