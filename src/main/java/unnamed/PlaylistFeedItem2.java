/*
 * Social feed entry for a user subscribing to playlists (type 0) or adding songs to a playlist
 * (any other type). The constructor stores the type, then parses "data.actions" into items,
 * marking the entry invalid when the list is missing, empty or fails to parse. getContentText
 * picks a singular or plural template by item count and fills its placeholders, making the user
 * and playlist names clickable.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaylistFeedItem2 extends BaseFeedItem {
    /**
     * Holds PlaylistItem entries for type 0 and SongItem entries otherwise; null until parseData
     * finds a non-empty list.
     */
    public ArrayList items;
    public final Integer type;

    @Override
    public CharSequence getContentText() {
        SpannableStringBuilder content = new SpannableStringBuilder();
        switch (this.type) {
            case 0:
                if (this.items.size() == 1)
                    content.append(activity.getResources().getString(R.string.feed_like_a_playlist));
                else
                    content.append(activity.getResources().getString(R.string.feed_like_n_playlists));
                // ButtonClickListener gets 0 for the user link and 1 for the playlist link; the
                // number gets no span.
                replaceAndSpan(content, "{{user}}", user.mediaName, new ButtonClickListener(this, 0));
                replaceAndSpan(content, "{{playlist}}", playlist.name, new ButtonClickListener(this, 1));
                // Counts playlists besides the first, named one: three subscribed playlists show
                // "2".
                replaceAndSpan(content, "{{number}}", String.valueOf( this.items.size() - 1), null);
                break;
            default:
                if (this.items.size() == 1)
                    content.append(activity.getResources().getString(R.string.feed_add_a_song));
                else
                    content.append(activity.getResources().getString(R.string.feed_add_n_songs));
                replaceAndSpan(content, "{{user}}", user.mediaName, new ButtonClickListener(this, 0));
                replaceAndSpan(content, "{{playlist}}", playlist.name, new ButtonClickListener(this, 1));
                // Here the full song count is shown, so 3 songs show "3".
                replaceAndSpan(content, "{{number}}", String.valueOf(this.items.size()), null);
        }
        return content;
    }

    @Override
    public final void parseData() {
        JSONObject actionData;
        // Still null while SocialFeedItem's constructor runs; the constructor below parses then.
        if (this.type == null) {
            return;
        }
        switch (this.type) {
            case 0:
                super.parseData();
                // A missing "data" or "actions" object makes this throw, which the constructor
                // catches and turns into isValid false.
                actionData = this.data.optJSONObject("data").optJSONObject("actions");
                JSONArray playlistsArray = actionData.optJSONArray("subscribe");
                if (playlistsArray != null && playlistsArray.length() != 0) {
                    this.items = new ArrayList();
                    for (int i = 0; i < playlistsArray.length(); i++) {
                        actionData = playlistsArray.optJSONObject(i);
                        PlaylistItem playlistItem = new PlaylistItem(actionData);
                        this.items.add(playlistItem);
                    }
                    // The first playlist becomes the one named in the content text.
                    if (!this.items.isEmpty())
                        this.playlist = (PlaylistItem) this.items.get(0);
                } else {
                    // A missing or empty "subscribe" array leaves items null and the entry
                    // invalid.
                    this.isValid = false;
                }
                return;
            default:
                super.parseData();
                actionData = this.data.optJSONObject("data").optJSONObject("actions");
                JSONArray songsArray = actionData.optJSONArray("add");
                if (songsArray != null && songsArray.length() != 0) {
                    this.items = new ArrayList();
                    for (int i = 0; i < songsArray.length(); i++) {
                        actionData = songsArray.optJSONObject(i);
                        SongItem songItem = new SongItem(actionData);
                        this.items.add(songItem);
                    }
                } else {
                    // Same rule for the "add" array; unlike type 0, playlist is not set here.
                    this.isValid = false;
                }
        }
    }

    public PlaylistFeedItem2(MainPage home, JSONObject data, int type) {
        super(home, data);
        this.type = type;
        // parseData needs type, so it runs here, unless the post info already failed to parse.
        if (this.isValid) {
            try {
                parseData();
            } catch (Exception e) {
                e.printStackTrace();
                // Any parsing exception invalidates the entry instead of escaping the constructor.
                this.isValid = false;
            }
        }
    }
}
