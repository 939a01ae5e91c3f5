/*
 * Handles API callbacks by switching on requestType, which picks both the parsing path and the
 * class the owner object is cast to. Each kind must therefore be built with the matching owner.
 * Most success paths call the superclass hook first and parse a JSON body under an endpoint-named
 * key. Each item becomes a home item with its index and its distance from the end, the list is
 * stored on the owner, and UI work is then posted. Kind 2 instead reports crawl failures and
 * counts down a latch reached through the owner. Failure handles only kinds 2, 14 and 24.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request kinds of ApiResponseHandler that are constructed nowhere in this version (kinds 0, 2, 14, 15, 21 and
 * 24: their owners - YoutubeLookupTask, the page crawler, ArtistHolder, GenreHolder,
 * PodcastPagerAdapter - are built by no reachable code). Moved here verbatim; this file is not compiled.
 */
public final class ApiResponseHandlerUnreached extends ApiCallback {
    /**
     * Selects the branch in both success and failure. A kind with no matching case makes both
     * methods do nothing.
     */
    public final int requestType;
    /**
     * Its runtime type must match requestType. For example, kind 15 casts it to ArtistFragment and
     * kind 21 to PlaybackPoller, so a mismatch throws ClassCastException at the first cast.
     */
    public final Object owner;

    /**
     * Only stores the kind and owner. Nothing is parsed until success or failure is called.
     */
    public ApiResponseHandlerUnreached(Object owner, Context context, int requestType) {
        super(context, false);
        this.requestType = requestType;
        this.owner = owner;
    }

    /**
     * Replaces the adapter's topItems with the parsed discover items. It posts binding task 1 on
     * success, or task 2 on a null response or any exception.
     */
    private void applyPodcastDiscover(String json, Response response, Request request) {
        super.success(json, response, request);
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(json).getJSONObject("podcast/getPodcastDiscoverPage");
                JSONArray array = obj.getJSONArray("items");
                // Items are gathered in a local list, so topItems stays untouched if parsing
                // throws partway.
                ArrayList items = new ArrayList<>();
                for (int i = 0; i < array.length(); i ++) {
                    JSONObject itemObj = array.getJSONObject(i);
                    String type = itemObj.optString("type", "");
                    // Only the recommendation section triggers the analytics event.
                    if (!type.isEmpty() && type.equals("recommend_podcasts")) {
                        MixerBoxUtils.sendTraceEvent(((PodcastPagerAdapter)owner).mainPage, "getPodcastRecommendationData", null);
                    }
                    // The last argument counts the items after this one. With 5 items, item 0 gets
                    // 4 and item 4 gets 0.
                    MixerBoxUtils.addHomeItem(items, itemObj, ((PodcastPagerAdapter)owner).mainPage, i, array.length() - i - 1);
                }
                ((PodcastPagerAdapter)owner).topItems.clear();
                ((PodcastPagerAdapter)owner).topItems.addAll(items);
                runOnUIThread(new BindingTask(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the try block leads here, including a missing key, malformed JSON
                // or a failed cast of owner.
                runOnUIThread(new BindingTask(this, 2));
            }
        } else {
            runOnUIThread(new BindingTask(this, 2));
        }
        // Posted after either runnable 1 or runnable 2, so it always runs last.
        runOnUIThread(new BindingTask(this, 3));
    }

    /**
     * Appends one page of search items to the genre fragment's history list and flags the end on a
     * short page. It returns without posting anything once the fragment has no activity.
     */
    private void applySearchItems(String json, Response response, Request request) {
        super.success(json, response, request);
        GenreHolder holder = ((PlaybackPoller)owner).holder;
        if ((((GenreFragment)holder.fragment)).getActivity() == null) return;
        // The poller's value must be an Integer array, and only its first slot is read.
        Integer[] values = (Integer[]) ((PlaybackPoller)owner).value;
        // -1 in the first slot clears the list before appending, so this is a fresh load rather
        // than a next page.
        if (values[0] == -1) {
            ((GenreFragment)holder.fragment).viewModel.historyItems.clear();
        }
        try {
            JSONObject obj = new JSONObject(json);
            // The items sit under the key held in the fragment's requestType field, so this code
            // serves whichever request that fragment made.
            JSONArray items = obj.getJSONObject(((GenreFragment)holder.fragment).requestType).getJSONArray("items");
            // A page shorter than 20 marks the end: 20 items keep paging, 19 stop it.
            if (items.length() < 20) {
                ((GenreFragment)holder.fragment).endReached = true;
            }
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Each item passes through rewritePlaylistType before it is converted and
                // appended.
                GenreFragment.rewritePlaylistType(((GenreFragment)holder.fragment), item);
                MixerBoxUtils.addHomeItem(((GenreFragment)holder.fragment).viewModel.historyItems, item, ((GenreFragment)holder.fragment).getActivity(), i, items.length() - i - 1);
            }
        } catch (JSONException e) {
            // A JSON error keeps any items already appended and still reaches the overlay task
            // below.
            e.printStackTrace();
        }

