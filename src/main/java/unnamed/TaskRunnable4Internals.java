/*
 * Runs one of several library callbacks, chosen by taskType, with four arguments fixed at
 * construction. Most cases cast the slots and hand them straight to one library method. The rest
 * carry their own logic: scheduling an event through a named backend and a critical section (11),
 * writing login-token cookies into the WebView cookie store (16), starting a file observer under a
 * lock (17), hooking a window's first draw (18), and drawing a view for a screenshot while a latch
 * holds a waiting thread (19). A taskType with no case, such as 1 or 13, makes run do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.elvovia.ad.internal.C;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.data.model.Cooky;

import io.sentry.ILogger;
import io.sentry.android.core.EnvelopeFileObserverIntegration;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
/**
 * Library-internal cases that R8 merged into TaskRunnable4 (media3 and ExoPlayer 2 event forwarding, AppLovin ad
 * views and image loading, Facebook's suggested events, the ad module's context and selector, the transport
 * scheduler's critical section, the login SDK's token cookies, Sentry's file observer, first-draw watch and
 * screenshot). Moved here unchanged when TaskRunnable4 came into the build; only the class name follows. Nothing in
 * the app constructs these cases. This class is not part of the build.
 */
public final class TaskRunnable4Internals implements Runnable {

    /**
     * Selects the branch of run. Only 0, 2 to 12 and 16 to 19 have a case; any other value leaves
     * run without effect.
     */
    public final int taskType;

