/*
 * Each pick callback follows the same steps: build a one- or two-key JSON payload, send it as a
 * trace tagged "music", "podcastEpisode" or "playlist", and build the composer. The picked value
 * goes in the composer's first, third or second argument by kind, and the fourth argument is
 * always null. The host supplies both the page that is replaced and the audience copied into the
 * composer.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles picking a song, podcast episode or playlist for a new feed post. It logs the pick with
 * its id, then opens the post composer (FeedItemFactory) that carries the pick and, on a channel's row, that channel.
 */
public final class FeedSelectionListener implements SongPickListener, PodcastPickListener, EpisodePickListener {
    public final FeedNewPostPresenter host;

    public FeedSelectionListener(FeedNewPostPresenter host) {
        this.host = host;
    }

    @Override
    public final void onSongSelected(SongItem songItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, so the trace is still sent, possibly with an empty
            // payload.
            jsonObject.put("ytId", songItem.ytId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = host.page;
        FeedItemFactory.sendSocialTrace(mainPage, "FeedNewPostSelectObjectDone",
                "music", jsonObject);

        // Songs take the first composer slot, playlists the second and podcast results the third.
        FeedItemFactory feedPost = FeedItemFactory.newInstance(
                songItem, null, null, null);
        // The row's audience is never null. When it is empty, the composer's own channelId is left unchanged.
        if (!host.audience.isEmpty())
            feedPost.channelId = host.audience;
        // Called last, so the composer has its channel set before it is shown.
        mainPage.replaceFragment(feedPost, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    @Override
    public final void onResult(JSONObject result) {
        JSONObject jsonObject = new JSONObject();
        try {
           // optString returns an empty string for a missing key, so a result without mbId or guid
           // still yields both payload keys.
           String mbId = result.optString("mbId");
            jsonObject.put("podcastId",mbId);
            String guid = result.optString("guid");
            jsonObject.put("guid",guid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = host.page;
        FeedItemFactory.sendSocialTrace(mainPage, "FeedNewPostSelectObjectDone",
                "podcastEpisode", jsonObject);

        // The whole result object is handed to the composer, not just the two extracted ids.
        FeedItemFactory feedPost = FeedItemFactory.newInstance(
                null, null, result, null);
        if (!host.audience.isEmpty())
            feedPost.channelId = host.audience;
        mainPage.replaceFragment(feedPost, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }

    @Override
    public final void onPlaylistSelected(PlaylistItem playlistItem) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The playlist's id is the only field in its trace payload.
            jsonObject.put("playlistId", playlistItem.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPage mainPage = host.page;
        FeedItemFactory.sendSocialTrace(mainPage, "FeedNewPostSelectObjectDone",
                "playlist", jsonObject);

        FeedItemFactory feedPost = FeedItemFactory.newInstance(
                null, playlistItem, null, null);
        if (!host.audience.isEmpty())
            feedPost.channelId = host.audience;
        mainPage.replaceFragment(feedPost, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
    }
}