        // Posted whether or not parsing succeeded.
        runOnUIThread(new OverlayHideTask(this, 22));
    }

    /**
     * Fills the artist page from the getPage items. A null response posts artist runnable 0 and a
     * JSON error posts runnable 1. Only a full parse replaces pageItems and refreshes the
     * sections.
     */
    private void applyPageItems(String json, Response response, Request request) {
        super.success(json, response, request);
        ArtistHolder holder = (ArtistHolder)owner;
        // Returns with nothing posted once the fragment is detached from its activity.
        if (holder.fragment.getActivity() == null) return;
        // A null response posts the artist runnable 0 instead of parsing.
        if (response == null) {

            holder.fragment.contentView.post(new ArtistRunnable(this, 0));
            return;
        }

        // Items are built locally, so a JSON error leaves the current pageItems unchanged.
        ArrayList items = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            obj = obj.getJSONObject("getPage");
            JSONArray array = obj.getJSONArray("items");
            for (int i = 0; i < array.length(); i ++) {
                JSONObject item = array.getJSONObject(i);
                MixerBoxUtils.addHomeItem(items, item, ((ArtistHolder)owner).fragment.getActivity(), i, array.length() - i - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            holder.fragment.contentView.post(new ArtistRunnable(this, 1));
            return;
        }
        // The cached items are cleared before pageItems is replaced, and the listed sections are
        // refreshed only after that.
        holder.fragment.viewModel.getCachedItems().clear();
        // A fresh copy is assigned rather than changing the existing list in place.
        holder.fragment.viewModel.pageItems = new ArrayList<>(items);

        ArtistFragment.refreshSection(holder.fragment, 2);
        ArtistFragment.refreshSection(holder.fragment, 5);
        ArtistFragment.refreshSection(holder.fragment, 8);
        ArtistFragment.refreshSection(holder.fragment, 12);
        ArtistFragment.refreshSection(holder.fragment, 15);
        // Fragment task 3 is posted only on this fully parsed path.
        runOnUIThread(new FragmentTask(holder.fragment, 3));
    }

    /**
     * Each case returns, so at most one handler runs per callback.
     */
    public final void success(String json, Response response, Request request) {
        switch (requestType) {
            case 0: {
                String thumbnail;
                // Kind 0 turns a lookup by YouTube id into a play-queue event holding a single
                // song.
                YoutubeLookupTask task = (YoutubeLookupTask) owner;
                super.success(json, response, request);
                try {
                    // The thumbnail URL comes from the task's video id, before the body is parsed.
                    thumbnail = ApiClient.getThumbnailUrl((String) task.videoId);
                    JSONObject obj = new JSONObject(json);
                    JSONObject trackObj = obj.getJSONObject("getMusicByYoutubeId");
                    // tt is read as the track name and tm as the duration. Both are trimmed and
                    // default to empty text when absent.
                    String trackName = trackObj.optString("tt", "").trim();
                    String duration = trackObj.optString("tm", "").trim();
                    // Android's org.json returns the text "null" from optString for a JSON null,
                    // so that text is treated as missing too.
                    if (!trackName.isEmpty() && !trackName.equals("null")) {
                        // A missing duration is stored as "0".
                        if (duration.isEmpty() || duration.equals("null")) duration = "0";
                        // The song is tagged with the YouTube source ordinal and carries the
                        // task's video id and the derived thumbnail.
                        SongItem result = new SongItem(0,"", trackName, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), duration, (String) task.videoId, thumbnail);
                        result.sourceTag = task.sourceTag;
                        ArrayList resultItems = new ArrayList<>();
                        resultItems.add(result);
                        // The event holds only this song plus the task's listening entry and play
                        // origin. Nothing is posted when the name is missing or parsing fails.
                        PlayQueueEvent event2 = new PlayQueueEvent(null, 0, resultItems, true, (ListeningEntry) task.listeningEntry);
                        event2.playOrigin = task.playOrigin;
                        EventBus.getDefault().post(event2);
                    }

                } catch (Exception e) {
                    // Any failure, such as a missing getMusicByYoutubeId object, is only printed,
                    // and no event is posted.
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                super.success(json, response, request);
                try {
                    JSONObject obj = new JSONObject(json);
                    // A missing or null crawlerResult counts as no failure and goes straight to
                    // the count-down.
                    if (!obj.isNull("crawlerResult")) {
                        // optBoolean yields false when the key is absent, so a result without
                        // success is reported as a parse error.
                        boolean success = obj.getJSONObject("crawlerResult").optBoolean("success");
                        if (!success) {
                            // Reached only for a parsed result with success == false. Any error
                            // here is swallowed so the count-down below still runs.
                            final int status = response.code();
                            String url = ((CallbackHandler2)owner).url;
                            String type = ((CallbackHandler2)owner).name;
                            String path = (String)((CallbackHandler2)owner).callback;
                            PageCrawler.reportCrawlFailure(url, type, path, "crawlerResult", "PARSE_ERROR", status, false);
                        }
                    }
                } catch (Exception e) {
                    // the crawl still counts as finished
                }
                // The crawler is reached through the handler's owner field. Its data field is the
                // latch counted down below.
                PageCrawler manager = ((PageCrawler)((CallbackHandler2)owner).owner);
                // page is raised under the manager's lock because several crawl callbacks can
                // finish at once.
                synchronized (manager) {
                    manager.page += 1;
                }
                ((CountDownLatch)((PageCrawler)((CallbackHandler2)owner).owner).data).countDown();
                return;
            }
            case 14: {
                applyPageItems(json, response, request);
                return;
            }
            case 15: {
                // Kind 15 parses the same getPage payload as kind 14 but with a fragment as owner.
                // It also hands the raw items to a background PlaybackPoller and posts fragment
                // task 4.
                ArtistFragment fragment = (ArtistFragment)owner;
                super.success(json, response, request);
                if (response == null) return;
                ArrayList items = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONArray itemArray = obj.getJSONObject("getPage").getJSONArray("items");
                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        // Uses the fragment's activity directly. Unlike kind 14, there is no
                        // detached-fragment check first.
                        MixerBoxUtils.addHomeItem(items, itemObj, fragment.getActivity(), i, itemArray.length() - i - 1);
                    }
                    // The raw items are handed to a background thread along with the fragment's
                    // page cache.
                    new Thread(new PlaybackPoller(13, fragment.pageCache, itemArray)).start();
                    // Cached items are cleared before pageItems is replaced, in the same order as
                    // applyPageItems.
                    fragment.viewModel.getCachedItems().clear();
                    fragment.viewModel.pageItems = new ArrayList<>(items);
                    ArtistFragment.refreshSection(fragment, 2);
                    ArtistFragment.refreshSection(fragment, 5);
                    ArtistFragment.refreshSection(fragment, 8);
                    ArtistFragment.refreshSection(fragment, 12);
                    ArtistFragment.refreshSection(fragment, 15);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even when parsing failed. A null response returns earlier without it.
                runOnUIThread(new FragmentTask(fragment, 4));
                return;
            }
            case 21: {
                applySearchItems(json, response, request);
                return;
            }
            case 24: {
                applyPodcastDiscover(json, response, request);
                return;
            }
        }
    }

    /**
     * Handles only kinds 2, 14 and 24. Any other kind gets no superclass call and no UI update.
     */
    public final void failure(String json, Response response, Throwable e) {
        switch (requestType) {
            case 2: {
                super.failure(json, response, e);
                // A failure is reported with its status only when an HTTP response exists.
                if (response != null) {
                    int code = response.code();
                    CallbackHandler2 handler = (CallbackHandler2) owner;
                    String url = handler.url;
                    String type = handler.name;
                    String path = (String) handler.callback;
                    PageCrawler.reportCrawlFailure(url, type, path, "crawlerResult", "API_ERROR", code, false);
                }
                ((CountDownLatch)((PageCrawler)((CallbackHandler2)owner).owner).data).countDown();
                return;
            }
            case 14:
                super.failure(json, response, e);
                ((ArtistHolder) owner).fragment.contentView.post(new ArtistRunnable(this, 1));
                return;
            case 24:
                super.failure(json, response, e);
                // Posts binding task 0, unlike the task 2 posted when success has no usable body.
                // Task 3 is not posted on this path.
                runOnUIThread(new BindingTask(this, 0));
                return;
        }
    }
}
