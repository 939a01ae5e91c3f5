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

/** Runs one of several deferred tasks, chosen by {@link #taskType}, with up to four arguments. */
public final class TaskRunnable4 implements Runnable {

    public final int taskType;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    @Override
    public final void run() {
        // Each case casts the four arguments to its own types in its own order, so a taskType
        // paired with other arguments throws ClassCastException.
        switch (this.taskType) {
            case 0: {
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) this.firstArg;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.secondArg;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) this.thirdArg;
                MediaLoadData loadData = (MediaLoadData) this.fourthArg;
                listener.k(dispatcher.a, periodId, loadData);
                break;
            }
            case 1:
                RoomListFragment.handleRoomEntry((RoomListFragment) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg);
                break;
            case 2:
                com.applovin.impl.d5.a((com.applovin.impl.d5) this.firstArg, (com.applovin.impl.adview.a) this.secondArg, (Activity) this.thirdArg, (String) this.fourthArg);
                break;
            case 3:
                com.applovin.impl.gc.z((AppLovinAdViewEventListener) this.firstArg, (AppLovinAd) this.secondArg, (AppLovinAdView) this.thirdArg, (AppLovinAdViewDisplayErrorCode) this.fourthArg);
                break;
            case 4: {
                com.applovin.impl.ma manager = (com.applovin.impl.ma) this.firstArg;
                com.applovin.impl.la listener = (com.applovin.impl.la) this.secondArg;
                List list = (List) this.fourthArg;
                // thirdArg is passed uncast, and the list comes last, unlike the field order.
                com.applovin.impl.ma.a(manager, listener, this.thirdArg, list);
                break;
            }
            case 5:
                ImageViewUtils.h((com.applovin.impl.sdk.j) this.firstArg, (String) this.secondArg, (ImageView) this.thirdArg, (Uri) this.fourthArg);
                break;
            case 6: {
                com.applovin.impl.tb controller = (com.applovin.impl.tb) this.firstArg;
                ViewGroup container = (ViewGroup) this.secondArg;
                // The container, given second, is passed last.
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
                EventScheduler scheduler = (EventScheduler) this.firstArg;
                EventContext eventContext = (EventContext) this.secondArg;
                ScheduleCallback callback = (ScheduleCallback) this.thirdArg;
                EventData event = (EventData) this.fourthArg;
                Logger logger = EventScheduler.LOGGER;
                try {
                    EventBackend backend = scheduler.backendRegistry.getBackend(((EventContextImpl) eventContext).backendName);
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", ((EventContextImpl) eventContext).backendName);
                        logger.warning(message);
                        // Every path reports to the callback exactly as reached: this exception
                        // for an unregistered backend name, null once the task has run in the
                        // critical section, or the caught exception.
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event before the guarded task is built, so the
                        // task only ever sees the decorated form.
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
                // Same forwarding as case 0, for the exoplayer2 types.
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.a((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.firstArg, (com.google.android.exoplayer2.source.MediaSourceEventListener) this.secondArg, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) this.thirdArg, (com.google.android.exoplayer2.source.MediaLoadData) this.fourthArg);
                break;
            case 13: {
                WebView webView = (ACPSWebView) this.firstArg;
                String key = (String) this.secondArg;
                JSONArray actions = (JSONArray) this.thirdArg;
                JSONObject info = (JSONObject) this.fourthArg;
                try {
                    // The key is quoted into a JavaScript string literal; actions and info go in
                    // as their JSON text, which JavaScript also accepts, e.g. ("k", [1], {"a":2}).
                    webView.loadUrl("javascript:checkPerformActionIfNeedByTrigger(" + JSONObject.quote(key) + ", " + actions + ", " + info + ")");
                } catch (Exception e) {
                    // Failures are only printed; nothing is retried or passed back to the caller.
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                Object value = this.firstArg;
                WebView webView = (ACPSWebView) this.secondArg;
                String key = (String) this.thirdArg;
                String jsonString = (String) this.fourthArg;
                try {
                    if (value instanceof String) {
                        // Strings are quoted, while any other value is inserted through its
                        // toString, so numbers, booleans and JSON objects arrive as JavaScript
                        // literals; jsonString must already be valid JavaScript.
                        webView.loadUrl("javascript:setVariable(" + JSONObject.quote(key) + ", " + JSONObject.quote((String) value) + ", " + jsonString + ")");
                    } else {
                        webView.loadUrl("javascript:setVariable(" + JSONObject.quote(key) + ", " + value + ", " + jsonString + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                WebView webView = (ACPSWebView) this.firstArg;
                String key = (String) this.secondArg;
                JSONObject info = (JSONObject) this.thirdArg;
                String cta = (String) this.fourthArg;
                try {
                    // Both key and cta are quoted; info goes in as JSON text.
                    webView.loadUrl("javascript:didReactOnDialogActionByTrigger(" + JSONObject.quote(key) + ", " + info + ", " + JSONObject.quote(cta) + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16: {
                TokenUpdateType state = (TokenUpdateType) this.secondArg;
                String str = (String) this.thirdArg;
                BooleanHolder withoutError = (BooleanHolder) this.fourthArg;
                try {
                    CookieManager instance = CookieManager.getInstance();
                    // A new WebView from the login SDK context is built only to pass to this call.
                    instance.setAcceptThirdPartyCookies(new WebView(LoginSdk.getContext()), true);
                    instance.setAcceptCookie(true);
                    instance.acceptCookie();
                    for (Cooky cooky : LoginSdk.getConfig().getMBID_TOKEN_DOMAIN_LIST().getCookies()) {
                        boolean g;
                        // LOGIN and LOGOUT write cookies tied to either event; REFRESH writes only
                        // those tied to token changes.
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
                                // If reached, this throw lands in the catch below, so no later
                                // cookies are written and the flush is skipped.
                                throw new NoWhenBranchMatchedException();
                        }

                        if (g) {
                            // The placeholder value is replaced by the current token
                            String value2 = Checks.areEqual(cooky.getValue(), "{{access_token}}") ? str : cooky.getValue();
                            cooky.getDomain();
                            cooky.getKey();
                            // The cookie text is "key=value", e.g. key "t" and token "abc" give
                            // "t=abc"; every result reports to the same withoutError holder.
                            CookieManager.getInstance().setCookie(cooky.getDomain(), cooky.getKey() + "=" + value2, new CookieResultCallback(withoutError, 0));
                        }
                    }
                    // Flushed once, after the loop, so every cookie set above is persisted
                    // together.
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
                // The check and the call run under one lock, so they cannot interleave with other
                // code synchronized on integration.f.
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
                View decorView = window.peekDecorView();
                // peekDecorView does not create the decor view; if none exists yet, the callback
                // is not installed and no first-draw watch is registered.
                if (decorView != null) {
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
                    view.draw(canvas);
                } catch (Throwable e) {
                    logger.log(io.sentry.SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e);
                } finally {
                    // Counted down in finally so a thread waiting on the latch is released even
                    // when drawing throws.
                    latch.countDown();
                }
                break;
            }
            case 20: {
                MainPage mainPage = (MainPage) this.firstArg;
                String ytId = (String) this.secondArg;
                String alias = (String) this.thirdArg;
                String artist = (String) this.fourthArg;
                JSONObject object = new JSONObject();
                try {
                    object.put("ytId", ytId);
                    // Alias and artist are URL-encoded as UTF-8 while ytId is not, e.g. "My Song"
                    // becomes "My+Song".
                    object.put("alias", URLEncoder.encode(alias, "utf-8"));
                    object.put("artist", URLEncoder.encode(artist, "utf-8"));
                } catch (JSONException | UnsupportedEncodingException ex) {}
                MixerBoxUtils.sendTraceEvent(mainPage, "SetSongAlias", object);
                break;
            }
            case 21: {
                Context context = (Context) this.firstArg;
                String from = (String) this.secondArg;
                EmailAuthorizationModel model = (EmailAuthorizationModel) this.thirdArg;
                AuthResultCallback callback = (AuthResultCallback) this.fourthArg;
                ApiHelper.enqueue(ApiHelper.buildEmailAuthRequest(model), new EmailAuthCallback(context, from, model, callback));
                // Doubled as soon as the request is queued, before any response arrives, and no
                // cap is applied here: 1000 becomes 2000, then 4000 on the next run.
                EmailAuthState.retryDelay *= 2;
                break;
            }
            case 22: {
                Context context = (Context) this.firstArg;
                String episodeId = (String) this.secondArg;
                String podcastId = (String) this.thirdArg;
                String targetEpisodeId = (String) this.fourthArg;
                // Any exception silently ends the remaining steps, so some lists may already be
                // updated when navigation is never reached.
                try {
                    // The toast is shown for any context; the list updates and navigation below
                    // need a MainPage.
                    MixerBoxUtils.showToast(context, context.getResources().getString(R.string.episode_msg_sent), 1);
                    if (context instanceof MainPage) {
                        final Fragment g2 = ((MainPage) context).pageState.getCurrentFragment();
                        if (g2 instanceof PodcastShowFragment) {
                            final PodcastShowFragment podcastFragment = (PodcastShowFragment) g2;
                            for (final ListItem next : (ArrayList<ListItem>) podcastFragment.items) {
                                if (next instanceof EpisodeItem2) {
                                    final EpisodeItem2 episode = (EpisodeItem2) next;
                                    if (episodeId.equals(episode.episodeId)) {
                                        episode.incrementCommentCount();
                                    }
                                }
                            }
                            podcastFragment.adapterSource.setItems(podcastFragment.items);
                        }
                        if (g2 instanceof EpisodeListFragment) {
                            final EpisodeListFragment g3 = (EpisodeListFragment) g2;
                            ArrayList episodes = g3.items;
                            for (final ListItem next2 : (ArrayList<ListItem>) episodes) {
                                if (next2 instanceof EpisodeItem2) {
                                    final EpisodeItem2 v2 = (EpisodeItem2) next2;
                                    if (episodeId.equals(v2.episodeId)) {
                                        v2.incrementCommentCount();
                                    }
                                }
                            }
                            g3.adapter.setItems(episodes);
                        }
                        // Within the same podcast the episode is shown in place; otherwise a new
                        // podcast page is opened, aimed at the target episode.
                        if (g2 instanceof PodcastShowFragment && ((PodcastShowFragment) g2).podcastId.equals(podcastId)) {
                            ((PodcastShowFragment) g2).redirectFrom = "commentPrompt";
                            ((PodcastShowFragment) g2).resolveEpisodeGuid(context, targetEpisodeId, false);
                        }
                        else {
                            final MainPage mainPage = (MainPage) context;
                            final PodcastShowFragment newFragment = new PodcastShowFragment();
                            newFragment.setPodcastId(podcastId);
                            newFragment.sourceType = IdentifierType.MB_GUID.ordinal();
                            newFragment.redirectFrom = "commentPrompt";
                            newFragment.pendingGuid = targetEpisodeId;
                            mainPage.showPodcastInfoFragment(newFragment);
                        }
                        // The standalone episode list is updated only while its fragment is
                        // attached.
                        if (((MainPage) context).episodeFragment != null && ((MainPage) context).episodeFragment.isAdded()) {
                            for (final ListItem item : (ArrayList<ListItem>) ((MainPage) context).episodeFragment.items) {
                                if (item instanceof EpisodeItem2) {
                                    final EpisodeItem2 v3 = (EpisodeItem2) item;
                                    if (episodeId.equals(v3.episodeId)) {
                                        v3.incrementCommentCount();
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception ex) {}
                break;
            }
            case 23: {
                PodcastResponseHandler handler = (PodcastResponseHandler) this.firstArg;
                Response response = (Response) this.secondArg;
                String loadedId = (String) this.thirdArg;
                Context context = (Context) this.fourthArg;
                PodcastShowFragment fragment = handler.fragment;
                // Callbacks arriving after the fragment is detached are dropped, including the
                // toast and hiding the loading view.
                if (fragment.isAdded()) {
                    // A null response means the load failed; it gets the try-again toast below
                    // instead.
                    if (response != null) {
                        fragment.onDataLoaded(loadedId);
                    }
                    if (response != null) {
                        if (fragment.pendingSubscription) {
                            String url = fragment.membershipUrl;
                            if (url != null && !url.isEmpty()) {
                                try {
                                    String pageUrl = fragment.membershipUrl;
                                    JSONObject params = fragment.subscriptionParams;
                                    if (params != null) {
                                        Iterator<String> iterator = params.keys();
                                        while (iterator.hasNext()) {
                                            String name = iterator.next();
                                            // Each parameter is appended as "&name=value", so
                                            // subscriptionUrl must already hold a query; e.g.
                                            // "p?a=1" with {b:"2"} becomes "p?a=1&b=2".
                                            pageUrl = pageUrl + "&" + name + "=" + fragment.subscriptionParams.optString(name);
                                        }
                                    }
                                    Dialog dialog = UiHelper.createWebDialog(context, pageUrl, context.getResources().getString(R.string.close_page),
                                            fragment.podcastId, fragment.title, fragment.redirectFrom);
                                    ((Activity) context).isFinishing();
                                    // The dialog is skipped for a finishing activity, but the
                                    // click event below is still logged.
                                    if (!((Activity) context).isFinishing()) {
                                        dialog.show();
                                    }
                                    JSONObject object = new JSONObject();
                                    object.put("mbId", fragment.podcastId);
                                    object.put("podcastId", fragment.podcastId);
                                    object.put("subscriptionUrl", fragment.membershipUrl);
                                    object.put("podcastName", fragment.title);
                                    object.put("redirectFrom", fragment.redirectFrom);
                                    MixerBoxUtils.sendTraceEvent(context, "clickSponsorPodcast", object);
                                } catch (Exception e) {
                                    e.getMessage();
                                    CrashReporter.getInstance().recordException(e);
                                }
                                // Cleared even when building the dialog failed, so a pending
                                // subscription with a non-empty URL is attempted only once.
                                fragment.pendingSubscription = false;
                            }
                        }
                    } else {
                        MixerBoxUtils.showToast(context, context.getString(R.string.try_again), 1);
                    }
                    // 8 is View.GONE; the loading view is hidden on success and failure alike.
                    fragment.progressBar.setVisibility(8);
                }
                break;
            }
            case 24: {
                // Same handling as case 23, without the subscription step.
                PodcastResponseHandler handler = (PodcastResponseHandler) this.firstArg;
                Response response = (Response) this.secondArg;
                String loadedId = (String) this.thirdArg;
                Context context = (Context) this.fourthArg;
                PodcastShowFragment fragment = handler.fragment;
                if (fragment.isAdded()) {
                    if (response != null) {
                        fragment.onDataLoaded(loadedId);
                    }
                    if (response == null) {
                        MixerBoxUtils.showToast(context, context.getString(R.string.try_again), 1);
                    }
                    fragment.loadingView.setVisibility(8);
                }
                break;
            }
            case 25: {
                SongListTask task = (SongListTask) this.firstArg;
                ArrayList songs = (ArrayList) this.secondArg;
                LoadCallback callback = (LoadCallback) this.thirdArg;
                MainPage mainPage = (MainPage) this.fourthArg;
                ((SongFragment) task.fragment).setSongs(songs);
                // The callback is optional; songs are set either way.
                if (callback != null) {
                    callback.onLoaded(mainPage);
                }
                break;
            }
            case 26: {
                final Activity activity = (MainPage) this.thirdArg;
                // Offline runs secondArg and online runs fourthArg; either may be null, and both
                // are posted to the UI thread of thirdArg.
                if (!ApiHelper.isConnected((Context) this.firstArg)) {
                    final Runnable runnable = (Runnable) this.secondArg;
                    if (runnable != null) {
                        activity.runOnUiThread(runnable);
                    }
                    break;
                }
                final Runnable runnable2 = (Runnable) this.fourthArg;
                if (runnable2 != null) {
                    activity.runOnUiThread(runnable2);
                    break;
                }
                break;
            }
            case 27: {
                final Context context = (Context) this.firstArg;
                final String playlistId = (String) this.secondArg;
                hl5Message(context);
                // The context must be a MainPage; any other type fails this cast.
                final MainPage mainPage = (MainPage) context;
                final SongFragment t2 = mainPage.openSongFragment(playlistId, false, PageSource.BROWSING_PAGE_MY_PLAYLIST, false);
                t2.playlistItem = (PlaylistItem) this.thirdArg;
                t2.loadPlaylist(playlistId, -1, -1, false);
                // The refresh indicator is stopped and the callback notified right after the load
                // is started.
                final SwipeRefreshLayout refreshLayout = mainPage.playlistPage.swipeRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                final RefreshCallback refreshCallback = (RefreshCallback) this.fourthArg;
                if (refreshCallback != null) {
                    refreshCallback.onRefreshed();
                }
                break;
            }
            // Every taskType outside 0 to 27 lands here.
            default:
                try {
                    // secondArg needs "type" and an int "amount", thirdArg a "title"; a missing
                    // key is printed and no reward is shown.
                    final String string = ((JSONObject) this.secondArg).getString("type");
                    final int int1 = ((JSONObject) this.secondArg).getInt("amount");
                    RewardHelper.showReward((Context) this.firstArg, string, ((JSONObject) this.thirdArg).getString("title"), (String) this.fourthArg, int1);
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows the playlist-created message before the new playlist page opens.
     */
    private static void hl5Message(Context context) {
        UiHelper.showMessage(context, context.getResources().getString(R.string.playlist_create_success));
    }

    /**
     * taskType comes last here, after the four arguments in field order.
     */
    public TaskRunnable4(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
