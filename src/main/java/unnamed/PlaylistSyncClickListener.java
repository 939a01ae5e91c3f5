/*
 * Click handler for a folder row, using the row captured at construction. Mode 0 forwards the
 * click to the row's listener when one is set. Any other mode tries to send a create-playlist
 * request for the row's playlist through SyncManager and always ends by sending a
 * SyncMissingPlaylist trace event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistSyncClickListener implements View.OnClickListener {
    public final int mode;
    public final FolderItem owner;

    public PlaylistSyncClickListener(FolderItem owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderItem folderItem = this.owner;
        switch (this.mode) {
            case 0:
                SongRowListener songRowListener = folderItem.rowListener;
                if (songRowListener != null) {
                    songRowListener.onFolderClick(folderItem);
                    return;
                }
                return;
            default:
                String playlistId = folderItem.playlistId;
                Context context = folderItem.context;
                SyncManager syncManager = SyncManager.getInstance(context);
                Context syncContext = syncManager.context;
                // Only a MainPage context can supply the database helper; any other context skips
                // straight to the trace event.
                if (syncContext != null && (syncContext instanceof MainPage)) {
                    boolean isLogin = PreferenceCache.getBoolean(syncContext, "islogin", false);
                    DatabaseHelper databaseHelper = ((MainPage) syncContext).getDatabaseHelper();
                    // The helper is stored on the manager even if the login or open check then
                    // fails.
                    syncManager.dbHelper = databaseHelper;
                    if (isLogin && databaseHelper != null && databaseHelper.isOpen()) {
                        syncManager.playlists = new ArrayList<>();
                        syncManager.playlistSongs = new ArrayList<>();
                        syncManager.loadPlaylists();
                        // Only the first playlist whose id matches is used; with no match no
                        // request is sent.
                        for (int index = 0; index < syncManager.playlists.size(); index++) {
                            if (((PlaylistInfo) syncManager.playlists.get(index)).playlistId.equals(playlistId)) {
                                PlaylistInfo playlistInfo = (PlaylistInfo) syncManager.playlists.get(index);
                                syncManager.loadPlaylistSongs(playlistId);
                                // The URL is built from the playlist name, while the callback gets
                                // its id and mode 0.
                                ApiClient.enqueueGetWithCallback(ApiClient.buildCreatePlaylistUrl(playlistInfo.name), new PlaylistChangeCallback(syncManager, playlistInfo.playlistId, 0));
                                break;
                            }
                        }
                    }
                }
                MixerBoxUtils.sendTraceEvent(context, "SyncMissingPlaylist", null);
                return;
        }
    }
}
