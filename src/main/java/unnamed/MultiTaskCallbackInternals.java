/*
 * Holds four untyped slots, first to fourth, plus a type code, and implements several unrelated
 * callback interfaces. Each callback casts the slots to the types it needs and forwards them,
 * together with its own argument. The callbacks cover AppLovin item and activity callbacks routed
 * to static methods of com.applovin.impl.x, a raw SQL query, an ad selector result, a Sentry
 * cached-file directory scan, a Facebook login status and a Volley error retry. Only
 * onErrorResponse reads type. Every other method relies on the slots holding the right objects in
 * the right order, so each instance is usable only by the callback it was built for.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;

import io.sentry.ILogger;

import java.io.File;
import java.util.Map;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into MultiTaskCallback (AppLovin debugger and ad unit callbacks,
 * an event store query, the ad SDK's selector callback, Sentry's cached-envelope directory scan and
 * Facebook's login status callback), and the Volley error handler of the ad statistics loggers (ActionLogger,
 * StatisticsLogger), which retries a failed post once on the fallback endpoint; neither logger nor Volley
 * is in the build. Moved here unchanged when MultiTaskCallback was split by role; only
 * the constructor names follow the new class name. This class is not part of the build.
 */
public final class MultiTaskCallbackInternals implements com.applovin.impl.r.b, com.applovin.impl.ec.a, PlatformServiceClient.CompletedListener, com.elvovia.ad.internal.context.n, BackgroundTask, QueryFunction, Response.ErrorListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slots do not follow parameter order: adUnitInfo goes into second, callback into third
     * and sdk into fourth, which is the order a(lb, dc) reads them back in. The type is fixed at
     * 1.
     */
    public MultiTaskCallbackInternals(com.applovin.impl.x source, com.applovin.impl.sdk.j sdk, com.applovin.impl.z adUnitInfo, com.applovin.impl.a0 callback) {
        this.type = 1;
        this.first = source;
        this.fourth = sdk;
        this.second = adUnitInfo;
        this.third = callback;
    }

    /**
     * The caller must place objects in exactly the slot order the intended callback casts. For
     * Volley errors, type 5 selects the ActionLogger branch and any other value selects the
     * StatisticsLogger branch.
     */
    public MultiTaskCallbackInternals(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void a(com.applovin.impl.lb item, com.applovin.impl.dc cell) {
        // Forwards the stored source, sdk, ad unit and callback along with the clicked item and
        // cell.
        com.applovin.impl.x.a((com.applovin.impl.x) this.first, (com.applovin.impl.sdk.j) this.fourth, (com.applovin.impl.z) this.second, (com.applovin.impl.a0) this.third, item, cell);
    }

    @Override
    public final Object apply(Object obj) {
        EventDao dao = (EventDao) this.first;
        String query = (String) this.second;
        Map map = (Map) this.third;
        PlaylistDao playlistDao = (PlaylistDao) this.fourth;
        Encoding encoding = EventDao.DEFAULT_ENCODING;
        // The argument must be a SQLiteDatabase. The query runs with an empty bind array, so it
        // must be complete SQL. The cursor is read through a ConfigResultCombiner built from the
        // dao, map and playlist dao, and the result is cast to ConfigBundle.
        return (ConfigBundle) EventDao.readCursor(((SQLiteDatabase) obj).rawQuery(query, new String[0]), new ConfigResultCombiner(5, dao, map, playlistDao));
    }

    @Override
    public final void a(com.elvovia.ad.internal.context.q result) {
        ((com.elvovia.ad.internal.adselector.a) this.first).a((com.elvovia.ad.internal.context.e) this.second, (com.elvovia.ad.internal.soundstate.a) this.third, (com.elvovia.ad.internal.adselector.c) this.fourth, result);
    }

    /**
     * Slots hold the logger, the cache path used only in the start and finish messages, the
     * directory processor and the directory to scan. A missing path, a non-directory or a null
     * listing is logged and ends the scan without processing anything.
     */
    public final void processCachedFiles() {
        ILogger logger = (ILogger) this.first;
        String cacheDirPath = (String) this.second;
        io.sentry.p directoryProcessor = (io.sentry.p) this.third;
        File directory = (File) this.fourth;
        logger.log(io.sentry.SentryLevel.DEBUG, "Started processing cached files from %s", cacheDirPath);
        ILogger processorLogger = directoryProcessor.b;
        try {
            processorLogger.log(io.sentry.SentryLevel.DEBUG, "Processing dir. %s", directory.getAbsolutePath());
            if (!directory.exists()) {
                processorLogger.log(io.sentry.SentryLevel.WARNING, "Directory '%s' doesn't exist. No cached events to send.", directory.getAbsolutePath());
            } else if (!directory.isDirectory()) {
                processorLogger.log(io.sentry.SentryLevel.ERROR, "Cache dir %s is not a directory.", directory.getAbsolutePath());
            } else {
                File[] files = directory.listFiles();
                if (files == null) {
                    processorLogger.log(io.sentry.SentryLevel.ERROR, "Cache dir %s is null.", directory.getAbsolutePath());
                } else {
                    File[] filteredFiles = directory.listFiles(new io.sentry.n(directoryProcessor));
                    // The logged count comes from a second, filtered listing (0 if that listing is
                    // null). The loop below walks the unfiltered array and checks each entry
                    // itself.
                    processorLogger.log(io.sentry.SentryLevel.DEBUG, "Processing %d items from cache dir %s", filteredFiles != null ? filteredFiles.length : 0, directory.getAbsolutePath());
                    for (File file : files) {
                        if (!file.isFile()) {
                            processorLogger.log(io.sentry.SentryLevel.DEBUG, "File %s is not a File.", file.getAbsolutePath());
                            continue;
                        }
                        String absolutePath = file.getAbsolutePath();
                        // A path already in this set is skipped. The set is also handed, with the
                        // path, to the io.sentry.o hint passed to the processor.
                        io.sentry.g4 processedPaths = directoryProcessor.d;
                        if (processedPaths.contains(absolutePath)) {
                            processorLogger.log(io.sentry.SentryLevel.DEBUG, "File '%s' has already been processed so it will not be processed again.", absolutePath);
                        } else {
                            io.sentry.transport.q rateLimiter = directoryProcessor.a.g();
                            // An active rate limit for the All category stops the whole scan with
                            // break, so later files wait for a future scan.
                            if (rateLimiter != null && rateLimiter.b(io.sentry.DataCategory.All)) {
                                processorLogger.log(io.sentry.SentryLevel.INFO, "DirectoryProcessor, rate limiting active.");
                                break;
                            }
                            processorLogger.log(io.sentry.SentryLevel.DEBUG, "Processing file: %s", absolutePath);
                            directoryProcessor.c(file, HintFactory.create(new io.sentry.o(directoryProcessor.c, directoryProcessor.b, absolutePath, processedPaths)));
                            // Pauses 100 ms after each processed file, so 50 files take at least 5
                            // seconds. An interrupt during the pause lands in the Throwable catch
                            // and ends the loop.
                            Thread.sleep(100L);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure stops the remaining files, but the finish message below is still logged.
            processorLogger.log(io.sentry.SentryLevel.ERROR, e, "Failed processing '%s'", directory.getAbsolutePath());
        }
        logger.log(io.sentry.SentryLevel.DEBUG, "Finished processing cached files from %s", cacheDirPath);
    }

    @Override
    public final void completed(Bundle bundle) {
        // Forwards the four stored values and the returned bundle to LoginManager.a.
        LoginManager.a((String) this.first, (LoginLogger) this.second, (LoginStatusCallback) this.third, (String) this.fourth, bundle);
    }

    @Override
    public final void a(Activity activity) {
        // Here first holds a cell and fourth the sdk, so this instance must come from the general
        // constructor. An activity of any other class fails the cast.
        com.applovin.impl.x.b((com.applovin.impl.dc) this.first, (com.applovin.impl.z) this.second, (com.applovin.impl.a0) this.third, (com.applovin.impl.sdk.j) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Types 6, 7 and the default run identical StatisticsLogger code; only type 5 uses
        // ActionLogger with a fixed primary endpoint.
        switch (this.type) {
            case 5: {
                String url = (String) this.first;
                ActionLogger actionLogger = (ActionLogger) this.second;
                Context context = (Context) this.third;
                JSONObject payload = (JSONObject) this.fourth;
                // Each captured value and the error are passed to
                // Preconditions2.checkNotNullParameter before use.
                Preconditions2.checkNotNullParameter(url, "$url");
                Preconditions2.checkNotNullParameter(actionLogger, "this$0");
                Preconditions2.checkNotNullParameter(context, "$context");
                Preconditions2.checkNotNullParameter(volleyError, "error");
                volleyError.getMessage();
                // Retry once against the fallback endpoint when the primary one fails
                if (Preconditions2.areEqual(url, "https://actionlog-api.example/prod/iaastatistics/actionlog")) {
                    actionLogger.postJson(context, "https://actionlog-fallback.example/prod/iaastatistics/actionlog", payload);
                }
                return;
            }
            case 6: {
                String url = (String) this.first;
                StatisticsLogger statisticsLogger = (StatisticsLogger) this.second;
                Context context = (Context) this.third;
                JSONObject payload = (JSONObject) this.fourth;
                Preconditions2.checkNotNullParameter(url, "$url");
                Preconditions2.checkNotNullParameter(statisticsLogger, "this$0");
                Preconditions2.checkNotNullParameter(context, "$context");
                Preconditions2.checkNotNullParameter(volleyError, "error");
                volleyError.getMessage();
                // The retry happens only when the failing url equals the logger's primary url, so
                // a failed fallback post ends here with no third attempt.
                if (Preconditions2.areEqual(url, statisticsLogger.getPrimaryUrl())) {
                    statisticsLogger.postJson(context, statisticsLogger.getFallbackUrl(), payload);
                }
                return;
            }
            case 7: {
                String url = (String) this.first;
                StatisticsLogger statisticsLogger = (StatisticsLogger) this.second;
                Context context = (Context) this.third;
                JSONObject payload = (JSONObject) this.fourth;
                Preconditions2.checkNotNullParameter(url, "$url");
                Preconditions2.checkNotNullParameter(statisticsLogger, "this$0");
                Preconditions2.checkNotNullParameter(context, "$context");
                Preconditions2.checkNotNullParameter(volleyError, "error");
                volleyError.getMessage();
                // Same rule as type 6: only a failure on the primary url is re-posted, to the
                // fallback url.
                if (Preconditions2.areEqual(url, statisticsLogger.getPrimaryUrl())) {
                    statisticsLogger.postJson(context, statisticsLogger.getFallbackUrl(), payload);
                }
                return;
            }
            default: {
                String url = (String) this.first;
                StatisticsLogger statisticsLogger = (StatisticsLogger) this.second;
                Context context = (Context) this.third;
                JSONObject payload = (JSONObject) this.fourth;
                Preconditions2.checkNotNullParameter(url, "$url");
                Preconditions2.checkNotNullParameter(statisticsLogger, "this$0");
                Preconditions2.checkNotNullParameter(context, "$context");
                Preconditions2.checkNotNullParameter(volleyError, "error");
                volleyError.getMessage();
                // Same primary-only retry, for any type not matched above.
                if (Preconditions2.areEqual(url, statisticsLogger.getPrimaryUrl())) {
                    statisticsLogger.postJson(context, statisticsLogger.getFallbackUrl(), payload);
                }
                return;
            }
        }
    }


}
