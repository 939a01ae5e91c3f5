package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Mode 0 forwards folder clicks to rowListener when one is set. Other modes re-sync this folder's
 * playlist.
 */
public final class PlaylistSyncClickListener implements View.OnClickListener {
    public final int mode;
    public final FolderItem owner;

    public PlaylistSyncClickListener(FolderItem folderItem, int i) {
        this.mode = i;
        this.owner = folderItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        FolderItem folderItem = this.owner;
        switch (i) {
            case 0:
                SongRowListener songRowListener = folderItem.rowListener;
                if (songRowListener != null) {
                    songRowListener.onFolderClick(folderItem);
                    return;
                }
                return;
            default:
                String str = folderItem.playlistId;
                Context context = folderItem.context;
                SyncManager syncManager = SyncManager.getInstance(context);
                Context context2 = syncManager.context;
                // Sync runs only for a MainPage context with "islogin" true and a ready database.
                if (context2 != null && (context2 instanceof MainPage)) {
                    boolean isLogin = PreferenceCache.getBoolean(context2, "islogin", false);
                    DatabaseHelper databaseHelper = ((MainPage) context2).getDatabaseHelper();
                    // The helper is stored on syncManager even when the checks below skip the
                    // sync.
                    syncManager.mh = databaseHelper;
                    if (isLogin && databaseHelper != null && databaseHelper.isOpen()) {
                        // Fresh lists on each click, so results from earlier loads never
                        // accumulate.
                        syncManager.playlists = new ArrayList<>();
                        syncManager.playlistSongs = new ArrayList<>();
                        syncManager.loadPlaylists();
                        for (int i2 = 0; i2 < syncManager.playlists.size(); i2++) {
                            // Only the first playlist whose id matches is used. Its songs are
                            // loaded before the create-playlist request is queued.
                            if (((PlaylistInfo) syncManager.playlists.get(i2)).playlistId.equals(str)) {
                                PlaylistInfo playlistInfo = (PlaylistInfo) syncManager.playlists.get(i2);
                                syncManager.loadPlaylistSongs(str);
                                ApiClient.enqueueGetWithCallback(ApiClient.buildCreatePlaylistUrl(playlistInfo.name), new PlaylistChangeCallback(syncManager, playlistInfo.playlistId, 0));
                                break;
                            }
                        }
                    }
                }
                // The trace event is sent on every click, whether or not a sync ran.
                MixerBoxUtils.sendTraceEvent(context, "SyncMissingPlaylist", null);
                return;
        }
    }
}
