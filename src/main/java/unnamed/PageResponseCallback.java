/*
 * HTTP callback for the MainPage that handles success and failure for several unrelated requests,
 * chosen by the kind given at construction. Each branch first hands the response to the
 * ApiCallback superclass and then may update MainPage state: recommendation lists, popular
 * artists, toasts through ResultToastRunnable, trace events, or a sequential episode download
 * pass. Toasts and MainPageTask work are posted with runOnUiThread. The download pass blocks the
 * calling thread on a latch shared through GeneralUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.FailureResp;
import lanmevia.mb32.model.PodcastItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PageResponseCallback extends ApiCallback {

    /**
     * kind picks the branch used in both success and failure; the context goes only to the
     * superclass.
     */
    public PageResponseCallback(MainPage paramMainPage, Context paramContext, int kind)
    {
        super(paramContext, false);
        this.kind = kind;
        this.activity = paramMainPage;
    }

    /**
     * Fixes kind 7, which on success falls into the default episode branch and on failure only
     * calls the superclass.
     */
    public PageResponseCallback(MainPage paramContext, MainPage paramMainPage)
    {
        super(paramContext, false);
        this.kind = 7;
        this.activity = paramMainPage;
    }

    @Override
    public void failure(String content, Response response, Throwable throwable)
    {
        // Every branch calls super.failure first; extra work happens only for kinds 1, 4, 5 and 6.
        switch (this.kind) {
            case 4:
                super.failure(content, response, throwable);
                // Toast variant 0 is the same one posted when a playlist change reports status
                // false.
                this.activity.runOnUiThread(new ResultToastRunnable(this, 0));
                return;
            case 5:
                super.failure(content, response, throwable);
                this.activity.runOnUiThread(new ResultToastRunnable(this, 0));
                return;
            case 1:
                super.failure(content, response, throwable);
                if (throwable != null)
                    throwable.printStackTrace();
                return;
            case 6:
                super.failure(content, response, throwable);
                // The body is parsed before the try, so only building and sending the FAILED
                // event, which carries the server error code, is guarded.
                FailureResp content1 = (FailureResp) new com.google.gson.Gson().fromJson(content, FailureResp.class);
                try {
                    JSONObject content2 = new JSONObject();
                    content2.put("status", "FAILED");
                    content2.put("code", content1.getError().getCode());
                    MixerBoxUtils.sendTraceEvent(this.activity, "PointsClubLogin", content2);
                } catch (Exception throwable1) {
                    return;
                }
                return;
            case 2:
                super.failure(content, response, throwable);
                break;
            case 3:
                super.failure(content, response, throwable);
                break;
            case 0:
                super.failure(content, response, throwable);
                break;
            case 7:
                super.failure(content, response, throwable);
                return;
            default :
                super.failure(content, response, throwable);
        }
    }

    @Override
    public void success(String content, Response response, Request request)
    {
        // The default branch handles kind 0, kind 7 and any kind not listed below.
        switch (this.kind) {
            default:
                super.success(content, response, request);
                try {
                    JSONArray episodes = new JSONObject(content).getJSONArray("getLatestEpisodes");
                    for (int k = 0; k < episodes.length(); k++)
                    {
                        PodcastItem podcastItem = (PodcastItem) new com.google.gson.Gson().fromJson(episodes.getJSONObject(k).toString(), PodcastItem.class);
                        // needsRefresh is asked again for each episode, so items after it turns
                        // false are passed over without a latch or download.
                        if (this.activity.getDatabaseHelper().needsRefresh())
                        {
                            // An episode is fetched only if it is neither saved, listened nor
                            // downloaded; the listened check is skipped once saved is true.
                            boolean saved = this.activity.getDatabaseHelper().isEpisodeSaved(String.valueOf(podcastItem.getEpisodeId()), podcastItem.getMbId());
                            boolean savedOrListened = saved;
                            if (!saved) {
                                savedOrListened = this.activity.getDatabaseHelper().isEpisodeListened(String.valueOf(podcastItem.getEpisodeId()), podcastItem.getMbId());
                            }
                            boolean downloaded = this.activity.getDatabaseHelper().isEpisodeDownloaded(podcastItem.getMbId(), String.valueOf(podcastItem.getEpisodeId()));
                            CountDownLatch latch = new CountDownLatch(1);
                            // The await below reads the shared GeneralUtils.latch field, not this
                            // local variable.
                            GeneralUtils.latch = latch;
                            // Fetch episodes one at a time; the latch is released once this one is handled
                            if ((savedOrListened) || (downloaded))
                                latch.countDown();
                            else
                                ApiClient.enqueueGet(podcastItem.getDownloadUrl(), new DownloadCallback(this.activity, podcastItem));
                            // await has no timeout, so this thread stays blocked until the latch
                            // published on GeneralUtils.latch is counted down.
                            GeneralUtils.latch.await();
                        }
                    }
                    // Reached only when the whole loop finishes; any exception, including an
                    // interrupted await, skips the timestamp and goes to ErrorReporter.
                    this.activity.getDatabaseHelper().setLastFetchTime(System.currentTimeMillis());
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                return;
            case 2:
                super.success(content, response, request);
                // The list is replaced before parsing, so a malformed body leaves it empty, and a
                // bad item is skipped while the rest are kept.
                this.activity.popularArtists = new ArrayList<>();
                try {
                    JSONArray content1 = new JSONObject(content).getJSONArray("items");
                    int len = content1.length();
                    for (int k = 0; k < len; k++) {
                        try {
                            JSONObject content2 = content1.getJSONObject(k);
                            this.activity.popularArtists.add(new PodcastEntry(content2));
                        } catch (JSONException content2) {
                            content2.printStackTrace();
                        }
                    }
                } catch (JSONException content1) {
                    content1.printStackTrace();
                }
                // The search filter gets the new list only when the adapter already exists.
                if ((this.activity.searchAdapter != null) && (this.activity.popularArtists != null)) {
                    this.activity.searchAdapter.suggestionFilter.artists = this.activity.popularArtists;
                }
                return;
            case 3:
                super.success(content, response, request);
                this.activity.podcastRecommendations = new ArrayList<>();
                try {
                    JSONArray terms = new JSONObject(content).getJSONObject("getPodcastPopularSearchedTerms").getJSONArray("items");
                    int len = terms.length();
                    // At most the first ten terms are kept; with 15 terms, indices 0 to 9 are
                    // added.
                    for (int k = 0; ((k < len) && (k < 10)); k++)
                    {
                        String s4 = terms.get(k).toString();
                        this.activity.podcastRecommendations.add(new SearchItem(1, s4, "", ""));
                    }
                    // Saved under the podcast dropdown key only if every term parsed; a failure
                    // leaves the partial list in memory and the stored copy untouched.
                    PreferenceCache.putString(this.activity, "dropdownrecommendationpodcast", new com.google.gson.Gson().toJson(this.activity.podcastRecommendations));
                } catch (JSONException exc) {
                    exc.printStackTrace();
                }
                // Task 25 runs only when the search_podcast preference is true, the opposite of
                // task 24 in kind 1, which runs when it is false.
                if (PreferenceCache.getBoolean(this.activity, "search_podcast", false)) {
                    this.activity.runOnUiThread(new MainPageTask(25, this.activity));
                }
                return;
            case 4:
                super.success(content, response, request);
                // A null or empty body produces no toast.
                if ((content != null) && (content.length() > 0)) {
                    try {
                        JSONObject content2 = new JSONObject(content);
                        // A toast shows only when mChangePlaylist and its status both exist and
                        // are non-null; status true posts variant 1, false posts variant 0.
                        if (!content2.isNull("mChangePlaylist")) {
                            if (!content2.getJSONObject("mChangePlaylist").isNull("status")) {
                                if (content2.getJSONObject("mChangePlaylist").getBoolean("status")) {
                                    this.activity.runOnUiThread(new ResultToastRunnable(this, 1));
                                } else {
                                    this.activity.runOnUiThread(new ResultToastRunnable(this, 0));
                                }
                            }
                        }
                    } catch (JSONException exc) {
                        exc.printStackTrace();
                    }
                }
                return;
            case 5:
                super.success(content, response, request);
                // Shows toast variant 1 and then calls loadMyPage on the host.
                this.activity.runOnUiThread(new ResultToastRunnable(this, 1));
                MixerBoxUtils.loadMyPage(this.activity);
                return;
            case 1:
                super.success(content, response, request);
                this.activity.musicRecommendations = new ArrayList();
                try {
                    JSONArray terms = new JSONObject(content).getJSONObject("getPopularSearchedTerms").getJSONArray("items");
                    int len = terms.length();
                    // Caps the list at ten terms, as in kind 3.
                    for (int sx = 0; ((sx < len) && (sx < 10)); sx++) {
                        String content1 = terms.get(sx).toString();
                        // Terms that are not JSON objects are kept as plain text entries
                        try {
                            // A term that parses as an object needs a title; artist, thumbnail and
                            // ref default to an empty string when absent or JSON null, since
                            // isNull is true for both.
                            JSONObject content2 = new JSONObject(content1);
                            String title = content2.getString("title");
                            String artist = "";
                            if (!content2.isNull("artist"))
                                artist = content2.getString("artist");
                            String thumbnail = "";
                            if (!content2.isNull("thumbnail"))
                                thumbnail = content2.getString("thumbnail");
                            String ref = "";
                            if (!content2.isNull("ref"))
                                ref = content2.getString("ref");
                            this.activity.musicRecommendations.add(new SearchItem(title, thumbnail, artist, ref));
                        } catch (JSONException parseError) {
                            // Non-object terms, or objects without a title, become a plain entry
                            // of type 1 holding the raw term text.
                            this.activity.musicRecommendations.add(new SearchItem(1, content1, "", ""));
                        }
                    }
                    PreferenceCache.putString(this.activity, "dropdownrecommendationmusic", new com.google.gson.Gson().toJson(this.activity.musicRecommendations));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!PreferenceCache.getBoolean(this.activity, "search_podcast", false)) {
                    this.activity.runOnUiThread(new MainPageTask(24, this.activity));
                }
                return;
            case 6:
                super.success(content, response, request);
                if (!TextUtils.isEmpty(content)) {
                    // Processes the response body in a coroutine
                    if (!TextUtils.isEmpty(content)) {
                        // launch returns without waiting for PointsClubResponseTask, so the
                        // SUCCESS event below can be sent before the body has been processed.
                        kotlinx.coroutines.BuildersKt.launch(PointsClubRewards.ioScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PointsClubResponseTask(content, null));
                    }
                    try {
                        JSONObject content1 = new JSONObject();
                        content1.put("status", "SUCCESS");
                        // Success events carry an empty code, whereas failure events carry the
                        // server error code.
                        content1.put("code", "");
                        MixerBoxUtils.sendTraceEvent(this.activity, "PointsClubLogin", content1);
                    } catch (Exception ioScope) {
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Host whose lists, adapter, database helper and UI thread the branches use.
     */
    public final MainPage activity;
    /**
     * Meaning by branch: 1 music terms, 2 popular artists, 3 podcast terms, 4 playlist change, 5
     * action with reload, 6 Points Club login, others latest episodes.
     */
    public final int kind;

}
