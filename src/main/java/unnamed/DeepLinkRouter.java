package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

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

    public Object items;

    public final Object host;

    public boolean paused;

    public DeepLinkRouter(final JSONArray array) {
        this.kind = 7;
        this.host = array;
    }

    public DeepLinkRouter(final MainPage page) {
        this.kind = 8;
        this.paused = true;
        this.host = page;
    }

    public final boolean handleApiUri() {
        final Object items = this.items;
        if (((List)items).size() < 3) {
            return false;
        }
        final String s = (String)((List)items).get(1);
        final String s2 = (String)((List)items).get(2);
        final boolean equals = s.equals("vector");
        final Object host = this.host;
        if (equals) {
            if (((List)this.items).size() >= 4) {
                ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), s2, "vector", (String)((List)this.items).get(3)).refresh();
            }
            else {
                ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), s2, "vector", "").refresh();
            }
        }
        else if (s.equals("page")) {
            ((MainPage)host).openPageFragment(null, s2, true).loadPageData(s2);
        }
        return true;
    }

    public final void handleDraritraUri(final Uri uri) {
        final String queryParameter = uri.getQueryParameter("action");
        final JSONObject jsonObject = new JSONObject();
        final MainPage mainPage = (MainPage)this.host;
        try {
            if (queryParameter == null) {
                DraritraManager2.getInstance().handleAction2(mainPage, null, null);
            } else if (queryParameter.equals("join")) {
                final Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (final String str : queryParameterNames) {
                    if (!str.isEmpty() && !str.equals("action")) {
                        jsonObject.put(str, (Object)uri.getQueryParameter(str));
                    }
                }
                jsonObject.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, queryParameter, jsonObject);
            } else if (queryParameter.equals("create")) {
                final Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (final String str : queryParameterNames) {
                    if (!str.isEmpty() && !str.equals("action")) {
                        jsonObject.put(str, (Object)uri.getQueryParameter(str));
                    }
                }
                jsonObject.toString();
                DraritraManager2.getInstance().handleAction2(mainPage, queryParameter, jsonObject);
            } else if (queryParameter.equals("profile")) {
                final Set<String> queryParameterNames = uri.getQueryParameterNames();
                for (final String str : queryParameterNames) {
                    if (!str.isEmpty() && !str.equals("action")) {
                        jsonObject.put(str, (Object)uri.getQueryParameter(str));
                    }
                }
                DraritraManager2.getInstance().handleAction2(mainPage, queryParameter, jsonObject);
            }
        }
        catch (Exception ex) {
            ErrorReporter.getInstance().recordException(ex);
        }
    }

    public final void handleUserUri() {
        final String s = (String)((List)this.items).get(1);
        String s2 = "";
        if (((List)this.items).size() >= 3) {
            s2 = (String)((List)this.items).get(2);
        }
        final boolean equals = s.equals("me");
        final Object host = this.host;
        String r = s;
        if (equals) {
            r = ((MainPage)host).userId;
        }
        final MainPage mainPage = (MainPage)host;
        if (r.equals(mainPage.userId)) {
            mainPage.showMyPlaylists();
        }
        else {
            ApiClient.enqueueGetWithListener(ApiClient.buildVectorListUrl(r, "dj"), new ResponseHandler2(this, mainPage, r, 2));
        }
        if (s2 != null && !s2.isEmpty()) {
            if (s2.equals("followers")) {
                mainPage.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), r, "followInfo", "").refresh();
            }
            else if (s2.equals("followees")) {
                mainPage.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), r, "followingInfo", "").refresh();
            }
        }
    }

    public final void handleFreeCoinUri() {
        final String s = (String)((List)this.items).get(1);
        final MainPage mainPage = (MainPage)this.host;
        if (DictionaryLoader.getPreferences(mainPage).getBoolean("enabled", true)) {
            if (s.length() > 0) {
                AlertHelper.showFreeCoin(mainPage, s);
            }
        }
        else {
            MixerBoxUtils.showToast(mainPage, mainPage.getResources().getString(R.string.function_not_support), 0);
        }
    }

    public final boolean handleOpenUri(final Uri uri) {
        final String queryParameter = uri.getQueryParameter("link");
        if (queryParameter != null && !queryParameter.isEmpty()) {
            final String queryParameter2 = uri.getQueryParameter("browserType");
            final String queryParameter3 = uri.getQueryParameter("external");
            final String queryParameter4 = uri.getQueryParameter("acpsKey");
            final boolean equals = "true".equals(queryParameter3);
            final Object host = this.host;
            if (equals) {
                try {
                    safedkStartActivity((MainPage)host, new Intent("android.intent.action.VIEW", Uri.parse(queryParameter)));
                    return true;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (queryParameter2 != null && queryParameter2.equals("acps")) {
                final MainPage page = (MainPage)host;
                if (page.canNavigate()) {
                    new DispatchRunnable6(28, page, queryParameter, queryParameter4).run();
                }
                return true;
            }
            ((MainPage)host).startPlayback(queryParameter, false, false);
            return true;
        }
        return false;
    }

    public final boolean handlePageUri(final Uri uri) {
        final String s = (String)((List)this.items).get(1);
        final int size = ((List)this.items).size();
        String s2 = "";
        String substring;
        if (size >= 3) {
            substring = (String)((List)this.items).get(2);
        }
        else {
            substring = "";
        }
        String substring2 = s2;
        if (((List)this.items).size() >= 4) {
            substring2 = (String)((List)this.items).get(3);
        }
        final boolean equals = s.equals("mp3");
        final Object host = this.host;
        if (equals) {
            final MainPage p = (MainPage)host;
            p.showMyPlaylists();
            p.openMp3Page(Mp3PageType.MP3_PAGE_SONGS);
        }
        else if (s.equals("info")) {
            final MainPage mainPage = (MainPage)host;
            mainPage.showMyPlaylists();
            mainPage.openEditInfo();
        }
        else if (s.equals("leaderboard")) {
            ((MainPage)host).showMyPlaylists();
            LeaderboardPage leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_HOT;
            if (substring.equals("new")) {
                leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_NEW;
            }
            else if (substring.equals("mybeats")) {
                leaderboardPage = LeaderboardPage.LEADERBOARD_PAGE_PERSONAL;
            }
            ((MainPage)host).showLeaderboard(leaderboardPage);
        }
        else if (s.equals("coin")) {
            final MainPage page = (MainPage)host;
            page.showSettingsFragment();
            AlertHelper.showCoinPage(page, page.openVectorPage(true));
            AlertHelper.refreshCoins(page);
        }
        else if (s.equals("faq")) {
            final MainPage page2 = (MainPage)host;
            page2.showSettingsFragment();
            if (page2.canNavigate()) {
                MixerBoxUtils.sendTraceEvent(page2, "FAQFragment", null);
                page2.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page2.replaceFragment(new FaqMenuFragment(), true, BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        }
        else if (s.equals("personalized")) {
            ((MainPage)host).showSettingsFragment();
            EventBus.getDefault().post(new PageEvent(2, null));
        }
        else if (s.equals("theme")) {
            ((MainPage)host).showSettingsFragment();
            EventBus.getDefault().post(new PageEvent(1, null));
        }
        else if (s.equals("vector")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), substring, "vector", substring2).refresh();
        }
        else if (s.equals("getPage")) {
            String queryParameter = "";
            String queryParameter2 = s2;
            if (!TextUtils.isEmpty((CharSequence)uri.getQueryParameter("page"))) {
                queryParameter = uri.getQueryParameter("page");
            }
            if (!TextUtils.isEmpty((CharSequence)uri.getQueryParameter("title"))) {
                queryParameter2 = uri.getQueryParameter("title");
            }
            ((MainPage)host).openVectorPage(VectorType.VECTOR_PAGE.ordinal(), queryParameter, "vector", queryParameter2).refresh();
        }
        else if (s.equals("fbLogin")) {
            final MainPage page3 = (MainPage)host; Dialog dialog;
            if (MixerBoxUtils.isFacebookLoggedIn(page3)) {
                dialog = DialogUtils.createMessageDialog(page3, null, page3.getResources().getString(R.string.fb_logged_in_hint), page3.getResources().getString(R.string.got_it), null);
                if (!page3.isFinishing()) {
                    dialog.show();
                    dialog.getWindow().setLayout((int)(MixerBoxUtils.getScreenWidth(page3) * 0.7f), -2);
                }
            }
            else if (Navigator2.isEmailLoggedIn(page3)) {
                dialog = DialogUtils.createMessageDialog(page3, null, page3.getResources().getString(R.string.email_logged_in_hint), page3.getResources().getString(R.string.got_it), null);
                if (!page3.isFinishing()) {
                    dialog.show();
                    dialog.getWindow().setLayout((int)(MixerBoxUtils.getScreenWidth(page3) * 0.7f), -2);
                }
            }
            else {
                page3.showSettingsFragment();
                new ActionRunnable3(page3, 2).run();
            }
        }
        else if (s.equals("ems") && substring.equals("signup")) {
            final MainPage p2 = (MainPage)host;
            p2.showSettingsFragment();
            String queryParameter3;
            if (TextUtils.isEmpty((CharSequence)(queryParameter3 = uri.getQueryParameter("from")))) {
                queryParameter3 = "scheme";
            }
            if (PreferenceCache.getBoolean(p2, "keyisfacebooklogin", false) || PreferenceCache.getBoolean(p2, "isemaillogin", false)) {
                EventBus.getDefault().post(new PageEvent(3, queryParameter3));
            }
            else {
                EventBus.getDefault().post(new PageEvent(103, queryParameter3));
            }
        }
        else {
            if (!s.toLowerCase(Locale.ROOT).equals("sponsor")) {
                return false;
            }
            ((MainPage)host).openSponsorPage(true);
        }
        return true;
    }

    public final void handlePlaylistUri(final boolean b) {
        final String s = (String)((List)this.items).get(1);
        final Object host = this.host;
        if (((List)this.items).size() >= 3) {
            if (((String)((List)this.items).get(2)).equals("comments")) {
                final int n = (((List)this.items).size() < 3 || !((String)((List)this.items).get(2)).equals("comments")) ? 0 : 1;
                if (n != 0) {
                    final MainPage page = (MainPage)host;
                    page.setProgressVisible(true);
                    page.openPlaylist(s, -1, false, false, null, true, BrowsingPage.BROWSING_PAGE_URL);
                }
                else {
                    final MainPage page2 = (MainPage)host;
                    page2.setProgressVisible(true);
                    page2.openItemDefault(s, false, null, BrowsingPage.BROWSING_PAGE_URL);
                }
            }
            else {
                this.handleMusicUri("0", b);
            }
        }
        else {
            final MainPage page3 = (MainPage)host;
            page3.setProgressVisible(true);
            page3.openItemDefault(s, false, null, BrowsingPage.BROWSING_PAGE_URL);
        }
    }

    public final boolean handlePodcastUri(final Uri uri) {
        final String s = (String)((List)this.items).get(1);
        final String queryParameter = uri.getQueryParameter("episodeId");
        final String queryParameter2 = uri.getQueryParameter("from");
        final String queryParameter3 = uri.getQueryParameter("guid");
        final String queryParameter4 = uri.getQueryParameter("seekAt");
        final boolean booleanQueryParameter = uri.getBooleanQueryParameter("showPrompt", true);
        final boolean booleanQueryParameter2 = uri.getBooleanQueryParameter("autoFollow", false);
        final String queryParameter5 = uri.getQueryParameter("promptDelay");
        final boolean booleanQueryParameter3 = uri.getBooleanQueryParameter("play", true);
        final boolean booleanQueryParameter4 = uri.getBooleanQueryParameter("openEpisodePage", true);
        final boolean booleanQueryParameter5 = uri.getBooleanQueryParameter("withPodcastPage", true);
        if (s.isEmpty()) {
            return false;
        }
        String queryParameter6;
        if ((queryParameter6 = queryParameter4) == null) {
            queryParameter6 = "";
        }
        String queryParameter7;
        if ((queryParameter7 = queryParameter5) == null) {
            queryParameter7 = "";
        }
        this.paused = uri.getBooleanQueryParameter("setTab", this.paused);
        final Object host = this.host;
        if (((List)this.items).size() > 2 && ((String)((List)this.items).get(2)).equals("membership")) {
            if (booleanQueryParameter5) {
                if (this.paused) {
                    ((MainPage)host).openPodcastGenres();
                }
                final JSONObject jsonObject = new JSONObject();
                try {
                    for (final String str : uri.getQueryParameterNames()) {
                        jsonObject.put(str, (Object)uri.getQueryParameter(str));
                    }
                }
                catch (Exception ex) {
                    ErrorReporter.getInstance().recordException(ex);
                }
                ((MainPage)host).openPodcastInfoWithData(s, queryParameter2, jsonObject);
            }
            else {
                final StringBuilder sb = new StringBuilder(LayoutUtils.concatThreeStrings("https://prod.player-site.example/podcast/", s, "/membership"));
                final JSONObject jsonObject3 = new JSONObject();
                int i = 0;
                try {
                    for (final String str2 : uri.getQueryParameterNames()) {
                        jsonObject3.put(str2, (Object)uri.getQueryParameter(str2));
                    }
                    jsonObject3.put("deviceType", 2);
                    jsonObject3.put("appKey", (Object)"YOUR_APP_KEY");
                    jsonObject3.put("appVersion", 2003);
                    final String locale = PreferenceCache.getStringOrDefault((MainPage)host, "locale", "");
                    if (!locale.isEmpty()) {
                        jsonObject3.put("locale", (Object)locale);
                    }
                }
                catch (Exception ex2) {
                    ErrorReporter.getInstance().recordException(ex2);
                }
                try {
                    final JSONObject event = new JSONObject();
                    event.put("mbId", (Object)s);
                    event.put("podcastId", (Object)s);
                    event.put("subscriptionUrl", (Object)sb);
                    event.put("redirectFrom", (Object)queryParameter2);
                    MixerBoxUtils.sendTraceEvent((MainPage)host, "clickSponsorPodcast", event);
                }
                catch (JSONException ex3) {
                    ErrorReporter.getInstance().recordException(ex3);
                }
                final Iterator<String> iterator3 = jsonObject3.keys();
                while (iterator3.hasNext()) {
                    final String str3 = iterator3.next();
                    String s2;
                    if (i == 0) {
                        s2 = "?";
                    }
                    else {
                        s2 = "&";
                    }
                    // Parameters come from the link, so they are encoded before being put into the page URL.
                    sb.append(s2).append(Uri.encode(str3)).append("=").append(Uri.encode(jsonObject3.optString(str3)));
                    i = 1;
                }
                final MainPage mainPage = (MainPage)host;
                final Dialog dialog = DialogUtils.createWebDialog(mainPage, null, sb.toString(), null, mainPage.getResources().getString(R.string.close_page), true, true);
                if (!mainPage.isFinishing()) {
                    dialog.show();
                }
            }
        }
        else if (queryParameter3 != null && booleanQueryParameter3) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page = (MainPage)host;
            final Fragment homeFragment = page.createHomeFragment();
            if (homeFragment instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment = (PodcastShowFragment)homeFragment;
                fragment.podcastId = s;
                fragment.sourceType = IdentifierType.MB_GUID.ordinal();
                fragment.redirectFrom = queryParameter2;
                fragment.reloadPending = booleanQueryParameter2;
                fragment.autoPlayEnabled = booleanQueryParameter;
                fragment.setAutoPlayDelay(queryParameter7);
                fragment.playEpisodeId = Uri.decode(queryParameter3);
                fragment.pageUrl = queryParameter6;
                if (booleanQueryParameter4) {
                    fragment.pendingGuid = Uri.decode(queryParameter3);
                }
                page.showPodcastInfoFragment(fragment);
            }
            else {
                final PodcastInfoFragment fragment2 = (PodcastInfoFragment)homeFragment;
                fragment2.podcastId = s;
                fragment2.mbId = s;
                fragment2.idType = IdentifierType.MB_GUID.ordinal();
                fragment2.pageName = queryParameter2;
                fragment2.loading = booleanQueryParameter2;
                fragment2.pending = booleanQueryParameter;
                fragment2.timeoutSeconds = queryParameter7;
                fragment2.podcastTitle = Uri.decode(queryParameter3);
                fragment2.pageUrl = queryParameter6;
                if (booleanQueryParameter4) {
                    fragment2.artworkUrl = Uri.decode(queryParameter3);
                }
                page.showPodcastInfoFragment(fragment2);
            }
        }
        else if (queryParameter3 != null) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page2 = (MainPage)host;
            final Fragment homeFragment2 = page2.createHomeFragment();
            if (homeFragment2 instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment3 = (PodcastShowFragment)homeFragment2;
                fragment3.podcastId = s;
                fragment3.sourceType = IdentifierType.MB_GUID.ordinal();
                fragment3.redirectFrom = queryParameter2;
                fragment3.reloadPending = booleanQueryParameter2;
                fragment3.autoPlayEnabled = booleanQueryParameter;
                fragment3.setAutoPlayDelay(queryParameter7);
                fragment3.pendingGuid = Uri.decode(queryParameter3);
                page2.showPodcastInfoFragment(fragment3);
            }
            else {
                final PodcastInfoFragment fragment4 = (PodcastInfoFragment)homeFragment2;
                fragment4.podcastId = s;
                fragment4.mbId = s;
                fragment4.idType = IdentifierType.MB_GUID.ordinal();
                fragment4.pageName = queryParameter2;
                fragment4.loading = booleanQueryParameter2;
                fragment4.pending = booleanQueryParameter;
                fragment4.timeoutSeconds = queryParameter7;
                fragment4.artworkUrl = Uri.decode(queryParameter3);
                page2.showPodcastInfoFragment(fragment4);
            }
        }
        else if (queryParameter != null && !queryParameter.isEmpty() && booleanQueryParameter3) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            final MainPage page3 = (MainPage)host;
            final Fragment homeFragment3 = page3.createHomeFragment();
            if (homeFragment3 instanceof PodcastShowFragment) {
                final PodcastShowFragment fragment5 = (PodcastShowFragment)homeFragment3;
                fragment5.podcastId = s;
                fragment5.sourceType = IdentifierType.MB_ID.ordinal();
                fragment5.redirectFrom = queryParameter2;
                fragment5.showFeedMode = false;
                fragment5.reloadPending = booleanQueryParameter2;
                fragment5.autoPlayEnabled = booleanQueryParameter;
                fragment5.setAutoPlayDelay(queryParameter7);
                fragment5.playEpisodeId = queryParameter;
                fragment5.pageUrl = queryParameter6;
                page3.showPodcastInfoFragment(fragment5);
            }
            else {
                final PodcastInfoFragment fragment6 = (PodcastInfoFragment)homeFragment3;
                fragment6.podcastId = s;
                fragment6.mbId = s;
                fragment6.idType = IdentifierType.MB_ID.ordinal();
                fragment6.pageName = queryParameter2;
                fragment6.loading = booleanQueryParameter2;
                fragment6.pending = booleanQueryParameter;
                fragment6.timeoutSeconds = queryParameter7;
                fragment6.podcastTitle = queryParameter;
                fragment6.pageUrl = queryParameter6;
                page3.showPodcastInfoFragment(fragment6);
            }
        }
        else {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            ((MainPage)host).openPodcastInfo(s, IdentifierType.MB_ID, queryParameter2, false, -1);
        }
        return true;
    }

    public final void handlePodcastBannerUri() {
        final String s = (String)((List)this.items).get(1);
        final MainPage page = (MainPage)this.host;
        page.openPodcastGenres();
        final int intValue = Integer.valueOf(s);
        page.setProgressVisible(true);
        final String baseUrl = ApiClient.baseUrl;
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("podcast/getPodcastDiscoverPage") + "&type=page", new MediaResponseCallback(page, page, intValue, 0));
    }

    public final void handleSearchUri() {
        final String s = (String)((List)this.items).get(1);
        final boolean mbNowSearchSetting = SysInfoManager.loadSysInfo().getMBNowSearchSetting();
        final Object host = this.host;
        if (mbNowSearchSetting) {
            final MainPage page = (MainPage)host;
            if (page.canNavigate()) {
                new MainPageTask3(page, s, 1).run();
            }
        }
        else {
            ((MainPage)host).openVectorSearch(VectorType.VECTOR_SEARCH.ordinal(), "vector").search(s);
        }
    }

    public final boolean handleSocialFeedUri(final Uri uri) {
        final int size = ((List)this.items).size();
        final Object host = this.host;
        if (size >= 2 && ((String)((List)this.items).get(1)).equals("post")) {
            if (((List)this.items).size() >= 3) {
                final SocialPostFragment postFragment = SocialPostFragment.newInstance((String)((List)this.items).get(2));
                ((MainPage)host).replaceFragment(postFragment, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
            final String queryParameter = uri.getQueryParameter("objectType");
            final String queryParameter2 = uri.getQueryParameter("objectId");
            if (queryParameter.equals("post")) {
                final SocialPostFragment postFragment2 = SocialPostFragment.newInstance(queryParameter2);
                ((MainPage)host).replaceFragment(postFragment2, true, BrowsingPage.BROWSING_PAGE_SOCIAL_FEED);
                return true;
            }
            if (queryParameter.equals("comment")) {
                final Bundle stringBundle = LayoutUtils.createStringBundle("commentId", queryParameter2);
                final FeedPresenter feedPresenter = new FeedPresenter();
                feedPresenter.setArguments(stringBundle);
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

    public final void handleMusicUri(final String s, final boolean b) {
        String s2;
        String s3;
        if (((List)this.items).size() >= 3) {
            s2 = (String)((List)this.items).get(1);
            s3 = (String)((List)this.items).get(2);
        }
        else {
            s3 = (String)((List)this.items).get(1);
            s2 = "0";
        }
        int int1 = 0;
        if (s != null) {
            int1 = Integer.parseInt(s);
        }
        final boolean equals = s2.equals("0");
        final Object host = this.host;
        if (equals) {
            ((MainPage)host).playSongById(s3, int1, ListeningEntry.LISTENING_ENTRY_URL, b);
        }
        else {
            ((MainPage)host).openPlaylistSong(s2, s3, 1, false, BrowsingPage.BROWSING_PAGE_URL, b);
        }
    }

    public final boolean handleSponsorPodcastUri(final Uri uri) {
        final String s = (String)((List)this.items).get(1);
        final String queryParameter = uri.getQueryParameter("from");
        final boolean booleanQueryParameter = uri.getBooleanQueryParameter("withPodcastPage", true);
        this.paused = uri.getBooleanQueryParameter("setTab", this.paused);
        if (s.isEmpty()) {
            return false;
        }
        final Object host = this.host;
        if (booleanQueryParameter) {
            if (this.paused) {
                ((MainPage)host).openPodcastGenres();
            }
            ((MainPage)host).openPodcastInfoWithData(s, queryParameter, new JSONObject());
        }
        else {
            final StringBuilder sb = new StringBuilder(LayoutUtils.concatThreeStrings("https://prod.player-site.example/podcast/", s, "/membership"));
            final JSONObject jsonObject = new JSONObject();
            int i = 0;
            try {
                jsonObject.put("deviceType", 2);
                jsonObject.put("appKey", (Object)"YOUR_APP_KEY");
                jsonObject.put("appVersion", 2003);
                final String locale = PreferenceCache.getStringOrDefault((MainPage)host, "locale", "");
                if (!locale.isEmpty()) {
                    jsonObject.put("locale", (Object)locale);
                }
            }
            catch (Exception ex) {
                ErrorReporter.getInstance().recordException(ex);
            }
            try {
                final JSONObject event = new JSONObject();
                event.put("mbId", (Object)s);
                event.put("podcastId", (Object)s);
                event.put("subscriptionUrl", (Object)sb);
                event.put("redirectFrom", (Object)queryParameter);
                MixerBoxUtils.sendTraceEvent((MainPage)host, "clickSponsorPodcast", event);
            }
            catch (JSONException ex2) {
                ErrorReporter.getInstance().recordException(ex2);
            }
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String str = iterator.next();
                String s2;
                if (i == 0) {
                    s2 = "?";
                }
                else {
                    s2 = "&";
                }
                sb.append(s2).append(str).append("=").append(jsonObject.optString(str));
                i = 1;
            }
            final MainPage mainPage = (MainPage)host;
            final Dialog dialog = DialogUtils.createWebDialog(mainPage, null, sb.toString(), null, mainPage.getResources().getString(R.string.close_page), true, true);
            if (!mainPage.isFinishing()) {
                dialog.show();
            }
        }
        return true;
    }

    public final boolean handleTabUri() {
        final String s = (String)((List)this.items).get(1);
        if (s.equals("library")) {
            ((MainPage)this.host).showMyPlaylists();
        }
        else if (s.equals("for-you")) {
            final MainPage page = (MainPage)this.host;
            page.openHomeView();
            page.showNewsFeedFragment();
        }
        else if (s.equals("discover")) {
            final MainPage page2 = (MainPage)this.host;
            page2.openHomeView();
            page2.openDiscoverPage();
        }
        else if (s.equals("genre")) {
            final MainPage page3 = (MainPage)this.host;
            page3.openHomeView();
            page3.showGenresPage();
        }
        else if (s.equals("more")) {
            ((MainPage)this.host).showSettingsFragment();
        }
        else if (s.equals("socialfeed")) {
            final MainPage page4 = (MainPage)this.host;
            if (!PreferenceCache.getBoolean(page4, "newuserfeedtabexp20210819", false)) {
                return false;
            }
            page4.openSocialFeed();
        }
        else if (s.equals("recommend")) {
            ((MainPage)this.host).openHomeView();
        }
        else if (s.equals("podcast")) {
            ((MainPage)this.host).openPodcastGenres();
        }
        else if (s.equals("radio")) {
            final MainPage page5 = (MainPage)this.host;
            page5.openHomeView();
            if (page5.pageState.getCurrentFragment() == page5.homeFragment) {
                final MusicTabBinding binding = page5.homeFragment.binding;
                if (binding != null) {
                    ((ViewPager)binding.viewPager).setCurrentItem(3, false);
                }
            }
        }
        else if (s.equals("referral")) {
            final MainPage page6 = (MainPage)this.host;
            page6.showSettingsFragment();
            final ReferralFragment fragment = new ReferralFragment();
            if (page6.canNavigate()) {
                page6.currentFragmentType = FragmentType.FRAGMENT_SIMPLE_VECTOR;
                page6.replaceFragment(fragment, true, BrowsingPage.BROWSING_PAGE_OTHERS);
            }
        }
        else if (s.equals("sponsor")) {
            final MainPage page7 = (MainPage)this.host;
            if (page7.showSponsorTab) {
                page7.openSponsorPage(false);
            }
        }
        else {
            if (!s.equals("web")) {
                return false;
            }
            final WebTabInfo showWebTab = SysInfoManager.loadSysInfo().getShowWebTab();
            if (showWebTab.getEnable()) {
                ((MainPage)this.host).showWebPage(showWebTab.getWebUrl());
            }
        }
        return true;
    }

    public final boolean handleChartsUri() {
        final Object host = this.host;
        final MainPage mainPage = (MainPage)host;
        final String locale = PreferenceCache.getStringOrDefault(mainPage, "locale", "");
        String substring;
        if (locale.equals("")) {
            substring = Locale.getDefault().getLanguage();
        }
        else {
            substring = locale.substring(0, 2);
        }
        if (!substring.equals("en") && !substring.equals("zh") && !substring.equals("ja")) {
            substring = "en";
        }
        final String country = MixerBoxUtils.getCountryCode(mainPage);
        final String s = (String)((List)this.items).get(1);
        if (s.equals("myLibrary")) {
            mainPage.showMyPlaylists();
        }
        else if (s.equals("djs")) {
            mainPage.showMyPlaylists();
        }
        else if (s.equals("featuredPlaylists")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_featured_" + substring, "vector", "").refresh();
        }
        else if (s.equals("topCharts")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), LayoutUtils.concatThreeStrings("vector_systemlist_", substring, "_top_charts"), "vector", "").refresh();
        }
        else if (s.equals("artists")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_artists_" + country.toUpperCase() + "_Popular", "vector", "").refresh();
        }
        else if (s.equals("newAlbums")) {
            ((MainPage)host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), "vector_latest_" + substring, "vector", "").refresh();
        }
        else {
            if (!s.equals("genre")) {
                return false;
            }
            mainPage.openHomeView();
            mainPage.showGenresPage();
        }
        return true;
    }

    public final boolean handleUri(final String s) {
        final Object host = this.host;
        final MainPage page = (MainPage)host;
        if (page != null && s != null) {
            if (s.startsWith("mbappaction")) {
                MixerBoxUtils.handleAppAction(page, s);
                return true;
            }
            try {
                final HashSet set = new HashSet<>(Arrays.asList(new String[]{"www.app-site.example", "m.app-site.example", "appscheme",
                        "playerscheme", "www.player-site.example"}));
                String link;
                // Links without a scheme are parsed as web links.
                if (set.stream().anyMatch(prefix -> s.startsWith((String) prefix)) && !s.startsWith("appscheme://www.app-site.example")) {
                    link = "http://".concat(s);
                }
                else {
                    link = s;
                }
                final Uri uri = Uri.parse(link);
                if (!set.contains(uri.getHost()) && !set.contains(uri.getScheme())) {
                    return false;
                }
                if (((List)(this.items = uri.getPathSegments())).size() < 1) {
                    return false;
                }
                final String forceUpdate = uri.getQueryParameter("forceUpdateUserInfo");
                if (forceUpdate != null && forceUpdate.equals("true")) {
                    final PageEvent message = new PageEvent(104, null);
                    message.data = s.replace("?forceUpdateUserInfo=" + forceUpdate, "");
                    EventBus.getDefault().postSticky(message);
                }
                switch ((String)((List)this.items).get(0)) {
                    case "open-app":
                        ((MainPage)host).showHome();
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
                        return false;
                }
                return true;
            }
            catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    public static void safedkStartActivity(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
