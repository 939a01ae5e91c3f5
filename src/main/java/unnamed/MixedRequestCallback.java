/*
 * Handles the answer to one of two API requests, picked by kind: a playlist subscription, after
 * which the main page's playlist list is refreshed, or an episode lookup, after which the episode
 * found is opened. Each constructor sets only the fields its own role reads, and the other role's
 * fields stay null or false.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 0: answer to subscribing playlistId: the page's playlist list is fetched again so it shows the subscription.
 * Kind 2: answer to PodcastShowFragment.resolveEpisodeGuid: the episode found opens in its page, playing when play is set.
 */
public final class MixedRequestCallback extends ApiCallback {
    public final MainPage page;
    public final String playlistId;
    public final int kind;
    public final PodcastShowFragment fragment;
    public final boolean play;

    public MixedRequestCallback(MainPage context, MainPage page, String playlistId) {
        super(context, false);
        this.page = page;
        this.playlistId = playlistId;
        this.kind = 0;
        this.fragment = null;
        this.play = false;
    }

    /**
     * The page argument is cast to MainPage here, so any other Context throws ClassCastException
     * at construction.
     */
    public MixedRequestCallback(PodcastShowFragment fragment, Context context, boolean play, Context page, int kind) {
        super(context, false);
        this.page = (MainPage) page;
        this.playlistId = null;
        this.kind = kind;
        this.fragment = fragment;
        this.play = play;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        if (this.kind == 2) {
            // Only the first item of getPodcastEpisodes.items is used. An empty or missing list,
            // or a fragment that is no longer added, opens nothing, and a parse error is printed
            // and swallowed.
            try {
                JSONArray items = new JSONObject(body).getJSONObject("getPodcastEpisodes").optJSONArray("items");
                if (items != null && items.length() > 0 && this.fragment.isAdded()) {
                    JSONObject episode = items.getJSONObject(0);
                    runOnUIThread(() -> this.page.showEpisodePage(episode, this.play, false, this.fragment.redirectFrom));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Checking first keeps allowedPlaylistIds free of duplicates when the same playlist is
        // subscribed twice.
        if (!this.page.pageState.allowedPlaylistIds.contains(this.playlistId)) {
            this.page.pageState.allowedPlaylistIds.add(this.playlistId);
        }
        runOnUIThread(this.page::refreshPlaylistIds);
    }
}
