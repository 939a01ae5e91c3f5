/*
 * Runs one small callback per instance. The constructor stores a payload and a type code. Each
 * interface method casts the payload to the class that method expects, and where one method serves
 * several roles it switches on the type to pick the behaviour. The roles cover Material search
 * view insets and touch-exploration handling, Sentry scope, outbox, transport and client-report
 * callbacks, and Google Play services task continuations and completion listeners. The only state
 * is the final type and payload pair, so the caller must pair the right payload class with the
 * method it will invoke, or the cast fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.android.volley.Response;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import io.sentry.ILogger;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal types that R8 merged into SuccessListener (Material's SearchView insets and
 * touch-exploration listeners, Sentry scope, outbox, transport and debug callbacks, and Firebase
 * Crashlytics, Installations, Messaging, Remote Config and Performance task callbacks). Moved here
 * unchanged when SuccessListener was split by role; only the class and constructor names follow
 * the new class name. This class is not part of the build.
 */
public final class SuccessListenerInternals
        implements AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        WindowInsetsPaddingListener,
        ValueFunction,
        Continuation,
        OnCompleteListener,
        SuccessContinuation,
        io.sentry.util.a,
        io.sentry.e2,
        io.sentry.util.d,
        io.sentry.util.b,
        io.sentry.b2,
        ErrorMapper,
        ProviderReadyHandler {

    /**
     * Picks the branch in the methods that switch. Methods without a switch ignore it, and any
     * value that matches no case falls to that method's default branch.
     */
    public final int type;
    /**
     * The target of the callback. Its required class depends on which method is called and, in the
     * switching methods, on type.
     */
    public final Object payload;

    /**
     * Pads the search view's child i by its initial padding plus windowInsets.i() on the left and
     * windowInsets.j() on the right, keeping top and bottom at their initial values. It returns
     * the same insets object.
     */
    @Override
    public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets, InitialPadding initialPadding) {
        SearchView sv = (SearchView) this.payload;
        View searchBar = sv.i;

        // In a right-to-left layout the stored start and end paddings are swapped so each lands on
        // the right physical side. For example, start 8 and end 16 under RTL give a left base of
        // 16 and a right base of 8.
        boolean isRtl = ViewLayoutUtils.isLayoutRtl(searchBar);
        int startPadding = isRtl ? initialPadding.end : initialPadding.start;
        int endPadding = isRtl ? initialPadding.start : initialPadding.end;

        searchBar.setPadding(startPadding + windowInsets.i(),
                initialPadding.top,
                endPadding + windowInsets.j(),
                initialPadding.bottom);

        return windowInsets;
    }

    /**
     * Pairs the stored Integer with the argument. The argument must be a Boolean or null, or the
     * cast throws.
     */
    @Override
    public final Object apply(Object hadKeyframes) {
        Integer avgLabel = (Integer) this.payload;
        Boolean hasKeyframes = (Boolean) hadKeyframes;
        return new Pair(avgLabel, hasKeyframes);
    }

    /**
     * Replaces the scope's field r with a new MbIdDao built with 7, whatever dao is passed in.
     */
    @Override
    public final void b(MbIdDao dao) {
        io.sentry.m0 scope = (io.sentry.m0) this.payload;
        MbIdDao mbIdDao = new MbIdDao(7);
        ((io.sentry.d2) scope).r = mbIdDao;
    }

    // Reports whether the startup crash marker existed and removes it.
    @Override
    public final Object c() {
        SentryAndroidOptions options = (SentryAndroidOptions) this.payload;
        String outboxPath = options.getOutboxPath();
        boolean hasCrashMarker = false;

        // With no outbox path there is nothing to check, so the result stays false and only a
        // debug line is logged.
        if (outboxPath == null) {
            options.getLogger().h(
                    io.sentry.SentryLevel.DEBUG,
                    "Outbox path is null, the startup crash marker file does not exist");
        } else {
            File startupCrashMarker = new File(outboxPath, "startup_crash");
            try {
                boolean exists = startupCrashMarker.exists();
                // The delete is tried only when the file exists. If it fails, only an error is
                // logged, and the method still reports that the marker existed.
                if (exists && !startupCrashMarker.delete()) {
                    options.getLogger()
                            .h(
                                    io.sentry.SentryLevel.ERROR,
                                    "Failed to delete the startup crash marker file. %s.",
                                    startupCrashMarker.getAbsolutePath());
                }
                // Set only after the exists check and the delete return without throwing, so any
                // exception leaves the result false.
                hasCrashMarker = exists;
            } catch (Throwable e) {
                options.getLogger()
                        .c(
                                io.sentry.SentryLevel.ERROR,
                                "Error reading/deleting the startup crash marker file on the disk",
                                e);
            }
        }

        return hasCrashMarker;
    }

    /**
     * Resolves the provider and stores its FlagProvider in the shared atomic reference of the
     * cached-flag holder, replacing any earlier value.
     */
    @Override
    public final void storeResult(Provider3 provider) {
        CachedFlagProvider cachedFlags = (CachedFlagProvider) this.payload;
        cachedFlags.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        FlagProvider flagProvider = (FlagProvider) provider.get();
        cachedFlags.cached.set(flagProvider);
    }

    /**
     * Types 19, 20 and 22 have their own branches. Every other type registers a callback on the
     * scope.
     */
    @Override
    public final void g(io.sentry.m0 scope) {
        switch (this.type) {
            case 19: {
                // Copies the scope's field d into the caller's reference so it can be read after
                // this scope callback returns.
                AtomicReference dscRef = (AtomicReference) this.payload;
                io.sentry.d2 scopeLambda = (io.sentry.d2) scope;
                dscRef.set(scopeLambda.d);
                return;
            }

            case 20: {
                String dscJson = (String) this.payload;
                io.sentry.d2 scopeLambda = (io.sentry.d2) scope;
                scopeLambda.getClass();

                io.sentry.protocol.c contexts = scopeLambda.p;

                // Creates an app context and registers it under "app" when the contexts hold none,
                // so the list below always has a target.
                io.sentry.protocol.a appContext = (io.sentry.protocol.a) contexts.d(io.sentry.protocol.a.class, "app");
                if (appContext == null) {
                    appContext = new io.sentry.protocol.a();
                    contexts.put("app", appContext);
                }

                // A null string clears the app context's list k. Otherwise the list is replaced by
                // a new one holding only that string.
                if (dscJson == null) {
                    appContext.k = null;
                } else {
                    ArrayList list = new ArrayList(1);
                    list.add(dscJson);
                    appContext.k = list;
                }

                // Each scope observer gets a runnable built with kind 10, that observer and the
                // whole contexts object, so every observer is handed the updated app entry.
                for (io.sentry.n0 observer : scopeLambda.k.getScopeObservers()) {
                    io.sentry.cache.e eVar = (io.sentry.cache.e) observer;
                    eVar.getClass();
                    eVar.b(new io.sentry.TargetArgumentRunnable(10, eVar, contexts));
                }

                return;
            }

            case 22: {
                io.sentry.android.core.k0 tracker = (io.sentry.android.core.k0) this.payload;
                AtomicLong lastEventTime = tracker.b;
                // The span's end time is recorded only while the tracker still holds 0, so the
                // first recorded time is kept and later calls leave it unchanged.
                if (lastEventTime.get() == 0) {
                    io.sentry.d2 scopeLambda = (io.sentry.d2) scope;
                    io.sentry.y3 span = scopeLambda.l;
                    if (span != null) {
                        Date endDate = span.b;
                        // The end date is cloned once to test it for null and again to read its
                        // time. Nothing is stored when there is no span or no end date.
                        if ((endDate != null ? (Date) endDate.clone() : null) != null) {
                            Date endDate2 = span.b;
                            AtomicLong lastEventTime2 = tracker.b;
                            lastEventTime2.set(
                                    (endDate2 != null ? (Date) endDate2.clone() : null).getTime());
                        }
                    }
                }
                return;
            }

            default: {
                io.sentry.android.core.internal.gestures.e tracker =
                        (io.sentry.android.core.internal.gestures.e) this.payload;
                tracker.getClass();

                io.sentry.d2 scopeLambda = (io.sentry.d2) scope;
                // Wraps the tracker and the scope in a MultiCallback2 of kind 17 and hands it to
                // the scope's e method.
                MultiCallback2 scopeLambda2 = new MultiCallback2(17, tracker, scope);
                scopeLambda.e(scopeLambda2);
                return;
            }
        }
    }

    /**
     * Types 5 and 6 have their own branches. Every other type turns a Bundle result into a token.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (this.type) {
            case 5: {
                // A successful task has its report file deleted and returns true even when the
                // delete fails. A failed task returns false and no file is touched.
                SessionReportUploader persister = (SessionReportUploader) this.payload;
                persister.getClass();
                boolean success;
                if (task.isSuccessful()) {
                    SessionReportEntry entry = (SessionReportEntry) task.getResult();
                    String sessionId = entry.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File reportFile = entry.reportFile;
                    boolean deleted = reportFile.delete();
                    if (deleted) {
                        reportFile.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        reportFile.getPath();
                    }
                    success = true;
                } else {
                    task.getException();
                    success = false;
                }
                return success;
            }

            case 6: {
                // Releases one count whatever the task's outcome, so a thread waiting on the latch
                // can continue. Returns null.
                CountDownLatch latch = (CountDownLatch) this.payload;
                latch.countDown();
                return null;
            }

            default: {
                EventFileStorage instanceId = (EventFileStorage) this.payload;
                instanceId.getClass();

                // getResult(IOException.class) rethrows the task's failure when it is an
                // IOException.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    // "registration_id" wins over "unregistered". With neither present, "RST"
                    // becomes INSTANCE_ID_RESET, any other error string becomes its own message,
                    // and a missing error or a null bundle becomes SERVICE_NOT_AVAILABLE.
                    String token = bundle.getString("registration_id");
                    if (token != null) {
                        return token;
                    }
                    token = bundle.getString("unregistered");
                    if (token != null) {
                        return token;
                    }
                    String err = bundle.getString("error");
                    if ("RST".equals(err)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (err != null) {
                        throw new IOException(err);
                    } else {
                        bundle.toString();
                        new Throwable();
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 17: {
                // Logs a warning only when the flush hint's d() returns false.
                io.sentry.s client = (io.sentry.s) this.payload;
                io.sentry.hints.f flushHint = (io.sentry.hints.f) value;
                client.getClass();
                if (!flushHint.d()) {
                    client.g.log(io.sentry.SentryLevel.WARNING, "Timed out waiting for envelope submission.", new Object[0]);
                }
                return;
            }

            default: {
                io.sentry.transport.g transport = (io.sentry.transport.g) this.payload;
                io.sentry.o envelopeItem = (io.sentry.o) value;
                transport.getClass();
                // Adds the item's field h to its collection i, then logs at debug level that the
                // envelope was enqueued.
                envelopeItem.i.add(envelopeItem.h);
                transport.d_3.getLogger().log(io.sentry.SentryLevel.DEBUG, "Envelope enqueued");
                return;
            }
        }
    }

    @Override
    public final void d(Class clazz, Object value) {
        switch (this.type) {
            case 25: {
                // Records a NETWORK_ERROR client report for the request's field c through the
                // options reached from the request's field b.
                io.sentry.transport.e request = (io.sentry.transport.e) this.payload;
                request.b.g.d_3.getClientReportRecorder().c(io.sentry.clientreport.d.NETWORK_ERROR, request.c);
                return;
            }

            default:
                // Logs through the stored logger that value is not an instance of clazz.
                LoggingUtils.logNotInstanceOf((ILogger) this.payload, clazz, value);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 8: {
                // Logs the intent once the task completes, whatever its outcome.
                Intent intent = (Intent) this.payload;

                IntentLogger.logIntent(intent);

                return;
            }

            case 9: {
                PendingSignal additionalSignals = (PendingSignal) this.payload;
                // Completes the pending signal's source with null. trySetResult does not throw
                // when the source is already complete, so repeated completions are harmless.
                additionalSignals.completionSource.trySetResult(null);
                return;
            }

            default: {
                ScheduledFuture task2 = (ScheduledFuture) this.payload;
                // Cancelling with false does not interrupt the future's action if it is already
                // running. It only stops the action from starting later.
                task2.cancel(false);
                return;
            }
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (this.type) {
            case 1: {
                SearchBar searchBar = (SearchBar) this.payload;
                // The search bar can take focus in touch mode only while touch exploration is on.
                searchBar.setFocusableInTouchMode(enabled);
                return;
            }

            default: {
                DropdownEndIconDelegate endIconDelegate = (DropdownEndIconDelegate) this.payload;

                TextView editText = endIconDelegate.autoCompleteTextView;
                // Only a present, non-editable text field changes its end icon. It passes 2 to
                // ViewCompat.j0 when exploration is on and 1 when it is off. Editable fields are
                // left alone.
                if (editText != null) {
                    // An input type of 0 means the field is not editable.
                    if (editText.getInputType() == 0) {
                        ViewCompat.j0(
                                endIconDelegate.endIconView,
                                enabled ? 2 : 1);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Task then(Object value) {
        switch (this.type) {
            case 11: {
                FetchedConfig fetchedConfig = (FetchedConfig) this.payload;
                // Ignores the incoming value and returns an already completed task holding the
                // stored fetched config.
                return Tasks.forResult(fetchedConfig);
            }

            default: {
                HttpURLConnection connection = (HttpURLConnection) this.payload;
                AuthToken authToken = (AuthToken) value;
                // Setting a request property must happen before the connection is opened, or
                // HttpURLConnection throws IllegalStateException. The returned task is already
                // complete with null.
                connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken.token);
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Takes the payload first and the type second.
     */
    public SuccessListenerInternals(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
