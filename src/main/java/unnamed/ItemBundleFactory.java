/*
 * Builds argument Bundles for opening a playlist or a song. Both share "from" set to "local", tab
 * 2 and the trace array as a JSON string; the playlist bundle adds the playlist's id, name, item
 * count, owner id and name under "artistId" and "artist" and its cover under "url", while the song
 * bundle adds only ytId under "musicId".
 */
package unnamed;

import android.os.Bundle;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;

public abstract class ItemBundleFactory {
    public static Bundle buildPlaylistBundle(PlaylistItem playlistItem, JSONArray trace) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "local");
        bundle.putInt("tab", 2);
        // trace must be non-null, since toString is called on it.
        bundle.putString("trace", trace.toString());
        bundle.putString("playlistId", playlistItem.id);
        bundle.putString("playlistName", playlistItem.name);
        bundle.putString("itemCount", playlistItem.itemCount);
        bundle.putString("artistId", playlistItem.ownerId);
        bundle.putString("artist", playlistItem.ownerName);
        bundle.putString("url", playlistItem.cover);
        return bundle;
    }

    public static Bundle buildSongBundle(SongItem songItem, JSONArray trace) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "local");
        bundle.putInt("tab", 2);
        bundle.putString("trace", trace.toString());
        bundle.putString("musicId", songItem.ytId);
        return bundle;
    }
}
