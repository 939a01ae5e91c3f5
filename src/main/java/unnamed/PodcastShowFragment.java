/*
 * Fetches a podcast show page from the server, turns its JSON into list rows and shows them in an
 * ObservableListView through a ListAdapter2. The rows are a header, an image slider, a feed
 * divider with the first feed post, episode rows, an optional native ad and a load-more row.
 * onCreate reads the show id, source type and requested episode from the arguments; onCreateView
 * builds the list and calls loadShowPage, which sends the request with a ShowPageCallback, and
 * parseShowPage rebuilds the rows from a response string. Later episode pages come through
 * flushPendingItems or appendEpisodes, which use loadedEpisodeCount as the paging offset. The
 * shared items list is also edited by EventBus handlers, registered only between onStart and
 * onStop, and every visible change is pushed through ListUpdateTask codes posted to the UI thread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastShowFragment extends BaseListFragment {
    /**
     * Matches the initial value given to sourceType below.
     */
    public static final int DEFAULT_SOURCE_TYPE = 0;

    public View rootView;

    public PlaylistViewModel viewModel;

    /**
     * Rows handed to the adapter; created in onCreateView, so it is null before the view exists,
     * and rebuilt from scratch by each parseShowPage call.
     */
    public ArrayList<ListItem> items;

    public ObservableListView listView;

    public String podcastId;

    public String mbId;

    public String title;

    public String membershipUrl;

    public String channelId;

    public String extraInfo;

    public RelativeLayout progressBar;

    public JSONObject showData;

    /**
     * Set by bindViews and consumed once by refreshData, so the playlist views are refreshed at
     * most once per bind.
     */
    public boolean pendingListReset = false;

    public ToolbarScrollController scrollListener = null;

    /**
     * Compared against IdentifierType ordinals to pick the request form (itunesId, id or an RSS
     * POST) and whether episodes are matched by guid or by episode id.
     */
    public int sourceType = 0;

    /**
     * Episodes loaded so far and the skip offset for the next page; parseShowPage sets it to -1
     * when the first response already holds every episode or has no items array, so no load-more
     * row is added.
     */
    public int loadedEpisodeCount = 0;

    /**
     * One-based position among episode rows to scroll to; zero or below means none, and
     * Bundle.getInt gives zero when the argument is absent.
     */
    public int playEpisodeIndex = -1;

    /**
     * Episode to scroll to, holding a guid when sourceType is MB_GUID and an episode id otherwise.
     */
    public String playEpisodeId = "";

    /**
     * Guid resolved after parsing only when no scroll or lookup for the requested episode was
     * started and the source is MB_GUID.
     */
    public String pendingGuid = "";

    public boolean showFeedMode = false;

    public boolean headerHighlighted = false;

    public boolean autoPlayEnabled = true;

    public boolean loaded = false;

    /**
     * Wait before the auto-play task runs, ten seconds unless setAutoPlayDelay gives another
     * value.
     */
    public long autoPlayDelayMs = 10000L;

    public String redirectFrom = "";

    /**
     * Set to true in parseShowPage when the page channel is one of the activity's admin channels;
     * it unlocks the feed section and the post composer row.
     */
    public boolean isSponsor = false;

    /**
     * When true the header row, image slider, feed section, "all episodes" divider, action bar
     * spacer and page impression trace are all skipped, and nested scrolling is turned on.
     */
    public boolean isEmbedded = false;

    // Set by DeepLinkRouter and PodcastInfoPagerAdapter from the deep link.
    public boolean reloadPending = false;

    public String pageUrl;

    /**
     * Rows waiting to be appended; while it is non-empty, loadShowPage and flushPendingItems
     * append these instead of making a request.
     */
    public List<ListItem> pendingItems = new ArrayList<>();

    /**
     * Appends one page of episodes to the fragment's rows, stamping each episode JSON with the
     * show id, mb id, title, redirect source and membership link so every EpisodeItem2 carries its
     * show context. Any exception in the loop is swallowed, which leaves the rows added so far and
     * skips the count update and the load-more row. The context is cast to MainPage, so the
     * fragment must be attached to that activity.
     */
    public static void appendEpisodes(PodcastShowFragment fragment, JSONArray episodes) {
        if (episodes != null) {
            try {
                for (int i = 0; i < episodes.length(); i++) {
                    JSONObject episode = episodes.getJSONObject(i);
                    episode.put("show_id", fragment.podcastId);
                    episode.put("mb_show_id", fragment.mbId);
                    episode.put("show_title", fragment.title);
                    episode.put("download_enabled", true);
                    episode.put("isFromMb", true);
                    episode.put("redirectFrom", fragment.redirectFrom);
                    String membershipUrl = fragment.membershipUrl;
                    if (membershipUrl != null && !membershipUrl.isEmpty()) {
                        episode.put("membershipUrl", fragment.membershipUrl);
                    }
                    fragment.items.add(EpisodeItem2.fromJson((MainPage) fragment.getContext(), episode));
                }
                // Example: with 10 loaded and a page of 10, the count becomes 20 and the next
                // request skips 20.
                fragment.loadedEpisodeCount += episodes.length();
                if (fragment.loadedEpisodeCount > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("title", "more episodes");
                        // A fresh load-more row goes at the end after each page, with loading
                        // switched off so it waits to be triggered.
                        LoadMoreItem loadMoreItem = new LoadMoreItem(fragment.getContext(), jsonObject, false);
                        loadMoreItem.loading = false;
                        fragment.items.add(loadMoreItem);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Counts EpisodeItem2 rows from one and, when the row at playEpisodeIndex exists, posts
     * ListUpdateTask code 6 on the UI thread. It acts only while fewer than 11 episodes are
     * loaded, which covers the ten-episode first page; for example, index 3 fires on the third
     * episode row and index 12 never fires.
     */
    public static void scrollToPlayEpisode(PodcastShowFragment fragment) {
        if (fragment.getActivity() != null && fragment.playEpisodeIndex > 0 && fragment.loadedEpisodeCount < 11) {
            int count = 1;

            for (int i = 0; i < fragment.items.size(); i++) {
                if (fragment.items.get(i) instanceof EpisodeItem2) {
                    if (count == fragment.playEpisodeIndex) {
                        fragment.getActivity().runOnUiThread(new ListUpdateTask(fragment, 6));
                        return;
                    }
                    count++;
                }
            }
        }
    }

    /**
     * Runs only when the fragment becomes visible; the adapter is notified before the null check,
     * then slider auto-scroll restarts and the adapter gets the current rows.
     */
    private void refreshVisibleItems(boolean visible) {
        if (visible) {
            this.adapterSource.notifyDataSetChanged();
            if (this.items == null)
                return;
            for (ListItem item : this.items) {
                if (item instanceof ImageSliderItem)
                    ((ImageSliderItem) item).startAutoScroll();
            }
            this.adapterSource.setItems(this.items);
        }
    }

    /**
     * Builds the "show feed" divider row. When feeds exist, its button opens the feed page through
     * a local_api link carrying mbId, channelId and isMeTopFans. A visitor who neither follows nor
     * subscribes and is not on a sponsor page gets a "view all" button under the "button" key with
     * trace data; everyone else gets a "more" button under the "more" key.
     */
    public final DividerItem buildFeedDivider(JSONArray feeds, boolean isMeTopFans, boolean isFollowing, boolean isSubscribed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "divider");
            jsonObject.put("title", getActivity().getResources().getString(R.string.podcast_show_feed));
            if (feeds != null && feeds.length() > 0) {
                JSONObject link = new JSONObject();
                link.put("type", "button");
                link.put("action", "local_api");
                JSONObject apiInfo = new JSONObject();
                apiInfo.put("funcName", "setPodcastFeedPage");
                apiInfo.put("mbId", this.mbId);
                apiInfo.put("channelId", this.channelId);
                apiInfo.put("isMeTopFans", isMeTopFans);
                link.put("apiInfo", apiInfo);
                JSONObject button = new JSONObject();
                if (!isFollowing && !isSubscribed && !this.isSponsor) {
                    button.put("text", getActivity().getResources().getString(R.string.view_all_show_feed));
                    button.put("link", link);
                    JSONObject traceData = new JSONObject();
                    traceData.put("podcastId", this.mbId);
                    traceData.put("mbId", this.mbId);
                    button.put("traceData", traceData);
                    button.put("traceName", "ClickViewAllShowFeedButton");
                    jsonObject.put("button", button);
                } else {
                    button.put("text", getActivity().getResources().getString(R.string.more));
                    button.put("link", link);
                    jsonObject.put("more", button);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        DividerItem dividerItem = new DividerItem(jsonObject, getActivity());
        // Uses the same condition as the button choice, so it is set even when feeds is empty and
        // no button JSON was built.
        dividerItem.hasButton = !isFollowing && !isSubscribed && !this.isSponsor;
        return dividerItem;
    }

    /**
     * With pending rows, moves them into items, adds their count to loadedEpisodeCount, schedules
     * a scroll, refreshes the list and appends a new load-more row. With none pending, requests
     * the next episodes page instead.
     */
    public final void flushPendingItems() {
        if (this.pendingItems.size() != 0) {
            this.loadedEpisodeCount += this.pendingItems.size();
            this.items.addAll(this.pendingItems);
            this.pendingItems.clear();

            // ScrollToItemRunnable code 1 runs one second later, after the list has had time to
            // take the new rows.
            new Handler().postDelayed(new ScrollToItemRunnable(this, 1), 1000L);

            notifyDataChanged();

            if (this.loadedEpisodeCount > 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", "more episodes");
                    LoadMoreItem loadMoreItem = new LoadMoreItem(getContext(), jsonObject, false);
                    loadMoreItem.loading = false;
                    this.items.add(loadMoreItem);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }
        // Requests the page that starts at loadedEpisodeCount for this podcast; ApiResponseHandler
        // code 19 receives the reply.
        ApiClient.enqueueGetWithListener(ApiClient.buildPodcastEpisodesPageUrl(this.loadedEpisodeCount, this.podcastId), new ApiResponseHandler(this, getActivity(), 19));
    }

    /**
     * Needs an attached activity and a non-empty podcastId, otherwise nothing is sent. The first
     * page is always fixed at skip 0 and limit 10, which is why later checks treat fewer than 11
     * loaded episodes as the first page.
     */
    public final void loadShowPage() {
        if (this.pendingItems.size() != 0) {
            flushPendingItems();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && !this.podcastId.isEmpty()) {
            String url = ApiClient.buildApiUrl("GetPodcastShowPage") + "&episodeSkip=0&episodeLimit=10&format=legacy";
            // Non-RSS sources use a GET with itunesId for ITUNES_ID and id for the rest; RSS links
            // go by POST with related podcasts, episode posts and page feeds requested.
            if (this.sourceType != IdentifierType.RSS_LINK.ordinal()) {
                if (this.sourceType == IdentifierType.ITUNES_ID.ordinal()) {
                    url = url + "&itunesId=" + this.podcastId;
                } else {
                    url = url + "&id=" + this.podcastId;
                }
                ApiClient.enqueueGetWithListener(url, new ShowPageCallback(this, getActivity(), activity, 0));
            } else {
                // The RSS link is sent as a one-element JSON array
                ApiClient.enqueuePostWithListener(url + "&withRelatedPodcasts=1&withEpisodePost=1&withPageFeeds=1&forShowPage=1",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONArray().put(this.podcastId).toString()),
                        new ShowPageCallback(this, getActivity(), activity, 1));
            }
        }
    }

    /**
     * Parses a show page response that must hold a "getPodcastShowPage" object and rebuilds items
     * from it. Success posts ListUpdateTask code 7; an Exception anywhere is printed and posts
     * code 8; any other Throwable posts code 9 and is rethrown. The method returns at once when
     * the fragment has no activity.
     */
    public final void parseShowPage(String str) {
        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity == null)
            return;

        boolean succeeded;
        try {
            try {
                JSONObject data = new JSONObject(str).getJSONObject("getPodcastShowPage");

                this.title = data.optString("title");
                String author = data.optString("publisher");
                String coverUrl = data.optString("image_url");
                String description = data.optString("description");
                String preface = data.optString("editorPreface");

                // Example: preface "Hi" and description "Show" give "Hi<br><br>Show".
                if (!preface.isEmpty()) {
                    description = preface + "<br><br>" + description;
                }

                // For ITUNES_ID sources podcastId is replaced by the server's mbId, so later page
                // requests and episode stamps use that id.
                if (this.sourceType == IdentifierType.ITUNES_ID.ordinal()) {
                    this.podcastId = data.optString("mbId");
                }

                this.mbId = data.optString("mbId");
                // Starts as podcastId and is replaced by the response "id" for ITUNES_ID, MB_ID
                // and MB_GUID sources; the header gets this value.
                String itunesId = this.podcastId;
                int totalDownloads = data.optInt("downloadedCount", 0);
                int subscribers = data.optInt("subscriberCount", 0);
                int totalEpisodes = data.optInt("episode_count", 0);
                this.membershipUrl = data.optString("membershipUrl", "");
                data.optString("postId", "");
                int commentCount = data.optInt("commentCount", 0);
                this.channelId = data.optString("pageChannelId", "");

                if (!this.isEmbedded) {
                    JSONObject traceData = new JSONObject();
                    traceData.put("page", "PodcastPage");
                    traceData.put("podcastId", this.mbId);
                    traceData.put("mbId", this.mbId);
                    traceData.put("redirectFrom", this.redirectFrom);
                    traceData.put("type", "flat");
                    MixerBoxUtils.sendTraceEvent(fragmentActivity, "PageImpression", traceData);
                }

                if (this.sourceType == IdentifierType.ITUNES_ID.ordinal() ||
                    this.sourceType == IdentifierType.MB_ID.ordinal() ||
                    this.sourceType == IdentifierType.MB_GUID.ordinal()) {
                    itunesId = data.optString("id");
                }

                MainPage mainPage = (MainPage) fragmentActivity;
                // Cast to MainPage here and below, so the hosting activity must be that class.
                if (mainPage.adminChannelIds.contains(this.channelId)) {
                    this.isSponsor = true;
                }

                PodcastEpisodeHeaderItem headerItem = new PodcastEpisodeHeaderItem(
                    fragmentActivity,
                    this.title,
                    author,
                    coverUrl,
                    description,
                    itunesId,
                    this.mbId
                );

                headerItem.setRedirectFrom(this.redirectFrom);
                headerItem.setSponsorLink(this.membershipUrl);
                headerItem.setSelected(this.headerHighlighted);

                JSONArray links = data.optJSONArray("tags");
                headerItem.setTags(links);

                if (this.showFeedMode) {
                    headerItem.enableRecommendation();
                }

                headerItem.setCounts(totalDownloads, subscribers, totalEpisodes);
                headerItem.setCommentCount(commentCount);

                // Old sliders get their timers cancelled before the list is cleared, so they stop
                // once they leave the list.
                for (ListItem item : this.items) {
                    if (item instanceof ImageSliderItem) {
                        ((ImageSliderItem) item).cancelTimers();
                    }
                }

                this.items.clear();
                if (!this.isEmbedded) {
                    this.items.add(headerItem);
                }

                JSONObject imageSliderData = data.optJSONObject("imageSlider");
                JSONArray relatedPodcasts = data.optJSONArray("relatedPodcasts");
                JSONArray feeds = data.optJSONArray("pageFeeds");

                boolean isSubscribed = mainPage.getDatabaseHelper().isMbIdFollowed(this.mbId);
                boolean isFollowing = mainPage.getDatabaseHelper().isMbIdFollowed(this.mbId);

                // The image slider row is added only for a followed show outside embedded mode.
                if (imageSliderData != null && !this.isEmbedded && (isFollowing || isSubscribed)) {
                    this.items.add(new ImageSliderItem(imageSliderData, fragmentActivity));
                }

                // Auto-play needs a followed show, auto-play still enabled, a redirect source
                // containing "EpisodePush" and a requested episode by id or index; BackgroundTask4
                // code 7 then runs after autoPlayDelayMs with the related podcasts.
                if (isFollowing &&
                    this.autoPlayEnabled &&
                    this.redirectFrom.contains("EpisodePush") &&
                    (!this.playEpisodeId.isEmpty() || this.playEpisodeIndex > 0)) {
                    new Handler().postDelayed(new BackgroundTask4(7, this, fragmentActivity, relatedPodcasts), this.autoPlayDelayMs);
                }

                // The feed section appears when the page has feeds or is a sponsor page, but never
                // in embedded mode.
                if (!this.isEmbedded && ((feeds != null && feeds.length() > 0) || this.isSponsor)) {
                    boolean isMeTopFans = false;

                    if (!this.channelId.isEmpty()) {
                        // isMeTopFans is true only when this page's channel id is among the cached
                        // "usersponsorpagechannelids".
                        JSONArray sponsorChannelIds = PreferenceCache.getJsonArray(fragmentActivity, "usersponsorpagechannelids");

                        for (int i = 0; i < sponsorChannelIds.length(); i++) {
                            String channelId = sponsorChannelIds.optString(i);
                            if (this.channelId.equals(channelId)) {
                                isMeTopFans = true;
                                break;
                            }
                        }
                    }

                    this.items.add(buildFeedDivider(feeds, isMeTopFans, isFollowing, isSubscribed));

                    if (this.isSponsor) {
                        // Sponsor pages get a post composer row keyed "podcast:" plus the mb id.
                        this.items.add(new FeedNewPostPresenter(mainPage, "podcast:" + this.mbId, ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()));
                    }

                    // Only the first feed is shown, and only to sponsors, followers or
                    // subscribers; it is tagged so its row shows the bottom layout and knows its
                    // page.
                    if (feeds != null && feeds.length() > 0 && (this.isSponsor || isFollowing || isSubscribed)) {
                        JSONObject firstFeed = feeds.getJSONObject(0);
                        try {
                            firstFeed.put("showPostBottomLayout", true);
                            firstFeed.put("mbId", this.mbId);
                            firstFeed.put("channelId", this.channelId);
                            firstFeed.put("isMeTopFans", isMeTopFans);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        SocialFeedItem feedItem = SocialFeedItemFactory.createItem(mainPage, firstFeed);

                        // A null from the factory is skipped, so an unknown feed shape adds no
                        // row.
                        if (feedItem != null) {
                            this.items.add(feedItem);
                        }
                    }
                }

                int episodeCount = data.optInt("episode_count");
                JSONArray episodes = data.optJSONArray("items");

                // Example: 10 items out of 25 episodes sets 10 and adds a load-more row; 8 items
                // out of 8 sets -1 and adds none.
                if (episodes != null && episodes.length() < episodeCount) {
                    this.loadedEpisodeCount = episodes.length();
                } else {
                    this.loadedEpisodeCount = -1;
                }

                if (episodes != null) {
                    if (!this.isEmbedded) {
                        this.items.add(new DividerItem(fragmentActivity, fragmentActivity.getResources().getString(R.string.all_episodes)));
                    }

                    for (int i = 0; i < episodes.length(); i++) {
                        JSONObject episode = episodes.getJSONObject(i);
                        episode.put("show_id", this.podcastId);
                        episode.put("mb_show_id", this.mbId);
                        episode.put("show_title", this.title);
                        episode.put("download_enabled", true);
                        episode.put("isFromMb", true);
                        episode.put("redirectFrom", this.redirectFrom);

                        if (!this.membershipUrl.isEmpty()) {
                            episode.put("membershipUrl", this.membershipUrl);
                        }

                        this.items.add(EpisodeItem2.fromJson(mainPage, episode));
                    }

                    // The ad goes at list index 3, counted over all rows including header and
                    // dividers. It needs the banner flag on, no ad-free status and a known first
                    // launch time below the fixed cutoff.
                    if (this.items.size() >= 3) {
                        boolean adFree = AlertHelper.isAdFree(fragmentActivity);
                        boolean showAds = SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd();
                        // first launch time is stored in milliseconds, compared in seconds
                        long firstLaunchTime = PreferenceCache.getLong(-1L, "firstlaunchtime", fragmentActivity) / 1000L;

                        if (showAds && !adFree && firstLaunchTime > 0L && firstLaunchTime < 1596240000L) {
                            JSONObject adData = new JSONObject();
                            try {
                                adData.put("type", "nativeAd");
                                adData.put("style", "small");
                                adData.put("margin", false);

                                NativeAdItem adItem = new NativeAdItem(adData, fragmentActivity);
                                adItem.loadAd();
                                this.items.add(3, adItem);
                            } catch (Exception ex) {
                                // Ad failures are reported and do not stop the page from loading.
                                ErrorReporter.getInstance().report(ex);
                            }
                        }
                    }

                    // Unlike the paging paths, this load-more row starts in its loading state.
                    if (this.loadedEpisodeCount > 0) {
                        try {
                            JSONObject loadMoreData = new JSONObject();
                            loadMoreData.put("title", "more episodes");
                            LoadMoreItem loadMoreItem = new LoadMoreItem(fragmentActivity, loadMoreData, false);
                            loadMoreItem.startLoading();
                            this.items.add(loadMoreItem);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // stays true when a scroll or guid lookup for the requested episode was started
                    boolean episodeHandled = true;
                    // The index path scrolls to the matching episode row's items position plus
                    // one, while the id path below passes positions taken from the list view's own
                    // adapter.
                    if (this.playEpisodeIndex > 0 && this.loadedEpisodeCount < 11) {
                        boolean found = false;
                        int episodeNumber = 1;

                        for (int i = 0; i < this.items.size(); i++) {
                            if (this.items.get(i) instanceof EpisodeItem2) {
                                if (episodeNumber == this.playEpisodeIndex) {
                                    this.listView.post(new ListScrollRunnable(this, i + 1, 1));
                                    found = true;
                                    break;
                                }
                                episodeNumber++;
                            }
                        }

                        if (!found) {
                            episodeHandled = false;
                        }
                    } else if (!TextUtils.isEmpty(this.playEpisodeId)) {
                        // For MB_GUID the rows are matched by guid and the scroll uses
                        // ListScrollRunnable code 0; otherwise they are matched by episode id, the
                        // banner tag is marked and code 1 is used.
                        for (int i = 0; i < this.listView.getAdapter().getCount(); i++) {
                            Object item = this.listView.getAdapter().getItem(i);

                            if (item instanceof EpisodeItem2) {
                                if (this.sourceType == IdentifierType.MB_GUID.ordinal()) {
                                    if (((EpisodeItem2) item).getGuid().equals(this.playEpisodeId)) {
                                        this.listView.post(new ListScrollRunnable(this, i, 0));
                                        break;
                                    }
                                } else if (((EpisodeItem2) item).getEpisodeId().equals(this.playEpisodeId)) {
                                    mainPage.markBannerTag();
                                    this.listView.post(new ListScrollRunnable(this, i, 1));
                                    break;
                                }
                            }
                        }

                        // MB_GUID sources always resolve the guid with play-after-resolve on,
                        // whether or not a row matched; other sources leave the episode marked
                        // unhandled.
                        if (this.sourceType == IdentifierType.MB_GUID.ordinal()) {
                            resolveEpisodeGuid(fragmentActivity, this.playEpisodeId, true);
                        } else {
                            episodeHandled = false;
                        }
                    } else {
                        episodeHandled = false;
                    }

                    // Falls back to resolving pendingGuid without playback when nothing else
                    // handled the requested episode.
                    if (!episodeHandled && !this.pendingGuid.isEmpty() && this.sourceType == IdentifierType.MB_GUID.ordinal()) {
                        resolveEpisodeGuid(fragmentActivity, this.pendingGuid, false);
                    }
                }
                succeeded = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                succeeded = false;
            }
        } catch (Throwable t) {
            requireActivity().runOnUiThread(new ListUpdateTask(this, 9));
            throw t;
        }

        if (succeeded) {
            requireActivity().runOnUiThread(new ListUpdateTask(this, 7));
        } else {
            requireActivity().runOnUiThread(new ListUpdateTask(this, 8));
        }
    }

    /**
     * Posts {"idGuids":[{"id":mbId,"guid":guid}]} to the episodes endpoint; MixedRequestCallback
     * code 2 receives the reply together with playAfterResolve. Nothing is sent while mbId is
     * empty or null.
     */
    public final void resolveEpisodeGuid(Context context, String guid, boolean playAfterResolve) {
        if (TextUtils.isEmpty(this.mbId)) {
            return;
        }
        String url = ApiClient.buildEpisodesUrl();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray idGuids = new JSONArray();
            JSONObject idGuid = new JSONObject();
            idGuid.put("id", this.mbId);
            idGuid.put("guid", guid);
            idGuids.put(idGuid);
            jsonObject.put("idGuids", idGuids);
            ApiClient.enqueuePostJsonAsync(url, jsonObject, new MixedRequestCallback(this, context, playAfterResolve, context, 2));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes whole seconds as text: "5" gives 5000 ms, while "0" or text that does not parse falls
     * back to 10000 ms.
     */
    public final void setAutoPlayDelay(String seconds) {
        try {
            this.autoPlayDelayMs = Integer.parseInt(seconds) * 1000;
            if (this.autoPlayDelayMs == 0L) {
                this.autoPlayDelayMs = 10000L;
            }
        } catch (Exception ex) {
            this.autoPlayDelayMs = 10000L;
        }
    }

    /**
     * For each podcast JSON, checks off the main thread whether its mbId is followed and hands the
     * answer to MultiTaskCallback code 10 with the JSON and id. An exception while reading the
     * array, including a null array, stops the remaining entries silently.
     */
    public final void loadPodcastDetails(Context context, JSONArray podcasts) {
        try {
            for (int i = 0; i < podcasts.length(); i++) {
                JSONObject jsonObject = podcasts.getJSONObject(i);
                String mbId = jsonObject.optString("mbId");
                DatabaseHelper databaseHelper = ((MainPage) context).getDatabaseHelper();
                MultiTaskCallback callback = new MultiTaskCallback(this, jsonObject, context, mbId, 10);
                // The followed check runs on the io scheduler and the answer comes back on the
                // main thread; errors are dropped.
                io.reactivex.rxjava3.core.Single.fromCallable(() -> databaseHelper.isMbIdFollowed(mbId))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(callback::accept, error -> { });
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onEvent2(ToolbarScrollController scrollListener) {
        this.scrollListener = scrollListener;
        if (this.listView != null) {
            this.listView.setOnScrollListener(scrollListener);
            this.listView.setOnTouchEndListener(scrollListener);
        }
    }

    @Override
    public final void onPosition(int offset) {
        ObservableListView observableListView = this.listView;
        if (observableListView != null && observableListView.getChildCount() != 0) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            int top = this.listView.getChildAt(0).getTop();
            this.listView.setSelectionFromTop(firstVisiblePosition, top + offset);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.podcastId = arguments.getString("podcastId");
            this.sourceType = arguments.getInt("sourcetype");
            this.playEpisodeIndex = arguments.getInt("shouldPlayEpisodeIdx");
            this.redirectFrom = arguments.getString("isRedirectFrom");
            this.playEpisodeId = arguments.getString("shouldPlayEpisodeId");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.fragment_vector, container, false);
        this.rootView.findViewById(R.id.swipe_refresh_layout).setEnabled(false);
        this.progressBar = (RelativeLayout) this.rootView.findViewById(R.id.simple_progress_bar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.listView = (ObservableListView) this.rootView.findViewById(R.id.list_view);
        View headerView = MixerBoxUtils.createActionBarSpacer(getActivity());
        // The action bar spacer header is skipped in embedded mode, so list positions there are
        // not shifted by a header.
        if (!this.isEmbedded && headerView != null)
            this.listView.addHeaderView(headerView);
        View footerView = MixerBoxUtils.createSpacerView(getActivity());
        if (footerView != null)
            this.listView.addFooterView(footerView);
        ToolbarScrollController toolbarScrollController = this.scrollListener;
        if (toolbarScrollController != null) {
            this.listView.setOnScrollListener(toolbarScrollController);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
        if (this.isEmbedded)
            this.listView.setNestedScrollingEnabled(true);
        this.items = new ArrayList<>();
        ListAdapter2 listAdapter = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty()
                ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.adapterSource = listAdapter;
        this.listView.setAdapter(listAdapter);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 14));
        loadShowPage();
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        if (this.items != null) {
            for (ListItem item : this.items) {
                if (item instanceof ImageSliderItem) {
                    ((ImageSliderItem) item).cancelTimers();
                    continue;
                }
                if (item instanceof EpisodeItem2) {
                    ((EpisodeItem2) item).holder = null;
                }
            }
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BusEvent busEvent) {
        int type = busEvent.type;
        if (type == 3) {
            String postId = busEvent.postId;
            if (postId != null && !postId.isEmpty()) {
                for (ListItem item : this.items) {
                    if (item instanceof EpisodeItem2) {
                        EpisodeItem2 episode = (EpisodeItem2) item;
                        if (busEvent.postId.equals(episode.postId)) {
                            episode.onValue(busEvent.value);
                            // The refresh for types 3 and 4 is posted only when the host is a
                            // MainPage.
                            if (getActivity() instanceof MainPage) {
                                requireActivity().runOnUiThread(new ListUpdateTask(this, 0));
                            }
                            return;
                        }
                    }
                }
                return;
            }
        } else if (type == 4) {
            String guid = busEvent.guid;
            if (guid != null && !guid.isEmpty()) {
                for (ListItem item : this.items) {
                    if (item instanceof EpisodeItem2) {
                        if (busEvent.guid.equals(((EpisodeItem2) item).guid)) {
                            if (getActivity() instanceof MainPage) {
                                requireActivity().runOnUiThread(new BackgroundTask4(6, this, item, busEvent));
                            }
                            return;
                        }
                    }
                }
                return;
            }
        } else if (type != 5 && type != 8) {
            if (type == 12) {
                requireActivity().runOnUiThread(new ListUpdateTask(this, 2));
            } else if (type == 2) {
                Object payload = busEvent.payload;
                if (payload instanceof SocialFeedItem) {
                    SocialFeedItem socialFeedItem = (SocialFeedItem) payload;
                    for (ListItem item : this.items) {
                        if (item instanceof SocialFeedItem) {
                            SocialFeedItem existing = (SocialFeedItem) item;
                            if (existing.getFirstPostId().equals(socialFeedItem.getFirstPostId())) {
                                existing.message = socialFeedItem.message;
                                requireActivity().runOnUiThread(new ListUpdateTask(this, 5));
                                return;
                            }
                        }
                    }
                    return;
                }
            } else if (type == 1) {
                Object payload = busEvent.payload;
                if (payload instanceof SocialFeedItem) {
                    ((SocialFeedItem) payload).getFirstPostId();
                    SocialFeedItem removed = (SocialFeedItem) busEvent.payload;
                    for (ListItem item : this.items) {
                        if (item instanceof SocialFeedItem && ((SocialFeedItem) item).getFirstPostId().equals(removed.getFirstPostId())) {
                            // The loop breaks right after the removal, so the for-each iterator is
                            // not advanced over the changed list.
                            this.items.remove(item);
                            break;
                        }
                    }
                    // Posted even when no row matched the removed post.
                    requireActivity().runOnUiThread(new ListUpdateTask(this, 4));
                    return;
                }
            }
        } else {
            requireActivity().runOnUiThread(new ListUpdateTask(this, 1));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshVisibleItems(!hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshVisibleItems(isVisible());
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void refreshData() {
        if (this.pendingListReset) {
            MixerBoxUtils.refreshPlaylistViews(this.listView);
            this.pendingListReset = false;
        }
    }

    @Override
    public final void bindViews() {
        this.pendingListReset = true;
    }

    /**
     * requireActivity throws when the fragment is detached, so this must be called only while it
     * is attached.
     */
    public final void notifyDataChanged() {
        requireActivity().runOnUiThread(new ListUpdateTask(this, 3));
    }

    public final void setHeaderHighlighted(boolean highlighted) {
        this.headerHighlighted = highlighted;
    }

    public final void setShowFeedMode(boolean showFeedMode) {
        this.showFeedMode = showFeedMode;
    }

    public final void setPodcastId(String podcastId) {
        this.podcastId = podcastId;
    }

    public final void setRedirectFrom(String redirectFrom) {
        this.redirectFrom = redirectFrom;
    }

    public final void setPendingGuid(String pendingGuid) {
        this.pendingGuid = pendingGuid;
    }

    public final void setPlayEpisodeId(String playEpisodeId) {
        this.playEpisodeId = playEpisodeId;
    }

    public final void disableAutoPlay() {
        this.autoPlayEnabled = false;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final void setup() {
        refreshAdapter(this.listView);
    }
}