    /**
     * The four argument slots are untyped and each case gives them its own meaning. A slot holding
     * the wrong type for its kind fails with ClassCastException only when run executes, not at
     * construction.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Media3 case: the dispatcher's field, the period id and the load data go to the
                // listener in one call on whatever thread runs this task.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) this.firstArg;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.secondArg;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.thirdArg;
                MediaLoadData loadData = (MediaLoadData) this.fourthArg;
                listener.k(dispatcher.a, periodId, loadData);
                break;
            }
            case 2:
                // Cases 2 to 10 only cast the slots into one call each, in the callee's parameter
                // order rather than slot order. Case 6 passes the second slot last, and case 4
                // passes the third slot uncast.
                com.applovin.impl.d5.a((com.applovin.impl.d5) this.firstArg, (com.applovin.impl.adview.a) this.secondArg, (Activity) this.thirdArg, (String) this.fourthArg);
                break;
            case 3:
                com.applovin.impl.gc.z((AppLovinAdViewEventListener) this.firstArg, (AppLovinAd) this.secondArg, (AppLovinAdView) this.thirdArg, (AppLovinAdViewDisplayErrorCode) this.fourthArg);
                break;
            case 4: {
                com.applovin.impl.ma manager = (com.applovin.impl.ma) this.firstArg;
                com.applovin.impl.la listener = (com.applovin.impl.la) this.secondArg;
                List list = (List) this.fourthArg;
                com.applovin.impl.ma.a(manager, listener, this.thirdArg, list);
                break;
            }
            case 5:
                ImageViewUtils.h((com.applovin.impl.sdk.j) this.firstArg, (String) this.secondArg, (ImageView) this.thirdArg, (Uri) this.fourthArg);
                break;
            case 6: {
                com.applovin.impl.tb controller = (com.applovin.impl.tb) this.firstArg;
                ViewGroup container = (ViewGroup) this.secondArg;
                com.applovin.impl.tb.d(controller, (Context) this.thirdArg, (AppLovinFullscreenAdViewObserver) this.fourthArg, container);
                break;
            }
            case 7:
                com.applovin.impl.v.a((com.applovin.impl.v) this.firstArg, (com.applovin.impl.v.b) this.secondArg, (String) this.thirdArg, (String) this.fourthArg);
                break;
            case 8:
                ViewOnClickListener.a((JSONObject) this.firstArg, (String) this.secondArg, (ViewOnClickListener) this.thirdArg, (String) this.fourthArg);
                break;
            case 9:
                ((C) this.firstArg).a((com.elvovia.ad.internal.context.f) this.secondArg, (com.elvovia.ad.internal.context.e) this.thirdArg, (com.elvovia.ad.internal.s) this.fourthArg);
                break;
            case 10:
                ((com.elvovia.ad.internal.adselector.a) this.firstArg).a((List) this.secondArg, (com.elvovia.ad.internal.context.j) this.thirdArg, (com.elvovia.ad.internal.adselector.c) this.fourthArg);
                break;
            case 11: {
                // Scheduling case: the callback gets null on success and the exception otherwise,
                // so the result reaches callers only through it, never from run.
                EventScheduler scheduler = (EventScheduler) this.firstArg;
                EventContext eventContext = (EventContext) this.secondArg;
                ScheduleCallback callback = (ScheduleCallback) this.thirdArg;
                EventData event = (EventData) this.fourthArg;
                Logger logger = EventScheduler.LOGGER;
                try {
                    EventBackend backend = scheduler.backendRegistry.getBackend(((EventContextImpl) eventContext).backendName);
                    // An unknown backend name is reported, not thrown: a warning is logged and the
                    // callback gets an IllegalArgumentException naming the backend, e.g.
                    // "Transport backend 'x' is not registered".
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", ((EventContextImpl) eventContext).backendName);
                        logger.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event before it is queued, so the task below
                        // carries the decorated result, not the event passed in.
                        EventData decorated = ((EventBackendImpl) backend).decorate(event);
                        CriticalSectionGuard guard = scheduler.guard;
                        SchedulerTask task = new SchedulerTask(1, scheduler, eventContext, decorated);
                        ((CriticalSectionGuardImpl) guard).runCriticalSection(task);
                        callback.onScheduled(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                }
                break;
            }
            case 12:
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.a((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.firstArg, (com.google.android.exoplayer2.source.MediaSourceEventListener) this.secondArg, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.thirdArg, (com.google.android.exoplayer2.source.MediaLoadData) this.fourthArg);
                break;
            case 16: {
                // Cookie case: the second slot is the kind of token change, the third the access
                // token, and the fourth a holder shared by every cookie write's result callback.
                // The first slot is not read here.
                TokenUpdateType state = (TokenUpdateType) this.secondArg;
                String str = (String) this.thirdArg;
                BooleanHolder withoutError = (BooleanHolder) this.fourthArg;
                try {
                    // Third-party cookies are enabled through a new WebView built on the SDK
                    // context, and cookies are accepted, before any cookie is written.
                    CookieManager instance = CookieManager.getInstance();
                    instance.setAcceptThirdPartyCookies(new WebView(LoginSdk.getContext()), true);
                    instance.setAcceptCookie(true);
                    instance.acceptCookie();
                    for (Cooky cooky : LoginSdk.getConfig().getMBID_TOKEN_DOMAIN_LIST().getCookies()) {
                        boolean g;
                        // LOGIN and LOGOUT write cookies tied to either a token change or a
                        // login-status change; REFRESH writes only token-change cookies. A null
                        // state throws NullPointerException at the switch, which the catch below
                        // absorbs.
                        switch (state) {
                            case LOGIN:
                            case LOGOUT:
                                g = Checks.areEqual(cooky.getEvent(), CookieEvent.ON_TOKEN_CHANGED.getValue())
                                        || Checks.areEqual(cooky.getEvent(), CookieEvent.ON_LOGIN_STATUS_CHANGED.getValue());
                                break;
                            case REFRESH:
                                g = Checks.areEqual(cooky.getEvent(), CookieEvent.ON_TOKEN_CHANGED.getValue());
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }

                        if (g) {
                            // The placeholder value is replaced by the current token
                            String value2 = Checks.areEqual(cooky.getValue(), "{{access_token}}") ? str : cooky.getValue();
                            cooky.getDomain();
                            cooky.getKey();
                            // Each cookie is set for its domain as "key=value". For example, key
                            // "token" with value "{{access_token}}" and access token "abc" gives
                            // "token=abc". Each write gets its own kind-0 CookieResultCallback
                            // over the same holder.
                            CookieManager.getInstance().setCookie(cooky.getDomain(), cooky.getKey() + "=" + value2, new CookieResultCallback(withoutError, 0));
                        }
                    }
                    // After all writes are queued, flush asks the cookie store to write the
                    // cookies to persistent storage.
                    instance.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 17: {
                EnvelopeFileObserverIntegration integration = (EnvelopeFileObserverIntegration) this.firstArg;
                io.sentry.g0 hub = (io.sentry.g0) this.secondArg;
                io.sentry.r3 options = (io.sentry.r3) this.thirdArg;
                String path = (String) this.fourthArg;
                // The test of d and the call to c run under one lock on f. No other block
                // synchronized on f can run between them, and the call is skipped while d is set.
                synchronized (integration.f) {
                    if (!integration.d) {
                        integration.c(hub, options, path);
                    }
                }
                break;
            }
            case 18: {
                Window window = (Window) this.firstArg;
                Window.Callback callback = (Window.Callback) this.secondArg;
                Runnable onDraw = (Runnable) this.thirdArg;
                io.sentry.android.core.z buildInfo = (io.sentry.android.core.z) this.fourthArg;
                // peekDecorView returns null while the window has no decor view yet. In that case
                // neither the callback nor the first-draw watcher is installed, so nothing fires
                // for this window.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    // The window callback is swapped before the watcher is registered on the decor
                    // view.
                    window.setCallback(callback);
                    FirstDrawWatcher.register(decorView, onDraw, buildInfo);
                }
                break;
            }
            case 19: {
                View view = (View) this.firstArg;
                Canvas canvas = (Canvas) this.secondArg;
                ILogger logger = (ILogger) this.thirdArg;
                CountDownLatch latch = (CountDownLatch) this.fourthArg;
                try {
                    // Screenshot case: the view draws itself into the canvas the caller supplied,
                    // so the pixels land wherever that canvas draws.
                    view.draw(canvas);
                } catch (Throwable e) {
                    logger.log(io.sentry.SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e);
                } finally {
                    // countDown sits in finally so a thread waiting on the latch is released
                    // whether drawing succeeds or throws; without it a failed draw would leave
                    // that thread blocked.
                    latch.countDown();
                }
                break;
            }
        }
    }
    /**
     * The arguments are stored exactly as given, with no checks. taskType comes last in the
     * parameter list but decides how run reads the other four.
     */
    public TaskRunnable4Internals(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}

