/*
 * Finishes app actions whose results arrive as a runnable. Case 22 follows a sent episode comment;
 * cases 23 and 24 follow a podcast page's data load, 23 with a possible membership page; case 27
 * follows a created playlist. Any other kind shows a reward read from JSON. The constructor fixes
 * four untyped arguments, and each case casts them to its own types. The cases change views and
 * fragments, so run has to be called on the thread that owns them; cases 23 and 24 first check
 * that the fragment is still added.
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
 * App cases of TaskRunnable4 that nothing in this version constructs: an episode comment's follow-up (22, done in
 * ResponseHandler2Unreached), a podcast page's load results (23, 24), a created playlist's page (27) and the reward
 * dialog (any other kind). Moved here unchanged when TaskRunnable4 came into the build; only the class name follows.
 * This class is not part of the build.
 */
public final class TaskRunnable4Unreached implements Runnable {

    /**
     * Any value other than 22, 23, 24 or 27 takes the reward branch. A wrong kind therefore
     * surfaces there as a cast or JSON error rather than being ignored.
     */
    public final int taskType;

    /**
     * The four slots are untyped, and each case casts them to its own meaning.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 22: {
                // Comment case: the second slot is the commented episode's id, the third the
                // podcast to open, and the fourth the episode to land on there.
                Context context = (Context) this.firstArg;
                String episodeId = (String) this.secondArg;
                String podcastId = (String) this.thirdArg;
                String targetEpisodeId = (String) this.fourthArg;
                try {
                    // The toast comes first, so it shows even if a later step throws and the empty
                    // catch ends the case. A context that is not a MainPage gets only the toast.
                    MixerBoxUtils.showToast(context, context.getResources().getString(R.string.episode_msg_sent), 1);
                    if (context instanceof MainPage) {
                        final Fragment g2 = ((MainPage) context).pageState.getCurrentFragment();
                        if (g2 instanceof PodcastShowFragment) {
                            final PodcastShowFragment podcastFragment = (PodcastShowFragment) g2;
                            // Every item whose episode id matches gets its count bumped,
                            // duplicates included. setItems then hands the same list back to the
                            // adapter so the new counts are shown.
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
                        // If the open page is a podcast page for the same podcast, it resolves the
                        // target episode in place; any other page, including the episode list,
                        // gets a new podcast page keyed by MB_GUID with that episode pending.
                        // Example: on page "p1", a comment on "p1" resolves in place, while one on
                        // "p2" opens a new page.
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
                        // The episode page's matching items get their counts bumped too, but only
                        // while that fragment is added.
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
                // Load case: the first slot is the handler that owns the fragment, the second the
                // response (null is treated as failure), the third the loaded id, and the fourth
                // the context, which the dialog branch casts to Activity.
                PodcastResponseHandler handler = (PodcastResponseHandler) this.firstArg;
                Response response = (Response) this.secondArg;
                String loadedId = (String) this.thirdArg;
                Context context = (Context) this.fourthArg;
                PodcastShowFragment fragment = handler.fragment;
                // A fragment that is no longer added is left alone, so a late response never
                // touches its views.
                if (fragment.isAdded()) {
                    if (response != null) {
                        fragment.onDataLoaded(loadedId);
                    }
                    if (response != null) {
                        if (fragment.pendingSubscription) {
                            String url = fragment.membershipUrl;
                            // The membership page opens only when a subscription is pending and
                            // the URL is non-empty. An empty URL leaves the pending flag set for a
                            // later load.
                            if (url != null && !url.isEmpty()) {
                                try {
                                    String pageUrl = fragment.membershipUrl;
                                    JSONObject params = fragment.subscriptionParams;
                                    if (params != null) {
                                        Iterator<String> iterator = params.keys();
                                        // Each parameter is appended as "&name=value", with only
                                        // the value URL-encoded in UTF-8 and no "?" added. For
                                        // example, ".../join?src=app" with {plan: "gold pro"}
                                        // gives ".../join?src=app&plan=gold+pro".
                                        while (iterator.hasNext()) {
                                            String name = iterator.next();
                                            pageUrl = pageUrl + "&" + name + "=" + URLEncoder.encode(fragment.subscriptionParams.optString(name), "UTF-8");
                                        }
                                    }
                                    Dialog dialog = UiHelper.createWebDialog(context, pageUrl, context.getResources().getString(R.string.close_page),
                                            fragment.podcastId, fragment.title, fragment.redirectFrom);
                                    ((Activity) context).isFinishing();
                                    // The dialog is shown only while the activity is not
                                    // finishing. The trace event is sent either way, with the
                                    // podcast id under both mbId and podcastId.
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
                                fragment.pendingSubscription = false;
                            }
                        }
                    } else {
                        // A null response gets a try-again toast and no data update.
                        MixerBoxUtils.showToast(context, context.getString(R.string.try_again), 1);
                    }
                    // 8 is View.GONE, so the progress bar is hidden in every outcome for an added
                    // fragment.
                    fragment.progressBar.setVisibility(8);
                }
                break;
            }
            case 24: {
                PodcastResponseHandler handler = (PodcastResponseHandler) this.firstArg;
                Response response = (Response) this.secondArg;
                String loadedId = (String) this.thirdArg;
                Context context = (Context) this.fourthArg;
                PodcastShowFragment fragment = handler.fragment;
                if (fragment.isAdded()) {
                    if (response != null) {
                        fragment.onDataLoaded(loadedId);
                    }
                    // Same as case 23 without the membership step; here the loading view is hidden
                    // instead of the progress bar.
                    if (response == null) {
                        MixerBoxUtils.showToast(context, context.getString(R.string.try_again), 1);
                    }
                    fragment.loadingView.setVisibility(8);
                }
                break;
            }
            case 27: {
                // Playlist case: the second slot is the new playlist's id, the third its
                // PlaylistItem, and the fourth an optional refresh callback. The context must be a
                // MainPage, or the cast below throws.
                final Context context = (Context) this.firstArg;
                final String playlistId = (String) this.secondArg;
                hl5Message(context);
                final MainPage mainPage = (MainPage) context;
                // The page is opened and given its PlaylistItem before loadPlaylist is called with
                // the same id.
                final SongFragment t2 = mainPage.openSongFragment(playlistId, false, PageSource.BROWSING_PAGE_MY_PLAYLIST, false);
                t2.playlistItem = (PlaylistItem) this.thirdArg;
                t2.loadPlaylist(playlistId, -1, -1, false);
                // Stops the playlist page's pull-to-refresh spinner if that view exists, then
                // notifies the optional callback.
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
            default:
                try {
                    // Reward case: secondArg needs "type" and an integer "amount", and thirdArg
                    // needs "title". A missing or ill-typed key throws JSONException, which is
                    // printed, and no reward is shown.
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
     * Shows the playlist-created message through UiHelper, using the context's string resource.
     */
    private static void hl5Message(Context context) {
        UiHelper.showMessage(context, context.getResources().getString(R.string.playlist_create_success));
    }


    /**
     * The arguments are stored as given, with no checks; taskType alone decides the branch,
     * defaulting to the reward.
     */
    public TaskRunnable4Unreached(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}

