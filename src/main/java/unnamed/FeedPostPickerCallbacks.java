/*
 * Receives the pick made while composing a feed post, which is a song, a playlist or a podcast
 * episode. Each handler follows the same order: it builds an identifying parameter, sends a social
 * trace event, stores the pick on the owning factory, then inflates the matching content with the
 * saved inflater. A JSONException while building params is printed, and the trace is still sent
 * with whatever params were added.
 */
package unnamed;

import android.view.LayoutInflater;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedPostPickerCallbacks implements SongPickListener, PodcastPickListener, EpisodePickListener {
    public final FeedItemFactory owner;

    public final LayoutInflater inflater;

    public FeedPostPickerCallbacks(FeedItemFactory feedPost, LayoutInflater layoutInflater) {
        this.owner = feedPost;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onSongSelected(SongItem song) {
        int i = FeedItemFactory.DEFAULT_MODE;
        FeedItemFactory feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            params.put("ytId", song.ytId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Song and episode picks share this action name and differ only in their category
        // argument.
        FeedItemFactory.sendSocialTrace(feedPost.mainPage, "FeedNewPostSelectObjectDone", "music", params);
        // The selection is stored before inflateSongContent runs.
        feedPost.songItem = song;
        feedPost.inflateSongContent(this.inflater);
    }

    @Override
    public final void onPlaylistSelected(PlaylistItem playlist) {
        int i = FeedItemFactory.DEFAULT_MODE;
        FeedItemFactory feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            params.put("playlistId", playlist.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedItemFactory.sendSocialTrace(feedPost.mainPage, "FeedNewPostSelectPlaylistDone", "playlist", params);
        // The selection is stored before inflatePlaylistContent runs.
        feedPost.playlistItem = playlist;
        feedPost.inflatePlaylistContent(this.inflater);
    }

    @Override
    public final void onResult(JSONObject podcast) {
        int i = FeedItemFactory.DEFAULT_MODE;
        FeedItemFactory feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            // optString does not throw for a missing key, so an episode without mbId or guid is
            // still traced and stored.
            params.put("podcastId", podcast.optString("mbId"));
            params.put("guid", podcast.optString("guid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedItemFactory.sendSocialTrace(feedPost.mainPage, "FeedNewPostSelectObjectDone", "podcastEpisode", params);
        podcast.toString();
        feedPost.episodeItem = podcast;
        feedPost.inflateEpisodeContent(this.inflater);
    }
}
