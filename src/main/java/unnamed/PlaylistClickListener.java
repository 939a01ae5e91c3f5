/*
 * Click handler shared by several views of a playlist feed item, with the action chosen by the id
 * given at construction. Id 0 sends a share-button trace and replaces the fragment, after a login
 * check. Id 1 reports the click to the item. Id 2 starts playback. Any other id passes the owner's
 * details to onDjClicked. The item's activity and playlist are read at click time, so the handler
 * acts on whatever playlist the item holds then.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFeedItem owner;

    public PlaylistClickListener(BaseFeedItem item, int i) {
        id = i;
        owner = item;
    }

    @Override
    public final void onClick(View view) {
        int id2 = id;
        BaseFeedItem item = owner;
        switch (id2) {
            case 0: {
                MainPage activity = item.activity;
                // Users who must log in see the login dialog and nothing else, and no trace event
                // is sent.
                if (MixerBoxUtils.needsLogin(activity)) {
                    MixerBoxUtils.showAskLoginDialog(activity);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                // A JSON error only prints its stack trace. The event is still sent with whichever
                // keys were written before the failure.
                try {
                    jsonObject.put("collapseId", item.collapseId);
                    jsonObject.put("mediaType", "playlist");
                    jsonObject.put("playlistId", item.playlist.id);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "ClickFeedShareButton", jsonObject);
                // Replaces the current fragment with one built from the playlist alone, passing
                // true and BROWSING_PAGE_UNDEFINED with it.
                activity.replaceFragment(FeedItemFactory.newInstance(null, item.playlist, null, null), true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                return;
            }
            case 1: {
                item.onPlaylistClicked("contentView", item.playlist);
                return;
            }
            case 2: {
                PlaylistItem playlist = item.playlist;
                MainPage activity2 = item.activity;
                // The trace event is sent before playback starts, and the playback call gets the
                // playlist id and the social-feed listening entry.
                MixerBoxUtils.sendTraceEvent(activity2, "ClickFeedPlaylistToPlay", null);
                MixerBoxUtils.playSongFromPlaylist(activity2, playlist.id, null, true, ListeningEntry.LISTENING_ENTRY_SOCIAL_FEED);
                return;
            }
            default: {
                PlaylistItem playlist2 = item.playlist;
                // The owner's id, name, album flag and thumbnail come from the playlist, and the
                // third DjData argument is always 0.
                item.onDjClicked(new DjData(
                        playlist2.ownerId,
                        playlist2.ownerName,
                        0,
                        playlist2.isAlbum,
                        playlist2.ownerThumbnail
                ), "playlistOwnerThumbnail");
            }
        }
    }
}
