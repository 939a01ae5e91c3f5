/*
 * A Runnable that holds a kind number, a target and an argument, and on run() does the one piece
 * of Sentry work that the kind selects. Kind 0 gzips an envelope and posts it over HTTP to the
 * spotlight address. Kinds 1 to 5 update transport, lifecycle, app-start and frame-metrics
 * objects. Kinds 6 to 10 hand scope data for a file under ".scope-cache" to io.sentry.cache.a, or
 * run a serialization task. The three final fields are set once by the constructor and are read
 * only by run() and a(), which cast them to the types the chosen branch needs.
 */
package io.sentry;

import android.app.Application;

import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.SentryPerformanceProvider;
import io.sentry.android.core.TempSensorBreadcrumbsIntegration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

/**
 * Sentry-internal cases that the shrinker merged into TargetArgumentRunnable (spotlight envelope upload,
 * transport and lifecycle integrations, the app-start provider, frame metrics, the scope cache writes). Moved here
 * unchanged when TargetArgumentRunnable came into the build; only the class name follows. Nothing in the app
 * constructs these cases. This class is not part of the build.
 */
public final class TargetArgumentRunnableInternals implements Runnable {
    /**
     * Final, so a given instance always runs the same branch however often run() is called.
     */
    public final int b_3;
    public final Object c_2;
    public final Object d;

    /**
     * Case 4's body. The read of integration.g and the call to integration.a both happen inside
     * one block synchronized on integration.h, so they cannot interleave with other code that
     * locks the same object.
     */
    private final void a() {
        TempSensorBreadcrumbsIntegration integration = (TempSensorBreadcrumbsIntegration) c_2;
        r3 options = (r3) d;
        synchronized (integration.h) {
            if (!integration.g) {
                integration.a(options);
            }
        }
    }

