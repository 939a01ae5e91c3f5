/*
 * Writes key/value pairs into SharedPreferences that are created lazily. Each put method first
 * checks prefs, asks for initialization using the application Context taken from AppHost, and then
 * drops the write if prefs is still null. Because initPrefs only queues an InitTask on the
 * executor, a write made before that task has run is lost, not queued.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public final class SharedPrefsStore {
    public final ExecutorService executor;
    /**
     * Volatile so the put methods see a value assigned on another thread without locking.
     */
    public volatile SharedPreferences prefs;
    public static SharedPrefsStore instance;
    public static final AndroidLogger androidLogger = AndroidLogger.getInstance();

    public SharedPrefsStore(ExecutorService executorService) {
        super();
        this.executor = executorService;
    }

    /**
     * The first getInstance call only probes whether AppHost exists; an IllegalStateException
     * yields null, which makes initPrefs do nothing.
     */
    public static Context getAppContext() {
        try {
            AppHost.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppHost appHost = AppHost.getInstance();
        appHost.checkNotDeleted();
        Context ctx = appHost.context;
        return ctx;
    }

    /**
     * Queues initialization only when prefs is unset and a Context exists; synchronized keeps
     * concurrent callers from interleaving the check.
     */
    public final synchronized void initPrefs(Context ctx) {
        if (this.prefs == null && ctx != null) {
            this.executor.execute(new InitTask(16, this, ctx));
        }
    }

    public final void putBoolean2(String str, boolean z) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public final void putDouble(String str, double d) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }

        // SharedPreferences has no double type, so the exact bit pattern is stored as a long, for
        // example 1.0 becomes 0x3FF0000000000000; readers must convert back with
        // Double.longBitsToDouble.
        this.prefs.edit().putLong(str, Double.doubleToRawLongBits(d)).apply();
    }

    /**
     * The value comes before the key here, unlike the other put methods.
     */
    public final void putLong2(long l, String str) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }

        this.prefs.edit().putLong(str, l).apply();
    }

    public final void putString2(String str, String str2) {
        if (this.prefs == null) {
            this.initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        // A null value deletes the key instead of storing null.
        if (str2 == null) {
            this.prefs.edit().remove(str).apply();
            return;
        }
        this.prefs.edit().putString(str, str2).apply();
    }
}
