package unnamed;

import android.view.LayoutInflater;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a song, playlist or podcast-episode pick for a new feed post. Each pick logs an event,
 * stores the choice and shows it.
 */
public final class FeedPostPickerCallbacks implements SongPickListener, PodcastPickListener, JsonResultCallback2 {
    public final FeedPost owner;

    public final LayoutInflater inflater;

    public FeedPostPickerCallbacks(FeedPost feedPost, LayoutInflater layoutInflater) {
        this.owner = feedPost;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onSongSelected(SongItem song) {
        int i = FeedPost.STATE;
        FeedPost feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            params.put("ytId", song.ytId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Song picks use the same event name as podcast picks. Only the category argument tells
        // them apart.
        FeedPost.logEvent(feedPost.context, "FeedNewPostSelectObjectDone", "music", params);
        // The selection is stored before showSelectedSong runs.
        feedPost.selectedSong = song;
        feedPost.showSelectedSong(this.inflater);
    }

    @Override
    public final void onPlaylistSelected(PlaylistItem playlist) {
        int i = FeedPost.STATE;
        FeedPost feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            params.put("playlistId", playlist.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedPost.logEvent(feedPost.context, "FeedNewPostSelectPlaylistDone", "playlist", params);
        // The selection is stored before showSelectedPlaylist runs.
        feedPost.selectedPlaylist = playlist;
        feedPost.showSelectedPlaylist(this.inflater);
    }

    @Override
    public final void onResult(JSONObject podcast) {
        int i = FeedPost.STATE;
        FeedPost feedPost = this.owner;
        JSONObject params = new JSONObject();
        try {
            params.put("podcastId", podcast.optString("mbId"));
            params.put("guid", podcast.optString("guid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedPost.logEvent(feedPost.context, "FeedNewPostSelectObjectDone", "podcastEpisode", params);
        podcast.toString();
        // The same JSONObject passed in is kept by reference, so later changes to it show in the
        // post.
        feedPost.selectedPodcast = podcast;
        feedPost.showSelectedPodcast(this.inflater);
    }
}
