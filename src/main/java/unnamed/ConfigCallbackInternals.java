/*
 * Bundles many small callbacks into one class whose instances carry a kind code and two untyped
 * arguments, first and second, fixed at construction. Each interface method casts those arguments
 * to the types its own role expects and, where one method serves several roles, switches on kind
 * to pick the branch. The roles include Task continuations that record a Remote Config fetch
 * outcome or drop a cache entry, Sentry scope and baggage callbacks, a JSON value reader with
 * fallbacks, a fan-out to two event forwarders, ExoPlayer track-info and analytics dispatch, and
 * writing an ANR timestamp marker file.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import io.sentry.ILogger;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into ConfigCallback (Firebase Remote Config fetch continuations,
 * Sentry scope, baggage, transaction and ANR-marker callbacks, Firebase messaging and analytics forwarders,
 * ExoPlayer track-info factory and analytics events). Moved here unchanged when ConfigCallback was split by
 * role. This class is not part of the build.
 */
public final class ConfigCallbackInternals implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, EventForwarder, OnCompleteListener, Continuation, io.sentry.a1, io.sentry.c2, io.sentry.util.a, io.sentry.e2, io.sentry.b2, ValueConsumer {
    /**
     * Chooses the branch inside methods that serve several roles: then handles 6, 7, 8 and any
     * other value, c handles 12, 14 and any other value, create handles 2 and others, invoke
     * handles 0 and others, and accept acts only for 15.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfigCallbackInternals(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs as the default branch of then once a fetch Task completes. fetchTime is the Date given
     * at construction, so the stored time is when the callback was built, not when the task
     * finished. A failed task with a null exception records nothing.
     */
    private final void handleFetchResult(Task task) {
        ConfigFetcher fetcher = (ConfigFetcher) this.first;
        Date fetchTime = (Date) this.second;
        // Calling getClass throws NullPointerException when no fetcher was supplied, before any
        // store access.
        fetcher.getClass();
        if (task.isSuccessful()) {
            ConfigStore store = fetcher.store;
            // Both preference writes happen under the store's lock, so other code that holds the
            // same lock sees the status and the time change together.
            synchronized (store.lock) {
                store.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    // Throttled fetches and all other failures are recorded separately, so the
                    // store can tell a rate limit from a real error.
                    fetcher.store.recordThrottled();
                } else {
                    fetcher.store.recordFailure();
                }
            }
        }
    }

    /**
     * Ensures the context holds a baggage object, creating one with the options' logger if it is
     * absent. Entries are filled only while the baggage's c flag is set, and the flag is cleared
     * at the end, so a second call leaves existing values untouched.
     */
    @Override
    public final void b(MbIdDao context) {
        io.sentry.r3 options = (io.sentry.r3) this.first;
        io.sentry.m0 scope = (io.sentry.m0) this.second;
        io.sentry.c baggage = (io.sentry.c) context.binaries;
        if (baggage == null) {
            baggage = new io.sentry.c(options.getLogger());
            context.binaries = baggage;
        }
        if (baggage.c) {
            io.sentry.d2 scopeImpl = (io.sentry.d2) scope;
            MbIdDao propagation = scopeImpl.r;
            io.sentry.protocol.e0 user = scopeImpl.d;
            // The trace id comes from the scope's propagation context, and the public key comes
            // from the DSN as parsed by DjContentBinding.
            baggage.d("sentry-trace_id", ((io.sentry.protocol.u) propagation.primary).toString());
            baggage.d("sentry-public_key", (String) new DjContentBinding(options.getDsn()).publicKey);
            baggage.d("sentry-release", options.getRelease());
            baggage.d("sentry-environment", options.getEnvironment());
            baggage.d("sentry-user_segment", user != null ? io.sentry.c.c(user) : null);
            // Transaction, sample rate and sampled are written as null here rather than left
            // unset.
            baggage.d("sentry-transaction", null);
            baggage.d("sentry-sample_rate", null);
            baggage.d("sentry-sampled", null);
            baggage.c = false;
        }
    }

    /**
     * All three branches compare the given transaction by identity with a reference object (first
     * for 12 and 14, the listener's g_3 otherwise) and call the scope's a only on a match.
     */
    @Override
    public final void c(io.sentry.r0 transaction) {
        switch (this.kind) {
            case 12:
                {
                    io.sentry.w3 root = (io.sentry.w3) this.first;
                    io.sentry.m0 scope = (io.sentry.m0) this.second;
                    // The getClass call makes a null root throw before the comparison.
                    root.getClass();
                    if (transaction == root) {
                        ((io.sentry.d2) scope).a();
                    }
                    return;
                }
            case 14:
                {
                    io.sentry.r0 expected = (io.sentry.r0) this.first;
                    io.sentry.m0 scope = (io.sentry.m0) this.second;
                    if (transaction == expected) {
                        ((io.sentry.d2) scope).a();
                    }
                    return;
                }
            default:
                {
                    io.sentry.android.core.internal.gestures.e listener = (io.sentry.android.core.internal.gestures.e) this.first;
                    io.sentry.m0 scope = (io.sentry.m0) this.second;
                    if (transaction == listener.g_3) {
                        ((io.sentry.d2) scope).a();
                    }
                    return;
                }
        }
    }

    /**
     * Tries the reader's w, then t, then z, each only after the previous one threw. An exception
     * thrown by z propagates to the caller.
     */
    @Override
    public final Object d() {
        io.sentry.g1 json = (io.sentry.g1) this.first;
        io.sentry.h1 jsonObjectReader = (io.sentry.h1) this.second;
        json.getClass();
        Object obj;
        try {
            obj = jsonObjectReader.w();
        } catch (Exception first) {
            try {
                obj = jsonObjectReader.t();
            } catch (Exception second) {
                obj = jsonObjectReader.z();
            }
        }
        return obj;
    }

    /**
     * Forwards to first and then to second. If the first forwarder throws, the second never sees
     * the event.
     */
    @Override
    public final void forwardEvent(Provider3 event) {
        EventForwarder forwarder = (EventForwarder) this.first;
        EventForwarder forwarder2 = (EventForwarder) this.second;
        forwarder.forwardEvent(event);
        forwarder2.forwardEvent(event);
    }

    /**
     * The check of b and the bind both run under the scope's n lock, so two callers cannot both
     * bind a transaction. A scope that already holds one keeps it, and only a debug line is
     * logged.
     */
    @Override
    public final void g(io.sentry.m0 scope) {
        io.sentry.android.core.internal.gestures.e listener = (io.sentry.android.core.internal.gestures.e) this.first;
        io.sentry.r0 transaction = (io.sentry.r0) this.second;
        listener.getClass();
        io.sentry.d2 scopeImpl = (io.sentry.d2) scope;
        synchronized (scopeImpl.n) {
            if (scopeImpl.b == null) {
                ((io.sentry.d2) scope).b(transaction);
            } else {
                listener.d_3.getLogger().log(io.sentry.SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
            }
        }
    }

    /**
     * Ignores the task's result and outcome and always hands the intent to the service's a once
     * the task completes.
     */
    @Override
    public final void onComplete(Task task) {
        EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.first;
        Intent intent = (Intent) this.second;
        enhancedIntentService.a(intent);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 6:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) second;
                    return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                            ? ConnectionHelper.fetchConnection(context, intent).continueWith(new ContinuationAdapter(12), new MultiTypeDispatcher(17)) : task;
                }
            case 7:
                {
                    TaskCache cache = (TaskCache) this.first;
                    String key = (String) second;
                    synchronized (cache) {
                        cache.entries.remove(key);
                        return task;
                    }
                }
            case 8:
                // Chains a second fetch with a zero timeout argument, passing second as the map.
                return ((ConfigFetcher) this.first).fetchWithTimeout(0L, task, (Map) second);
            // Any kind not listed above records the fetch outcome and then returns the task
            // unchanged.
            default:
                handleFetchResult(task);
                return task;
        }
    }

    /**
     * Only kind 15 does anything. It writes the ANR timestamp as decimal text to the
     * last_anr_report file in the cache directory. A null cache path and any write error are
     * logged rather than thrown, and try-with-resources closes the stream in both cases.
     */
    @Override
    public final void accept(Object obj) {
        try {
            boolean autoPlayValue = true;
            switch (this.kind) {
                case 15:
                    {
                        io.sentry.cache.b cache = (io.sentry.android.core.cache.a) this.first;
                        io.sentry.r3 options = (SentryAndroidOptions) this.second;
                        io.sentry.android.core.w hint = (io.sentry.android.core.w) obj;
                        cache.getClass();
                        Long timestamp = hint.a();
                        ILogger logger = options.getLogger();
                        io.sentry.SentryLevel level = io.sentry.SentryLevel.DEBUG;
                        logger.log(level, "Writing last reported ANR marker with timestamp %d", timestamp);
                        io.sentry.r3 cacheOptions = cache.b;
                        String cacheDirPath = cacheOptions.getCacheDirPath();
                        if (cacheDirPath == null) {
                            cacheOptions.getLogger().log(level, "Cache dir path is null, the ANR marker will not be written");
                        } else {
                            File file = new File(cacheDirPath, "last_anr_report");
                            try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                                fileOutputStream.write(String.valueOf(timestamp).getBytes(io.sentry.cache.b.i));
                                fileOutputStream.flush();
                            } catch (Throwable th) {
                                cacheOptions.getLogger().log(io.sentry.SentryLevel.ERROR, "Error writing the ANR marker to the disk", th);
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows anything the body throws with its original type, wrapping nothing.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 2 delegates to DefaultTrackSelector.d with a String argument, and every other kind to
     * DefaultTrackSelector.c with an int array, passing the renderer index, group and support
     * flags unchanged.
     */
    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.kind) {
            case 2:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.first, (String) this.second, rendererIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, rendererIndex, trackGroup, formatSupport);
        }
    }

    /**
     * Kind 0 reports playback parameters and every other kind reports a list, each time for the
     * listener that the ListenerSet passes in.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the method end.
        throw (T) thrown;
    }

    // Moved from ConfigCallback: the emitter body of the RxJava ObservableOnSubscribe role, which
    // ConfigCallback no longer implements and no code in the tree subscribes to.
    public final void subscribe(ObservableKey o) {
        MainPage mainPage = (MainPage) this.first;
        String postId = ((EpisodeItem2) second).postId;
        // A null lookup result cannot be emitted, so it goes to onError instead. A non-null result
        // reaches onNext only while the emitter is not disposed.
        Boolean queryResult = mainPage.getDatabaseHelper().queryById(postId);
        if (queryResult == null) {
            o.onError(ExceptionFactory.create("onNext called with a null value."));
        } else if (!o.isDisposed()) {
            o.downstream.onNext(queryResult);
        }
        if (!o.isDisposed()) {
            try {
                o.downstream.onComplete();
            } finally {
                // The finally block disposes the emitter even when onComplete throws.
                yu0.dispose(o);
            }
        }
    }
}