    @Override
    public final void run() {
        switch (b_3) {
        case 0: {
            SpotlightIntegration spotlightIntegration = (SpotlightIntegration) c_2;
            s2 envelope = (s2) d;
            spotlightIntegration.getClass();
            // This outer try catches failures in building the connection. It also catches anything
            // thrown from the finally block below, and logs it at ERROR as a connection error.
            try {

                r3 options = spotlightIntegration.b;
                // With no options, no connection is opened; the exception goes straight to the
                // outer catch.
                if (options == null) {
                    throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                }

                // The options' spotlight URL wins when it is set; otherwise io.sentry.util.f.a
                // picks one of the two fixed local addresses.
                HttpURLConnection connection = SpotlightIntegration.a(options.getSpotlightConnectionUrl() != null ?
                        spotlightIntegration.b.getSpotlightConnectionUrl() :
                        io.sentry.util.f.a ?
                                "http://10.0.2.2:8969/stream" :
                                "http://localhost:8969/stream");

                // Resources close in reverse order, so the GZIP stream closes first and writes its
                // trailer into the connection's stream before the response code is read in the
                // finally block.
                try (OutputStream outputStream = connection.getOutputStream(); OutputStream gzippedStream = new GZIPOutputStream(outputStream)) {
                    spotlightIntegration.b.getSerializer().r(envelope, gzippedStream);
                } catch (Throwable throwable) {
                    spotlightIntegration.c.log(SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", throwable);
                } finally {
                    // The response code is read even when serialization failed. If reading it
                    // throws, the inner finally still disconnects, and the outer catch logs the
                    // exception.
                    try {
                        int responseCode = connection.getResponseCode();
                        spotlightIntegration.c.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                        try {
                            // An IOException here is ignored, so a failure to close the response
                            // stream neither skips disconnect() nor reaches the outer log.
                            connection.getInputStream().close();
                        } catch (IOException ignored) {
                        }
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {

                spotlightIntegration.c.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
            }
        }
            break;
        case 1: {
            io.sentry.android.core.b owner = (io.sentry.android.core.b) c_2;
            io.sentry.transport.i transport = (io.sentry.transport.i) d;
            owner.getClass();

            owner.j = transport.m();
            owner.k.set(false);
        }
            break;
        case 2: {
            AppLifecycleIntegration appLifecycleIntegration = (AppLifecycleIntegration) c_2;
            g0 param = (g0) d;
            appLifecycleIntegration.a(param);
        }
            break;
        case 3: {
            io.sentry.android.core.s0 lifecycleCallbacks = (io.sentry.android.core.s0) c_2;
            AtomicBoolean transactionFinished = (AtomicBoolean) d;
            lifecycleCallbacks.getClass();

            // compareAndSet lets exactly one caller per AtomicBoolean run this block, even when
            // several calls race or the same flag is passed again.
            if (transactionFinished.compareAndSet(false, true)) {
                SentryPerformanceProvider contentProvider = lifecycleCallbacks.f;
                synchronized (contentProvider) {

                    io.sentry.android.core.performance.c appStartMetrics = io.sentry.android.core.performance.c.c();
                    appStartMetrics.c.e();
                    appStartMetrics.b_3.e();
                    Application application = contentProvider.c_2;
                    // Unregistering needs both the provider's application and its callbacks
                    // object; if either is null, the metrics are still updated but nothing is
                    // unregistered.
                    if (application != null) {
                        io.sentry.android.core.s0 registeredCallbacks = contentProvider.d;
                        if (registeredCallbacks != null) {
                            application.unregisterActivityLifecycleCallbacks(registeredCallbacks);
                        }
                    }
                }
            }
        }
            break;
        case 4:
            a();
            break;
        case 5: {
            io.sentry.android.core.internal.util.i frameMetricsCollector = (io.sentry.android.core.internal.util.i) c_2;
            ILogger logger = (ILogger) d;
            frameMetricsCollector.getClass();
            try {
                // Choreographer.getInstance() throws on a thread without a Looper. The error is
                // logged and frameMetricsCollector.l keeps its old value.
                frameMetricsCollector.l = android.view.Choreographer.getInstance();
            } catch (Throwable throwable) {

                logger.log(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", throwable);
            }
        }
            break;
        case 6: {
            io.sentry.cache.e cache = (io.sentry.cache.e) c_2;
            a4 span = (a4) d;
            // A null span goes to io.sentry.cache.a.a with the same folder and file name instead
            // of to d. Case 8 treats a null transaction the same way.
            if (span == null) {
                io.sentry.cache.a.a(cache.a_4, ".scope-cache", "trace.json");
            } else {
                io.sentry.cache.a.d(cache.a_4, span, ".scope-cache", "trace.json");
            }
        }
            break;
        case 7: {
            io.sentry.cache.e cache = (io.sentry.cache.e) c_2;
            Collection breadcrumbs = (Collection) d;
            io.sentry.cache.a.d(cache.a_4, breadcrumbs, ".scope-cache", "breadcrumbs.json");
        }
            break;
        case 8: {
            io.sentry.cache.e cache = (io.sentry.cache.e) c_2;
            String transaction = (String) d;
            if (transaction == null) {
                io.sentry.cache.a.a(cache.a_4, ".scope-cache", "transaction.json");
            } else {
                io.sentry.cache.a.d(cache.a_4, transaction, ".scope-cache", "transaction.json");
            }
        }
            break;
        case 9: {
            io.sentry.cache.e cache = (io.sentry.cache.e) c_2;
            Runnable task = (Runnable) d;
            cache.getClass();
            // Any Throwable from the task is logged here, so it never escapes run() into the
            // thread that executes it.
            try {
                task.run();
            } catch (Throwable throwable) {

                cache.a_4.getLogger().log(SentryLevel.ERROR, "Serialization task failed", throwable);
            }
        }
            break;
        case 10: {
            io.sentry.cache.e cache = (io.sentry.cache.e) c_2;
            io.sentry.protocol.c contexts = (io.sentry.protocol.c) d;
            io.sentry.cache.a.d(cache.a_4, contexts, ".scope-cache", "contexts.json");
        }
            break;
        }
    }

    /**
     * kind selects the branch in run(). target and argument must have the types that branch casts
     * to, or run() throws ClassCastException. A kind outside 0 to 10 does nothing here.
     */
    public TargetArgumentRunnableInternals(int kind, Object target, Object argument) {
        this.b_3 = kind;
        this.c_2 = target;
        this.d = argument;
    }
}
