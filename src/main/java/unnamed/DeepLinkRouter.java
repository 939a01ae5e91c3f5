/*
 * Routes app deep links to screens of a MainPage. handleUri takes a raw link and adds an http
 * scheme to bare host links. It rejects links whose host and scheme are both outside a fixed set,
 * stores the path segments in items and dispatches on the first segment, mostly to one handler per
 * kind of link. Each handler reads further segments from items and query parameters from the Uri,
 * then calls MainPage navigation methods, posts EventBus events or opens dialogs. handleUri must
 * run first because every handler reads items, and its catch turns any exception a handler throws
 * into false. The paused flag carries the last setTab value from one podcast link to the next.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.safedk.android.utils.Logger;


import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkRouter {
    // Selects which role this instance plays; the meaning of the other fields depends on it.
    public final int kind;

    /**
     * Path segments of the link last parsed by handleUri, held as Object and cast to a List of
     * String on every read. Index 0 is the link type and later indexes are ids or sub-pages. It
     * stays null until handleUri runs, so calling a handler before that throws.
     */
    public Object items;

    /**
     * Either the JSONArray or the MainPage given to the constructor. Every handler and handleUri
     * cast it to MainPage, so routing only works on instances built with the MainPage constructor.
     */
    public final Object host;

    /**
     * Decides whether podcast links call openPodcastGenres before opening their page. The podcast
     * handlers overwrite it with the setTab query value and fall back to the current value when
     * setTab is absent. A link carrying setTab=false therefore also stops later podcast links that
     * have no setTab from calling openPodcastGenres.
     */
    public boolean paused;

    /**
     * Builds an instance with kind 7 around a JSON array. items stays null and paused stays false.
     */
    public DeepLinkRouter(final JSONArray array) {
        this.kind = 7;
        this.host = array;
    }

    /**
     * Builds an instance with kind 8 around the main page. paused starts true, so podcast links
     * call openPodcastGenres until a link sets setTab=false.
     */
    public DeepLinkRouter(final MainPage page) {
        this.kind = 8;
        this.paused = true;
        this.host = page;
    }

    /**
     * Handles "api" links of the form api/section/id[/title]. The section picks between a vector
     * page and a page fragment, and the method returns false only when the path is too short.
     */
    public final boolean handleApiUri() {
        final Object segments = this.items;
        // At least a section and an id are needed, for example api/vector/42. Shorter paths return
        // false so that handleUri reports the link as unhandled.
        if (((List)segments).size() < 3) {
            return false;
        }
        final String section = (String)((List)segments).get(1);
        final String targetId = (String)((List)segments).get(2);
        final boolean equals = section.equals("vector");
        final Object host = this.host;
        if (equals) {
            // With a fourth segment, as in api/vector/42/Hits, the text "Hits" is passed as the
            // vector page title. Otherwise the title is empty.
            if (((List)this.items).size() >= 4) {
                ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), targetId, "vector", (String)((List)this.items).get(3)).refresh();
            }
            else {
                ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), targetId, "vector", "").refresh();
            }
        }
        else if (section.equals("page")) {
            ((MainPage)host).openPageFragment(null, targetId, true).loadPageData(targetId);
        }
        // A section other than vector or page still counts as handled, even though nothing is
        // opened.
        return true;
    }

    /**
     * Forwards a "draritra" link to the manager's handleAction2, keyed by the action query
     * parameter. Only null, join, create and profile are passed on, and any other action does
     * nothing.
     */
    public final void handleDraritraUri(final Uri uri) {
        final String action = uri.getQueryParameter("action");
        final JSONObject params = new JSONObject();
        final MainPage mainPage = (MainPage)this.host;
        try {
            if (action == null) {
                // A link with no action parameter still reaches the manager, with both the action
                // and the params set to null.
                DraritraManager2.getInstance().handleAction2(mainPage, null, null);
            } else if (action.equals("join")) {
                // Every query parameter except action and empty names is copied into params as a
                // string. For example ?action=join&room=5 gives {"room":"5"}. A name that appears
                // twice keeps only its first value, because getQueryParameter returns the first
                // one.
                final Set<String> names = uri.getQueryParameterNames();
                for (final String name : names) {
                    if (!name.isEmpty() && !name.equals("action")) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
                params.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, action, params);
            } else if (action.equals("create")) {
                final Set<String> names = uri.getQueryParameterNames();
                for (final String name : names) {
                    if (!name.isEmpty() && !name.equals("action")) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
                params.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, action, params);
            } else if (action.equals("profile")) {
                final Set<String> names = uri.getQueryParameterNames();
                for (final String name : names) {
                    if (!name.isEmpty() && !name.equals("action")) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
                DraritraManager2.getInstance().handleAction2(mainPage, action, params);
            }
        }
        catch (Exception ex) {
            // Exceptions from the JSON puts or the manager are recorded and dropped, so the caller
            // still returns true for this link.
            ErrorReporter.getInstance().recordException(ex);
        }
    }

    /**
     * Handles user/id[/sub-page]. It opens the user's own library or fetches another user's list,
     * then optionally opens that user's followers or followees vector. Segment 1 is required;
     * without it the get throws and handleUri returns false.
     */
    public final void handleUserUri() {
        final String userSegment = (String)((List)this.items).get(1);
        String subPage = "";
        if (((List)this.items).size() >= 3) {
            subPage = (String)((List)this.items).get(2);
        }
        final boolean isMe = userSegment.equals("me");
        final Object host = this.host;
        String targetUserId = userSegment;
        // The segment "me" stands for the signed-in user, so user/me and user/<own id> both end at
        // showMyPlaylists.
        if (isMe) {
            targetUserId = ((MainPage)host).userId;
        }
        final MainPage mainPage = (MainPage)host;
        if (targetUserId.equals(mainPage.userId)) {
            mainPage.showMyPlaylists();
        }
        else {
            // For another user the list is fetched asynchronously with the "dj" type, and
            // ResponseHandler2 receives the response with this router, the page, the id and the
            // value 2.
            ApiClient.enqueueGetWithListener(ApiClient.buildVectorListUrl(targetUserId, "dj"), new ResponseHandler2(this, mainPage, targetUserId, 2));
        }
        // The sub-page runs right after the branch above, so the follow vector is opened while the
        // request for another user may still be pending. Example: user/77/followers opens the
        // followInfo vector for user 77.
        if (subPage != null && !subPage.isEmpty()) {
            if (subPage.equals("followers")) {
                mainPage.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), targetUserId, "followInfo", "").refresh();
            }
            else if (subPage.equals("followees")) {
                mainPage.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), targetUserId, "followingInfo", "").refresh();
            }
        }
    }

    /**
     * Handles free-coin/code. It shows the free-coin alert only when the "enabled" preference,
     * which defaults to true, is on. When the preference is off it shows a not-supported toast
     * instead.
     */
    public final void handleFreeCoinUri() {
        final String coinCode = (String)((List)this.items).get(1);
        final MainPage mainPage = (MainPage)this.host;
        if (DictionaryLoader.getPreferences(mainPage).getBoolean("enabled", true)) {
            // An empty code segment, as in free-coin//, is ignored without any message.
            if (coinCode.length() > 0) {
                AlertHelper.showFreeCoin(mainPage, coinCode);
            }
        }
        else {
            MixerBoxUtils.showToast(mainPage, mainPage.getResources().getString(R.string.function_not_support), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles open?link=...; it returns false only when the link parameter is missing or empty.
     * External links try a system view intent first, acps links go to DispatchRunnable6, and all
     * other links go to startPlayback.
     */
    public final boolean handleOpenUri(final Uri uri) {
        final String link = uri.getQueryParameter("link");
        if (link != null && !link.isEmpty()) {
            final String browserType = uri.getQueryParameter("browserType");
            final String external = uri.getQueryParameter("external");
            final String acpsKey = uri.getQueryParameter("acpsKey");
            // Only the exact text "true" counts; "TRUE" or "1" keep the link inside the app.
            final boolean openExternally = "true".equals(external);
            final Object host = this.host;
            if (openExternally) {
                try {
                    safedkStartActivity((MainPage)host, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    return true;
                }
                catch (Exception ex) {
                    // If the view intent fails, for example because no activity can take it, the
                    // link falls through to the in-app handling below instead of being lost.
                    ex.printStackTrace();
                }
            }
            // An acps link returns true even when canNavigate is false and nothing opens, so
            // handleUri does not report it as unhandled.
            if (browserType != null && browserType.equals("acps")) {
                final MainPage page = (MainPage)host;
                if (page.canNavigate()) {
                    new DispatchRunnable6(28, page, link, acpsKey).run();
                }
                return true;
            }
            ((MainPage)host).startPlayback(link, false, false);
            return true;
        }
        return false;
    }

    /**
     * Handles page/name[/sub-page[/title]]. Segment 1 selects a screen, and segments 2 and 3
     * default to empty text. Unknown names return false, which lets handleUri try handleChartsUri
     * for the same path. Segment 1 must exist or the get throws.
     */
    public final boolean handlePageUri(final Uri uri) {
        final String pageName = (String)((List)this.items).get(1);
        final int size = ((List)this.items).size();
        String defaultText = "";
        String subPage;
        if (size >= 3) {
            subPage = (String)((List)this.items).get(2);
        }
        else {
            subPage = "";
        }
        String title = defaultText;
        if (((List)this.items).size() >= 4) {
            title = (String)((List)this.items).get(3);
        }
        final boolean isMp3 = pageName.equals("mp3");
        final Object host = this.host;
        // Several branches call showMyPlaylists or showSettingsFragment first, so the target
        // screen is opened on top of that tab.
        if (isMp3) {
            final MainPage page = (MainPage)host;
            page.showMyPlaylists();
            page.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);
        }
        else if (pageName.equals("info")) {
            final MainPage mainPage = (MainPage)host;
            mainPage.showMyPlaylists();
            mainPage.openEditInfo();
        }
        else if (pageName.equals("leaderboard")) {
            ((MainPage)host).showMyPlaylists();
            // The sub-page picks the board. For example page/leaderboard/new shows NEW,
            // page/leaderboard/mybeats shows PERSONAL, and any other value, including none, shows
            // HOT.
            LeaderboardPage leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_HOT;
            if (subPage.equals("new")) {
                leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_NEW;
            }
            else if (subPage.equals("mybeats")) {
                leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_PERSONAL;
            }
            ((MainPage)host).showLeaderboard(leaderboardPage);
        }
        else if (pageName.equals("coin")) {
            final MainPage page = (MainPage)host;
            page.showSettingsFragment();
            // The coin page is shown over the vector page returned by openVectorPage(true), and
            // the coin count is then refreshed.
            AlertHelper.showCoinPage(page, page.openVectorPage(true));
            AlertHelper.refreshCoins(page);
        }
        else if (pageName.equals("faq")) {
            final MainPage page = (MainPage)host;
            page.showSettingsFragment();
            // The trace event, fragment type and fragment swap happen only when the page can
            // navigate; otherwise only the settings tab is shown.
            if (page.canNavigate()) {
                MixerBoxUtils.sendTraceEvent(page, "FAQFragment", null);
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page.replaceFragment(new FaqMenuFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        }
        else if (pageName.equals("personalized")) {
            ((MainPage)host).showSettingsFragment();
            // The screen behind this link is opened by an EventBus subscriber that handles
            // PageEvent code 2; theme links use code 1 the same way.
            EventBus.getDefault().post(new PageEvent(2, null));
        }
        else if (pageName.equals("theme")) {
            ((MainPage)host).showSettingsFragment();
            EventBus.getDefault().post(new PageEvent(1, null));
        }
        else if (pageName.equals("vector")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), subPage, "vector", title).refresh();
        }
        else if (pageName.equals("getPage")) {
            // Unlike the other branches, getPage reads its id and title from the page and title
            // query parameters, and each one that is missing or empty becomes empty text.
            String pageId = "";
            String pageTitle = defaultText;
            if (!TextUtils.isEmpty(uri.getQueryParameter("page"))) {
                pageId = uri.getQueryParameter("page");
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                pageTitle = uri.getQueryParameter("title");
            }
            ((MainPage)host).openVectorPage(VectorType.VECTOR_PAGE.ordinal(), pageId, "vector", pageTitle).refresh();
        }
        else if (pageName.equals("fbLogin")) {
            final MainPage page = (MainPage)host; Dialog dialog;
            // If the user is already logged in by either method, a hint dialog is shown instead of
            // a login flow. The first check wins when both are true.
            if (MixerBoxUtils.isFacebookLoggedIn(page)) {
                dialog = DialogUtils.createMessageDialog(page, null, page.getResources().getString(R.string.fb_logged_in_hint), page.getResources().getString(R.string.got_it), null);
                if (!page.isFinishing()) {
                    dialog.show();
                    // The dialog is resized after show to 70 percent of the screen width, for
                    // example 756 pixels on a 1080 pixel wide screen, and keeps its content
                    // height.
                    dialog.getWindow().setLayout((int)(MixerBoxUtils.getScreenWidth(page) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            else if (Navigator2.isEmailLoggedIn(page)) {
                dialog = DialogUtils.createMessageDialog(page, null, page.getResources().getString(R.string.email_logged_in_hint), page.getResources().getString(R.string.got_it), null);
                if (!page.isFinishing()) {
                    dialog.show();
                    dialog.getWindow().setLayout((int)(MixerBoxUtils.getScreenWidth(page) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            else {
                page.showSettingsFragment();
                // Only a user with neither login reaches the settings tab and ActionRunnable3 with
                // code 2.
                new ActionRunnable3(page, 2).run();
            }
        }
        else if (pageName.equals("ems") && subPage.equals("signup")) {
            final MainPage page = (MainPage)host;
            page.showSettingsFragment();
            String from;
            // The from query parameter is forwarded with the event and defaults to "scheme" when
            // missing or empty.
            if (TextUtils.isEmpty(from = uri.getQueryParameter("from"))) {
                from = "scheme";
            }
            // The PageEvent code depends on the cached login flags: 3 when either flag is set,
            // otherwise 103. The same from value is passed in both cases.
            if (PreferenceCache.getBoolean(page, "keyisfacebooklogin", false) || PreferenceCache.getBoolean(page, "isemaillogin", false)) {
                EventBus.getDefault().post(new PageEvent(3, from));
            }
            else {
                EventBus.getDefault().post(new PageEvent(103, from));
            }
        }
        else {
            // The sponsor name is compared after lower-casing with the root locale, so
            // page/Sponsor and page/SPONSOR also open it.
            if (!pageName.toLowerCase(Locale.ROOT).equals("sponsor")) {
                return false;
            }
            ((MainPage)host).openSponsorPage(true);
        }
        return true;
    }

    /**
     * Handles playlist/id and list/id. Segment 2 decides the action: "comments" opens the playlist
     * with the comment flag, another value plays that song from the playlist, and no segment opens
     * the item by default. displayInfo is passed on only in the song case.
     */
    public final void handlePlaylistUri(final boolean displayInfo) {
        final String playlistId = (String)((List)this.items).get(1);
        final Object host = this.host;
        if (((List)this.items).size() >= 3) {
            if (((String)((List)this.items).get(2)).equals("comments")) {
                // Inside this branch the size and "comments" checks already hold, so openComments
                // is always 1 and the openItemDefault branch below does not run.
                final int openComments = (((List)this.items).size() < 3 || !((String)((List)this.items).get(2)).equals("comments")) ? 0 : 1;
                if (openComments != 0) {
                    final MainPage page = (MainPage)host;
                    page.setProgressVisible(true);
                    page.openPlaylist(playlistId, -1, false, false, null, true, BrowsingPage.BROWSING_PAGE_URL);
                }
                else {
                    final MainPage page = (MainPage)host;
                    page.setProgressVisible(true);
                    page.openItemDefault(playlistId, false, null, BrowsingPage.BROWSING_PAGE_URL);
                }
            }
            else {
                // A song segment hands over to handleMusicUri with start time "0". Because three
                // segments are present, it reads segment 1 as the playlist id and segment 2 as the
                // song id.
                this.handleMusicUri("0", displayInfo);
            }
        }
        else {
            final MainPage page = (MainPage)host;
            page.setProgressVisible(true);
            page.openItemDefault(playlistId, false, null, BrowsingPage.BROWSING_PAGE_URL);
        }
    }

    /**
     * Handles podcast/id with many query options, each with its own default. It opens a membership
     * page, an episode by guid or id, or the podcast info page, and it returns false only for an
     * empty id. Membership is checked first, then guid with play, guid alone, an episode id with
     * play, and finally the plain info page.
     */
    public final boolean handlePodcastUri(final Uri uri) {
        final String podcastId = (String)((List)this.items).get(1);
        final String episodeId = uri.getQueryParameter("episodeId");
        final String from = uri.getQueryParameter("from");
        final String guid = uri.getQueryParameter("guid");
        final String seekAt = uri.getQueryParameter("seekAt");
        // Boolean parameters use Uri.getBooleanQueryParameter. A missing parameter takes the
        // default shown, while "false" or "0", compared without case, give false and any other
        // value gives true.
        final boolean showPrompt = uri.getBooleanQueryParameter("showPrompt", true);
        final boolean autoFollow = uri.getBooleanQueryParameter("autoFollow", false);
        final String promptDelay = uri.getQueryParameter("promptDelay");
        final boolean play = uri.getBooleanQueryParameter("play", true);
        final boolean openEpisodePage = uri.getBooleanQueryParameter("openEpisodePage", true);
        final boolean withPodcastPage = uri.getBooleanQueryParameter("withPodcastPage", true);
        if (podcastId.isEmpty()) {
            return false;
        }
        // Missing seekAt and promptDelay become empty text so the fragments never receive null for
        // them.
        String seekAtText;
        if ((seekAtText = seekAt) == null) {
            seekAtText = "";
        }
        String promptDelayText;
        if ((promptDelayText = promptDelay) == null) {
            promptDelayText = "";
        }
        // setTab is read only after the empty-id check has passed, so a rejected link leaves
        // paused unchanged.
        this.paused = uri.getBooleanQueryParameter("setTab", this.paused);
        final Object host = this.host;
        if (((List)this.items).size() > 2 && ((String)((List)this.items).get(2)).equals("membership")) {
            if (withPodcastPage) {
                if (this.paused) {
                    ((MainPage)host).openPodcastGenres();
                }
                // Every query parameter, including setTab and withPodcastPage themselves, is
                // forwarded as a string to the in-app membership page.
                final JSONObject params = new JSONObject();
                try {
                    for (final String name : uri.getQueryParameterNames()) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
                catch (Exception ex) {
                    ErrorReporter.getInstance().recordException(ex);
                }
                ((MainPage)host).openPodcastInfoWithData(podcastId, from, params);
            }
            else {
                // Without the podcast page, the membership web URL is built from the fixed base,
                // the id and "/membership". The link's own parameters and the device, key, version
                // and locale fields are then added as query parameters.
                final StringBuilder sb = new StringBuilder(LayoutUtils.concatThreeStrings("https://prod.player-site.example/podcast/", podcastId, "/membership"));
                final JSONObject pageParams = new JSONObject();
                int i = 0;
                try {
                    for (final String name : uri.getQueryParameterNames()) {
                        pageParams.put(name, uri.getQueryParameter(name));
                    }
                    pageParams.put("deviceType", 2);
                    pageParams.put("appKey", "YOUR_APP_KEY");
                    pageParams.put("appVersion", 2003);
                    final String locale = PreferenceCache.getStringOrDefault((MainPage)host, "locale", "");
                    // The locale is only added when a cached value exists; an empty cache leaves
                    // it out.
                    if (!locale.isEmpty()) {
                        pageParams.put("locale", locale);
                    }
                }
                catch (Exception ex) {
                    ErrorReporter.getInstance().recordException(ex);
                }
                try {
                    // The click trace is sent before the query string is appended below.
                    final JSONObject event = new JSONObject();
                    event.put("mbId", podcastId);
                    event.put("podcastId", podcastId);
                    event.put("subscriptionUrl", sb);
                    event.put("redirectFrom", from);
                    MixerBoxUtils.sendTraceEvent((MainPage)host, "clickSponsorPodcast", event);
                }
                catch (JSONException ex) {
                    ErrorReporter.getInstance().recordException(ex);
                }
                final Iterator<String> keys = pageParams.keys();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    String separator;
                    // The first key starts the query with "?" and each later key is joined with
                    // "&". For example, from=x then deviceType=2 gives ?from=x&deviceType=2, in
                    // the order the JSONObject iterates its keys.
                    if (i == 0) {
                        separator = "?";
                    }
                    else {
                        separator = "&";
                    }
                    // Parameters come from the link, so they are encoded before being put into the page URL.
                    sb.append(separator).append(Uri.encode(key)).append("=").append(Uri.encode(pageParams.optString(key)));
                    i = 1;
                }
                final MainPage mainPage = (MainPage)host;
                final Dialog dialog = DialogUtils.createWebDialog(mainPage, null, sb.toString(), null, mainPage.getResources().getString(R.string.close_page), true, true);
                // The dialog is only shown while the activity is not finishing, because showing a
                // dialog on a finishing activity can fail.
                if (!mainPage.isFinishing()) {
                    dialog.show();
                }
            }
        }
        else if (guid != null && play) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page = (MainPage)host;
            // The fragment type comes from createHomeFragment. Anything other than
            // PodcastShowFragment is cast to PodcastInfoFragment, and if that cast fails the
            // exception reaches handleUri, which returns false.
            final Fragment homeFragment = page.createHomeFragment();
            if (homeFragment instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment = (PodcastShowFragment)homeFragment;
                fragment.podcastId = podcastId;
                fragment.sourceType = IdentifierType.MB_GUID.ordinal();
                fragment.redirectFrom = from;
                fragment.reloadPending = autoFollow;
                fragment.autoPlayEnabled = showPrompt;
                fragment.setAutoPlayDelay(promptDelayText);
                // The guid arrives URL-encoded in the link, so it is decoded before use. For
                // example ep%2F1 becomes ep/1.
                fragment.playEpisodeId = Uri.decode(guid);
                fragment.pageUrl = seekAtText;
                // With openEpisodePage, which defaults to true, the decoded guid is also stored as
                // the pending guid so the episode page opens as well as playing.
                if (openEpisodePage) {
                    fragment.pendingGuid = Uri.decode(guid);
                }
                page.showPodcastInfoFragment(fragment);
            }
            else {
                final PodcastInfoFragment infoFragment = (PodcastInfoFragment)homeFragment;
                infoFragment.podcastId = podcastId;
                infoFragment.mbId = podcastId;
                infoFragment.idType = IdentifierType.MB_GUID.ordinal();
                infoFragment.pageName = from;
                infoFragment.loading = autoFollow;
                infoFragment.pending = showPrompt;
                infoFragment.timeoutSeconds = promptDelayText;
                infoFragment.podcastTitle = Uri.decode(guid);
                infoFragment.pageUrl = seekAtText;
                if (openEpisodePage) {
                    infoFragment.artworkUrl = Uri.decode(guid);
                }
                page.showPodcastInfoFragment(infoFragment);
            }
        }
        else if (guid != null) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page = (MainPage)host;
            final Fragment homeFragment = page.createHomeFragment();
            if (homeFragment instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment = (PodcastShowFragment)homeFragment;
                fragment.podcastId = podcastId;
                fragment.sourceType = IdentifierType.MB_GUID.ordinal();
                fragment.redirectFrom = from;
                fragment.reloadPending = autoFollow;
                fragment.autoPlayEnabled = showPrompt;
                fragment.setAutoPlayDelay(promptDelayText);
                fragment.pendingGuid = Uri.decode(guid);
                page.showPodcastInfoFragment(fragment);
            }
            else {
                final PodcastInfoFragment infoFragment = (PodcastInfoFragment)homeFragment;
                infoFragment.podcastId = podcastId;
                infoFragment.mbId = podcastId;
                infoFragment.idType = IdentifierType.MB_GUID.ordinal();
                infoFragment.pageName = from;
                infoFragment.loading = autoFollow;
                infoFragment.pending = showPrompt;
                infoFragment.timeoutSeconds = promptDelayText;
                infoFragment.artworkUrl = Uri.decode(guid);
                page.showPodcastInfoFragment(infoFragment);
            }
        }
        else if (episodeId != null && !episodeId.isEmpty() && play) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page = (MainPage)host;
            final Fragment homeFragment = page.createHomeFragment();
            if (homeFragment instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment = (PodcastShowFragment)homeFragment;
                fragment.podcastId = podcastId;
                fragment.sourceType = IdentifierType.MB_ID.ordinal();
                fragment.redirectFrom = from;
                fragment.showFeedMode = false;
                fragment.reloadPending = autoFollow;
                fragment.autoPlayEnabled = showPrompt;
                fragment.setAutoPlayDelay(promptDelayText);
                fragment.playEpisodeId = episodeId;
                fragment.pageUrl = seekAtText;
                page.showPodcastInfoFragment(fragment);
            }
            else {
                final PodcastInfoFragment infoFragment = (PodcastInfoFragment)homeFragment;
                infoFragment.podcastId = podcastId;
                infoFragment.mbId = podcastId;
                infoFragment.idType = IdentifierType.MB_ID.ordinal();
                infoFragment.pageName = from;
                infoFragment.loading = autoFollow;
                infoFragment.pending = showPrompt;
                infoFragment.timeoutSeconds = promptDelayText;
                infoFragment.podcastTitle = episodeId;
                infoFragment.pageUrl = seekAtText;
                page.showPodcastInfoFragment(infoFragment);
            }
        }
        else {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            ((MainPage)host).openPodcastInfo(podcastId, IdentifierType.MB_ID, from, false, -1);
        }
        return true;
    }

    /**
     * Handles podcast_banner/n: it switches to the podcast genres, shows progress and requests the
     * discover page with n passed to MediaResponseCallback.
     */
    public final void handlePodcastBannerUri() {
        final String bannerId = (String)((List)this.items).get(1);
        final MainPage page = (MainPage)this.host;
        page.openPodcastGenres();
        // The segment must be a decimal integer. For example podcast_banner/12 gives 12, while
        // podcast_banner/abc throws after openPodcastGenres has already run, and handleUri then
        // returns false.
        final int intValue = Integer.valueOf(bannerId);
        page.setProgressVisible(true);
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("podcast/getPodcastDiscoverPage") + "&type=page", new MediaResponseCallback(page, page, intValue, 0));
    }

    /**
     * Handles search/query. A system info setting chooses between MainPageTask3, which only runs
     * when the page can navigate, and a search vector page that starts the search at once.
     */
    public final void handleSearchUri() {
        final String query = (String)((List)this.items).get(1);
        final boolean mbNowSearchSetting = SysInfoManager.loadSysInfo().getMBNowSearchSetting();
        final Object host = this.host;
        if (mbNowSearchSetting) {
            final MainPage page = (MainPage)host;
            if (page.canNavigate()) {
                new MainPageTask3(page, query, 1).run();
            }
        }
        else {
            ((MainPage)host).openVectorSearch(VectorType.VECTOR_SEARCH.ordinal(), "vector").search(query);
        }
    }

    /**
     * Handles social-feed links for a post by path, a post or comment by query, and a channel.
     * Each path that opens something returns true, and other shapes return false.
     */
    public final boolean handleSocialFeedUri(final Uri uri) {
        final int size = ((List)this.items).size();
        final Object host = this.host;
        if (size >= 2 && ((String)((List)this.items).get(1)).equals("post")) {
            // A post id in the path, as in social-feed/post/P1, wins over any objectType or
            // objectId query parameters.
            if (((List)this.items).size() >= 3) {
                final SocialPostFragment postFragment = SocialPostFragment.newInstance((String)((List)this.items).get(2));
                ((MainPage)host).replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
            final String objectType = uri.getQueryParameter("objectType");
            final String objectId = uri.getQueryParameter("objectId");
            // objectType must be present when no post id is in the path. Otherwise the equals call
            // throws and handleUri reports the link as unhandled.
            if (objectType.equals("post")) {
                final SocialPostFragment postFragment = SocialPostFragment.newInstance(objectId);
                ((MainPage)host).replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
            if (objectType.equals("comment")) {
                // A comment is opened through FeedPresenter, with the comment id passed as the
                // "commentId" string argument in its bundle.
                final Bundle arguments = LayoutUtils.createStringBundle("commentId", objectId);
                final FeedPresenter feedPresenter = new FeedPresenter();
                feedPresenter.setArguments(arguments);
                ((MainPage)host).replaceFragment(feedPresenter, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
        }
        else if (((List)this.items).size() >= 3 && ((String)((List)this.items).get(1)).equals("channel")) {
            final String channelId = (String)((List)this.items).get(2);
            ((MainPage)host).openPodcastFeed(uri.getQueryParameter("podcastId"), channelId, false);
            return true;
        }
        return false;
    }

    /**
     * Plays a song from music/song or music/playlist/song. With three or more segments, segment 1
     * is the playlist and segment 2 the song. With fewer, segment 1 is the song and the playlist
     * is "0".
     */
    public final void handleMusicUri(final String startTime, final boolean displayInfo) {
        String playlistId;
        String songId;
        if (((List)this.items).size() >= 3) {
            playlistId = (String)((List)this.items).get(1);
            songId = (String)((List)this.items).get(2);
        }
        else {
            songId = (String)((List)this.items).get(1);
            playlistId = "0";
        }
        int startSeconds = 0;
        if (startTime != null) {
            // startTime is whole seconds and must parse as an int. For example t=90 starts at 90
            // seconds, a missing t starts at 0, and a non-numeric t throws through to handleUri.
            startSeconds = Integer.parseInt(startTime);
        }
        // Playlist id "0" marks a lone song, whether it came from a two-segment link or from an
        // explicit 0 in the path. It plays by id; any other id opens the song inside that
        // playlist.
        final boolean isSingleSong = playlistId.equals("0");
        final Object host = this.host;
        if (isSingleSong) {
            ((MainPage)host).playSongById(songId, startSeconds, ListeningEntry.LISTENING_ENTRY_URL, displayInfo);
        }
        else {
            ((MainPage)host).openPlaylistSong(playlistId, songId, 1, false, BrowsingPage.BROWSING_PAGE_URL, displayInfo);
        }
    }

    /**
     * Handles sponsor_podcast/id the same way as the podcast membership branch. No link parameters
     * are forwarded, and the web URL carries only the device, key, version and optional locale
     * fields.
     */
    public final boolean handleSponsorPodcastUri(final Uri uri) {
        final String podcastId = (String)((List)this.items).get(1);
        final String from = uri.getQueryParameter("from");
        final boolean withPodcastPage = uri.getBooleanQueryParameter("withPodcastPage", true);
        // setTab is read before the empty-id check, so paused is updated even when false is
        // returned.
        this.paused = uri.getBooleanQueryParameter("setTab", this.paused);
        if (podcastId.isEmpty()) {
            return false;
        }
        final Object host = this.host;
        if (withPodcastPage) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            ((MainPage)host).openPodcastInfoWithData(podcastId, from, new JSONObject());
        }
        else {
            final StringBuilder sb = new StringBuilder(LayoutUtils.concatThreeStrings("https://prod.player-site.example/podcast/", podcastId, "/membership"));
            final JSONObject pageParams = new JSONObject();
            int i = 0;
            try {
                pageParams.put("deviceType", 2);
                pageParams.put("appKey", "YOUR_APP_KEY");
                pageParams.put("appVersion", 2003);
                final String locale = PreferenceCache.getStringOrDefault((MainPage)host, "locale", "");
                if (!locale.isEmpty()) {
                    pageParams.put("locale", locale);
                }
            }
            catch (Exception ex) {
                ErrorReporter.getInstance().recordException(ex);
            }
            try {
                final JSONObject event = new JSONObject();
                event.put("mbId", podcastId);
                event.put("podcastId", podcastId);
                event.put("subscriptionUrl", sb);
                event.put("redirectFrom", from);
                MixerBoxUtils.sendTraceEvent((MainPage)host, "clickSponsorPodcast", event);
            }
            catch (JSONException ex) {
                ErrorReporter.getInstance().recordException(ex);
            }
            final Iterator<String> iterator = pageParams.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                String separator;
                // As in the podcast handler, the first parameter is prefixed with "?" and the rest
                // with "&". Here keys and values are appended without URI encoding.
                if (i == 0) {
                    separator = "?";
                }
                else {
                    separator = "&";
                }
                sb.append(separator).append(key).append("=").append(pageParams.optString(key));
                i = 1;
            }
            final MainPage mainPage = (MainPage)host;
            final Dialog dialog = DialogUtils.createWebDialog(mainPage, null, sb.toString(), null, mainPage.getResources().getString(R.string.close_page), true, true);
            // Skipped while the activity is finishing, so a link arriving during shutdown shows no
            // dialog.
            if (!mainPage.isFinishing()) {
                dialog.show();
            }
        }
        return true;
    }

    /**
     * Handles tab/name by switching the main page to the named tab or screen. It returns false for
     * unknown names and for socialfeed when its cached flag is off.
     */
    public final boolean handleTabUri() {
        final String tab = (String)((List)this.items).get(1);
        if (tab.equals("library")) {
            ((MainPage)this.host).showMyPlaylists();
        }
        else if (tab.equals("for-you")) {
            final MainPage page = (MainPage)this.host;
            // Several tabs first call openHomeView and then select a view inside the home screen,
            // so that view is set up on the home page.
            page.openHomeView();
            page.showNewsFeedFragment();
        }
        else if (tab.equals("discover")) {
            final MainPage page = (MainPage)this.host;
            page.openHomeView();
            page.openDiscoverPage();
        }
        else if (tab.equals("genre")) {
            final MainPage page = (MainPage)this.host;
            page.openHomeView();
            page.showGenresPage();
        }
        else if (tab.equals("more")) {
            ((MainPage)this.host).showSettingsFragment();
        }
        else if (tab.equals("socialfeed")) {
            final MainPage page = (MainPage)this.host;
            // The social feed only opens when this cached boolean is true, and it defaults to
            // false when unset.
            if (!PreferenceCache.getBoolean(page, "newuserfeedtabexp20210819", false)) {
                return false;
            }
            page.openSocialFeed();
        }
        else if (tab.equals("recommend")) {
            ((MainPage)this.host).openHomeView();
        }
        else if (tab.equals("podcast")) {
            ((MainPage)this.host).openPodcastGenres();
        }
        else if (tab.equals("radio")) {
            final MainPage page = (MainPage)this.host;
            page.openHomeView();
            // The pager moves to index 3 only when the home fragment is current and its binding
            // exists, without a scroll animation. Otherwise only the home view is shown.
            if (page.pageState.getCurrentFragment() == page.homeFragment) {
                final MusicTabBinding binding = page.homeFragment.binding;
                if (binding != null) {
                    ((ViewPager)binding.viewPager).setCurrentItem(3, false);
                }
            }
        }
        else if (tab.equals("referral")) {
            final MainPage page = (MainPage)this.host;
            page.showSettingsFragment();
            final ReferralFragment fragment = new ReferralFragment();
            // The referral fragment is created even when navigation is not allowed, but it is only
            // swapped in when canNavigate is true.
            if (page.canNavigate()) {
                page.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        }
        else if (tab.equals("sponsor")) {
            final MainPage page = (MainPage)this.host;
            // A sponsor link returns true even when the sponsor tab is hidden and nothing opens.
            if (page.showSponsorTab) {
                page.openSponsorPage(false);
            }
        }
        else {
            if (!tab.equals("web")) {
                return false;
            }
            final WebTabInfo showWebTab = SysInfoManager.loadSysInfo().getShowWebTab();
            // The web tab URL comes from the cached system info, and the link is ignored unless
            // that entry is enabled.
            if (showWebTab.getEnable()) {
                ((MainPage)this.host).showWebPage(showWebTab.getWebUrl());
            }
        }
        return true;
    }

    /**
     * Resolves page/name for chart names that handlePageUri did not match. It builds vector ids
     * from a two-letter language and the country code, and returns false for names outside its
     * list.
     */
    public final boolean handleChartsUri() {
        final Object host = this.host;
        final MainPage mainPage = (MainPage)host;
        final String locale = PreferenceCache.getStringOrDefault(mainPage, "locale", "");
        String language;
        // The stored locale wins over the device language, and only its first two characters are
        // used. For example "ja_JP" gives "ja", and topCharts then opens
        // vector_systemlist_ja_top_charts.
        if (locale.equals("")) {
            language = Locale.getDefault().getLanguage();
        }
        else {
            language = locale.substring(0, 2);
        }
        // Languages other than en, zh and ja fall back to en, so a stored "fr" opens the English
        // featured and latest vectors.
        if (!language.equals("en") && !language.equals("zh") && !language.equals("ja")) {
            language = "en";
        }
        final String country = MixerBoxUtils.getCountryCode(mainPage);
        final String chart = (String)((List)this.items).get(1);
        if (chart.equals("myLibrary")) {
            mainPage.showMyPlaylists();
        }
        else if (chart.equals("djs")) {
            mainPage.showMyPlaylists();
        }
        else if (chart.equals("featuredPlaylists")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_featured_" + language, "vector", "").refresh();
        }
        else if (chart.equals("topCharts")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), LayoutUtils.concatThreeStrings("vector_systemlist_", language, "_top_charts"), "vector", "").refresh();
        }
        else if (chart.equals("artists")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_artists_" + country.toUpperCase() + "_Popular", "vector", "").refresh();
        }
        else if (chart.equals("newAlbums")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_latest_" + language, "vector", "").refresh();
        }
        else {
            if (!chart.equals("genre")) {
                return false;
            }
            mainPage.openHomeView();
            mainPage.showGenresPage();
        }
        return true;
    }

    /**
     * Entry point for a raw link string. It returns true when a handler took the link and false
     * for null input, unknown hosts or types, handler refusals and any exception. On success it
     * leaves the parsed path segments in items for the handlers.
     */
    public final boolean handleUri(final String rawLink) {
        final Object host = this.host;
        final MainPage page = (MainPage)host;
        if (page != null && rawLink != null) {
            // Links with this prefix are passed whole to the app-action helper before any URI
            // parsing or host check.
            if (rawLink.startsWith("mbappaction")) {
                MixerBoxUtils.handleAppAction(page, rawLink);
                return true;
            }
            try {
                // This set is used twice: as prefixes for adding a scheme, and as the allowed
                // values for the parsed host or scheme.
                final HashSet knownHosts = new HashSet<>(Arrays.asList(new String[]{"www.app-site.example", "m.app-site.example", "appscheme",
                        "playerscheme", "www.player-site.example"}));
                String link;
                // Links without a scheme are parsed as web links.
                if (knownHosts.stream().anyMatch(prefix -> rawLink.startsWith((String) prefix)) && !rawLink.startsWith("appscheme://www.app-site.example")) {
                    link = "http://".concat(rawLink);
                }
                else {
                    link = rawLink;
                }
                final Uri uri = Uri.parse(link);
                if (!knownHosts.contains(uri.getHost()) && !knownHosts.contains(uri.getScheme())) {
                    return false;
                }
                // items is replaced on every accepted parse before the segment count is checked,
                // so a link with an empty path still overwrites the previous segments.
                if (((List)(this.items = uri.getPathSegments())).size() < 1) {
                    return false;
                }
                final String forceUpdate = uri.getQueryParameter("forceUpdateUserInfo");
                if (forceUpdate != null && forceUpdate.equals("true")) {
                    final PageEvent message = new PageEvent(104, null);
                    // Only the exact text "?forceUpdateUserInfo=" plus the value is removed. For
                    // example x/tab?forceUpdateUserInfo=true becomes x/tab, while a link with
                    // "&forceUpdateUserInfo=true" is posted unchanged. The sticky post lets
                    // subscribers that register later still receive it.
                    message.data = rawLink.replace("?forceUpdateUserInfo=" + forceUpdate, "");
                    EventBus.getDefault().postSticky(message);
                }
                switch ((String)((List)this.items).get(0)) {
                    case "open-app":
                        ((MainPage)host).showHome();
                        // open-app breaks out of the switch and reaches the final return true;
                        // every other case returns directly.
                        break;
                    case "tab":
                        return handleTabUri();
                    case "playlist":
                    case "list":
                        handlePlaylistUri(Boolean.parseBoolean(uri.getQueryParameter("displayInfo")));
                        return true;
                    case "music":
                        handleMusicUri(uri.getQueryParameter("t"), Boolean.parseBoolean(uri.getQueryParameter("displayInfo")));
                        return true;
                    case "user":
                        handleUserUri();
                        return true;
                    case "page":
                    case "webpage":
                        // handlePageUri runs first, and only when it returns false does
                        // handleChartsUri try the same segment 1.
                        return handlePageUri(uri) || handleChartsUri();
                    case "parseShare":
                        MixerBoxUtils.shareApp((MainPage)host);
                        return true;
                    case "free-coin":
                        handleFreeCoinUri();
                        return true;
                    case "search":
                        handleSearchUri();
                        return true;
                    case "auth":
                        ((MainPage)host).startPlayback(link, false, false);
                        return true;
                    case "api":
                        return handleApiUri();
                    case "podcast":
                        return handlePodcastUri(uri);
                    case "podcast_category": {
                        // podcast_category needs a category id in segment 1. It switches to the
                        // podcast genres, then loads that category's songs with the flag false.
                        final String categoryId = (String)((List)this.items).get(1);
                        ((MainPage)host).openPodcastGenres();
                        ((MainPage)host).loadPlaylistSongs(categoryId, false);
                        return true;
                    }
                    case "podcast_banner":
                        handlePodcastBannerUri();
                        return true;
                    case "social-feed":
                        return handleSocialFeedUri(uri);
                    case "radio": {
                        final String stationId = (String)((List)this.items).get(1);
                        final MainPage radioPage = (MainPage)host;
                        radioPage.openHomeView();
                        if (radioPage.pageState.getCurrentFragment() == radioPage.homeFragment) {
                            final MusicTabBinding binding = radioPage.homeFragment.binding;
                            // on a start from the link the home page's views are not made yet: the station opens all the same
                            if (binding != null) {
                                ((ViewPager)binding.viewPager).setCurrentItem(3, false);
                            }
                        }
                        ((MainPage)host).openRadioStation(stationId, true);
                        return true;
                    }
                    case "sponsor_podcast":
                        return handleSponsorPodcastUri(uri);
                    case "draritra":
                        handleDraritraUri(uri);
                        return true;
                    case "open":
                        return handleOpenUri(uri);
                    case "privacy": {
                        // privacy and terms open fixed web pages in an info dialog titled with a
                        // string resource; they ignore the rest of the path.
                        final String title = ((MainPage)host).getResources().getString(R.string.i_have_read_2);
                        MixerBoxUtils.showInfoDialog((MainPage)host, "https://www.player-site.example/privacy?country=TW", title);
                        return true;
                    }
                    case "terms": {
                        final String title = ((MainPage)host).getResources().getString(R.string.terms_of_use);
                        MixerBoxUtils.showInfoDialog((MainPage)host, "https://www.player-site.example/terms?country=TW", title);
                        return true;
                    }
                    default:
                        // Unknown first segments return false so the caller can treat the link as
                        // unhandled.
                        return false;
                }
                return true;
            }
            catch (Exception ex) {
                // Any exception in parsing or in a handler, such as a missing segment, a bad
                // number or a failed cast, is swallowed and reported as false.
                return false;
            }
        }
        return false;
    }

    /**
     * Logs a fixed marker line and then starts the activity for the intent. A null intent is
     * skipped silently, while a failure to start is thrown to the caller, which handleOpenUri
     * catches.
     */
    public static void safedkStartActivity(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
