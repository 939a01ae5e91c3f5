/*
 * Removes a playlist, or only one song from it when song is non-null, as a Runnable holding
 * everything it needs. It first rewrites the stored "lastplayednplaylist" JSON list without this
 * playlist, then branches on playlist.source. For general playlists the activity is used as a
 * MainPage. When pageState.loaded, the removal goes to the server through ApiClient along with
 * list and UI updates. Otherwise rows are deleted from the local database. Content-resolver
 * playlists are handed to coroutine helpers, and any other source gets only the first step.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaylistDeleteTask implements Runnable {
    
    public final PlaylistItem playlist;
    public final Activity activity;
    public final SongItem song;
    public final String tag;
    public final int position;
    
    @Override
    public final void run() {
        Activity activity = this.activity;
        PlaylistItem playlist = this.playlist;
        String playlistId = playlist.id;
        
        // Remove playlist from recently played playlists
        // If any entry fails to parse, the rewrite stops before putString and the stored list
        // stays as it was. Matching is by id, so every copy of the playlist is dropped.
        try {
            // Each stored entry is a JSON string parsed into a PlaylistItem and written back with
            // toJson, so kept entries are re-serialized rather than copied.
            JSONArray stored = PreferenceCache.getJsonArray(activity, "lastplayednplaylist");
            int length = stored.length();
            ArrayList<PlaylistItem> remaining = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                String json = stored.getString(i);
                PlaylistItem item = new PlaylistItem(new JSONObject(json));
                if (!item.id.equals(playlist.id)) {
                    remaining.add(item);
                }
            }
            JSONArray updated = new JSONArray();
            for (PlaylistItem item : remaining) {
                updated.put(item.toJson());
            }
            PreferenceCache.putString(activity, "lastplayednplaylist", updated.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        SongItem song = this.song;
        
        if (song == null) {
            // Delete entire playlist
            int source = playlist.source;
            
            // source holds a PlaylistSource ordinal, so it is compared against ordinal() values.
            if (source == PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
                // The activity must be a MainPage here; any other Activity throws
                // ClassCastException.
                MainPage mainPage = (MainPage) activity;
                
                if (mainPage.pageState.getCurrentFragment() instanceof SongFragment) {
                    PlaylistItem currentPlaylist = ((SongFragment) mainPage.pageState.getCurrentFragment()).playlist;
                    // BusEvent 21 is posted only when the shown SongFragment is displaying the
                    // playlist being deleted.
                    if (currentPlaylist != null && currentPlaylist.id.equals(playlistId)) {
                        EventBus.getDefault().post(new BusEvent(21));
                    }
                }
                
                if (mainPage.pageState.loaded) {
                    // The "newplaylist" preference, true when unset, picks which list holds the
                    // entry: itemList of PlaylistItem or pendingItems of FolderItem.
                    if (PreferenceCache.getBoolean(activity, "newplaylist", true)) {
                        int i = 0;
                        while (true) {
                            // Linear search for the first entry with this id; i ends at -1 when
                            // none matches, and then no request is sent.
                            if (i < mainPage.itemList.size()) {
                                PlaylistItem item = (PlaylistItem) mainPage.itemList.get(i);
                                if ((item instanceof PlaylistItem) && item.id.equals(playlistId)) {
                                    break;
                                }
                                i++;
                            } else {
                                i = -1;
                                break;
                            }
                        }
                        
                        if (i != -1) {
                            // The entry leaves itemList before the server request is sent, UI
                            // action 17 runs on the UI thread, and AuthCallback receives the tag
                            // and playlist id.
                            mainPage.itemList.remove(i);
                            mainPage.runOnUiThread(new ActionRunnable3(activity, 17));
                            String url = ApiClient.buildRemovePlaylistUrl(playlistId);
                            ApiClient.enqueueGetWithListener(url, new AuthCallback(activity, activity, tag, playlistId));
                        }
                    } else {
                        int i = 0;
                        while (true) {
                            if (i < mainPage.pendingItems.size()) {
                                ListItem item = (ListItem) mainPage.pendingItems.get(i);
                                if ((item instanceof FolderItem) && ((FolderItem) item).playlistId.equals(playlistId)) {
                                    break;
                                }
                                i++;
                            } else {
                                i = -1;
                                break;
                            }
                        }
                        
                        if (i != -1) {
                            FolderItem folderItem = (FolderItem) mainPage.pendingItems.get(i);
                            // On this path the entry stays in pendingItems and is only flagged
                            // removing; UI action 18 runs and RequestCallback is given the
                            // FolderItem.
                            folderItem.removing = true;
                            mainPage.runOnUiThread(new ActionRunnable3(activity, 18));
                            String url = ApiClient.buildRemovePlaylistUrl(playlistId);
                            ApiClient.enqueueGetWithListener(url, new RequestCallback(activity, (Object) activity, null, playlistId, folderItem, 5));
                        }
                    }
                    // Runs on both preference paths with flag false, even when no matching entry
                    // was found.
                    mainPage.getDatabaseHelper().removePlaylist(playlistId, false);
                } else {
                    String[] whereArgs;
                    DatabaseHelper databaseHelper = mainPage.getDatabaseHelper();
                    SQLiteDatabase db = databaseHelper.database;
                    // Local deletion happens only on an open database. Each song row is deleted by
                    // PID, YT_ID and _ID, read from cursor columns 1, 4 and 0, and then the
                    // playlist row is deleted by _ID.
                    if (db != null && db.isOpen()) {
                        Cursor cursor = databaseHelper.querySongCursor(playlistId);
                        // The count is read once, so the loop visits each row exactly once,
                        // starting at moveToFirst and advancing with moveToNext.
                        int i2 = cursor.getCount();
                        cursor.moveToFirst();
                        for (int j = 0; j < i2; j++) {
                            whereArgs = new String[]{cursor.getString(1), cursor.getString(4), cursor.getString(0)};
                            databaseHelper.database.delete("tableSong", "PID=? AND YT_ID=? AND _ID=?", whereArgs);
                            cursor.moveToNext();
                        }
                        cursor.close();
                        db.delete("tableMyPlaylist", "_ID=?", new String[]{playlistId});
                    }
                    // Called with flag true even when the database was closed and nothing was
                    // deleted above.
                    mainPage.getDatabaseHelper().removePlaylist(playlistId, true);
                    MusicServiceBinder player = mainPage.playerController;
                    if (player != null) {
                        PlaylistItem currentPlaylist = player.service.currentPlaylist;
                        // The player's current item is cleared only when its current playlist has
                        // this id.
                        if (currentPlaylist != null && currentPlaylist.id.equals(playlistId)) {
                            player.setCurrentItem(null);
                        }
                    }
                }
            } else if (source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                ContentResolver contentResolver = PlaylistLoader.contentResolver;
                String playlistId2 = playlist.id;
                Preconditions2.checkNotNull(activity, "ctx");
                Preconditions2.checkNotNull(playlistId2, "playlistId");
                // Both values are checked non-null before the deletion is launched with the
                // activity and playlist id.
                DeletePlaylistLambdaKt.launchDeletePlaylist(activity, playlistId2);
            }
        } else {
            // Delete single song from playlist
            int source = playlist.source;
            
            if (source == PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal()) {
                // The server path needs a loaded page and an id other than "PLAYLISTHISTORYID";
                // the history playlist and an unloaded page both take the local branch.
                if (((MainPage) activity).pageState.loaded && !playlistId.equals("PLAYLISTHISTORYID")) {
                    // Remove from server
                    String encodedPlaylistId = playlistId;
                    String encodedSongId = "";
                    String encodedYtId = "";
                    String encodedSongName = "";
                    // These defaults survive a failed encoding. If an exception occurs partway,
                    // fields encoded so far keep their encoded values and the rest stay as the raw
                    // playlist id, empty strings or this.position. On success the index becomes
                    // song.dbIndex, not position.
                    String encodedIndex = Integer.toString(this.position);
                    
                    try {
                        encodedPlaylistId = URLEncoder.encode(playlistId, "utf-8");
                        encodedSongId = URLEncoder.encode(song.songId, "utf-8");
                        encodedYtId = URLEncoder.encode(song.ytId, "utf-8");
                        encodedSongName = URLEncoder.encode(song.getNameOrEmpty(), "utf-8");
                        URLEncoder.encode(song.getNameOrEmpty(), "utf-8");
                        encodedIndex = URLEncoder.encode(Integer.toString(song.dbIndex), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    
                    StringBuilder urlBuilder = new StringBuilder();
                    // Appends the rmMusic query; %5B and %5D are the URL-encoded brackets of the
                    // music[...] field names, and the id field is the yt id with a "yt" prefix.
                    urlBuilder.append(ApiClient.buildUrl("mChangePlaylist", null));
                    urlBuilder.append("&action=rmMusic&id=");
                    urlBuilder.append(encodedPlaylistId);
                    urlBuilder.append("&music%5Bid%5D=yt");
                    urlBuilder.append(encodedYtId);
                    urlBuilder.append("&music%5B_id%5D=").append(encodedSongId);
                    urlBuilder.append("&music%5Bf%5D=").append(encodedYtId);
                    urlBuilder.append("&music%5Btt%5D=").append(encodedSongName);
                    urlBuilder.append("&music%5Bt%5D=yt");
                    urlBuilder.append("&music%5Bmb%5D=true");
                    urlBuilder.append("&index=").append(encodedIndex);
                    
                    String url = urlBuilder.toString();
                    ApiClient.enqueueGetWithListener(url, new ApiResponseCallback(activity, activity, 2));
                } else {
                    // Delete locally
                    DialogUtils.showToast(activity, activity.getResources().getString(R.string.music_delete_success));
                    DatabaseHelper databaseHelper = ((MainPage) activity).getDatabaseHelper();
                    // The argument order matches the placeholders PID, YT_ID and _ID.
                    String[] whereArgs = {playlistId, song.ytId, song.songId};
                    databaseHelper.database.delete("tableSong", "PID=? AND YT_ID=? AND _ID=?", whereArgs);
                    // BusEvent 24 is posted only after the local delete call returns.
                    EventBus.getDefault().post(new BusEvent(24));
                }
            } else {
                // Delete from content resolver
                if (source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
                    ContentResolver contentResolver4 = PlaylistLoader.contentResolver;
                    String playlistId3 = playlist.id;
                    Preconditions2.checkNotNull(activity, "ctx");
                    Preconditions2.checkNotNull(playlistId3, "playlistId");
                    // Only the playlist id is null-checked here. The lambda receives the song,
                    // activity and playlist id.
                    kotlinx.coroutines.BuildersKt.launch(PlaylistLoader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSongLambda(song, activity, playlistId3, null));
                }
            }
        }
    }
    
    /**
     * A null songItem selects whole-playlist deletion; str is passed to AuthCallback, and i is the
     * fallback index for the song-removal request.
     */
    public PlaylistDeleteTask(PlaylistItem playlistItem, Activity activity, SongItem songItem, String str, int i) {
        this.playlist = playlistItem;
        this.activity = activity;
        this.song = songItem;
        this.tag = str;
        this.position = i;
    }
}
