/*
 * Uploads the user's library through one lazily created shared instance. startSync gathers
 * playlists with their song ids, subscribed playlist ids, liked songs and followed artists, from
 * either the content provider or the local database. It then enqueues one request per playlist and
 * one per subscription, plus at most one for likes and one for follows. Each reply comes back
 * through a static on...Synced helper, which bumps a counter under the instance lock and calls
 * checkAllDone. checkAllDone posts SyncCallback code 2 on the main handler when the counters match
 * the list sizes, while codes 0 and 1 report an aborted start and an empty library.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.BatchAddSongModel;
import lanmevia.mb32.model.Music;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance that pushes local playlists, subscribed playlists, liked songs and followed artists to
 * the remote API, then counts the request callbacks to decide when the run is finished.
 */
public class SyncManager {
    /**
     * Set by the first getInstance call and shared afterwards; nothing here clears it.
     */
    public static SyncManager instance;

    /**
     * Set once by the constructor; together with inJobService it decides whether SyncCallback
     * messages are posted and whether the login preference is read.
     */
    public final Context context;

    /**
     * Set true when the uploads start; checkAllDone clears it on the first reply reporting
     * failure, and it stays false for the rest of the run.
     */
    public boolean syncing;
    /**
     * Starts false; when true, no SyncCallback is posted, login is assumed, and trace events use
     * the InJobService names.
     */
    public boolean inJobService;

    /**
     * Paired by position with playlistSongs: the index handed to PlaylistChangeCallback is the one
     * addSongsBatch uses to pick the song list.
     */
    public ArrayList playlists; //array of PlaylistInfo
    /**
     * Replaced with an empty map at each start and on reset.
     */
    public HashMap pendingMap;
    /**
     * Counts all playlist replies; failCount counts the failed ones. Both are compared with
     * playlists.size() in checkAllDone.
     */
    public int doneCount;
    public int failCount;
    public ArrayList playlistSongs; //array of ListSnapshot of song ids
    public ArrayList likedSongs; //array of SongItem
    /**
     * Set only on the database path of startSync; loadPlaylists and loadPlaylistSongs depend on
     * it.
     */
    public DatabaseHelper dbHelper;

    /**
     * Reply counts for subscriptions, the likes upload and the follow upload, zeroed before each
     * batch of requests.
     */
    public int subscribeDone;
    public int likedDone;
    public int followDone;
    public ArrayList subscribedPlaylists; //array of String(playlistId)
    public ArrayList followedArtists; //array of DjData

    /**
     * Forgets everything collected for a sync run (used when the user logs out): the collected
     * lists are dropped and the counters and the syncing flag are cleared.
     */
    public final synchronized void reset() {
        syncing = false;
        playlists = null;
        playlistSongs = null;
        subscribedPlaylists = null;
        followedArtists = null;
        likedSongs = null;
        pendingMap = new HashMap();
        doneCount = 0;
        failCount = 0;
        subscribeDone = 0;
        likedDone = 0;
        followDone = 0;
    }

    /**
     * Posts code 0, used when startSync stops before collecting anything; outside a MainPage, or
     * inside the job service, nothing is posted.
     */
    public void notifyStarted() {
        if (!inJobService && context instanceof MainPage) {
            MyApplication.handler.post(new SyncCallback(this, 0));
        }
    }

    /**
     * Posts code 1, used when the collected library is empty, under the same conditions as
     * notifyStarted.
     */
    public void notifyFailed() {
        if (!inJobService && context instanceof MainPage) {
            MyApplication.handler.post(new SyncCallback(this, 1));
        }
    }

    public SyncManager(Context context) {
        this.context = context;
        inJobService = false;
    }

    /**
     * Not synchronized: the first caller's context is kept and later arguments are ignored.
     */
    public static SyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new SyncManager(context);
        }
        return instance;
    }

    /**
     * With forceProvider, playlists and subscriptions are read through the content provider and
     * the login and database checks are skipped. Otherwise liked songs, playlists, subscriptions
     * and followed artists come from the local database through dbHelper.
     */
    public final void startSync(boolean forceProvider) {
        // Without a context nothing can be read; notifyStarted posts nothing in this case either,
        // because a null context is not a MainPage.
        if (context == null) {
            notifyStarted();
            return;
        }

        boolean isLogin;
        // Only a MainPage outside the job service reads the stored islogin flag; any other caller
        // is treated as logged in.
        if (!inJobService && context instanceof MainPage) {
            isLogin = PreferenceCache.getBoolean(context, "islogin", false);
        } else {
            isLogin = true;
        }

        // The provider path skips these checks because it never touches dbHelper.
        if (!forceProvider) {
            dbHelper = DatabaseHelper.getInstance(context);
            // On a missing login, a missing helper or a closed database, a trace event flags which
            // checks failed and the run ends with code 0.
            if (!isLogin || dbHelper == null || !dbHelper.isOpen()) {
                JSONObject event = new JSONObject();
                try {
                    if (!isLogin) {
                        event.put("isLogin", true);
                    }
                    if (dbHelper == null) {
                        event.put("noDB", true);
                    }
                    if (dbHelper != null && !dbHelper.isOpen()) {
                        event.put("dbNotOpen", true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (inJobService) {
                    MixerBoxUtils.sendTraceEvent(context, "LocalLoginSyncInitializeFailureInJobService", event);
                } else {
                    MixerBoxUtils.sendTraceEvent(context, "LocalLoginSyncInitializeFailure", event);
                }
                notifyStarted();
                return;
            }
        }

        if (inJobService) {
            MixerBoxUtils.sendTraceEvent(context, "StartSyncInJobService", null);
        } else {
            MixerBoxUtils.sendTraceEvent(context, "StartSync", null);
        }
        syncing = true;
        pendingMap = new HashMap();
        // The provider path fills only playlists, playlistSongs and subscribedPlaylists;
        // likedSongs and followedArtists stay empty.
        if (forceProvider) {
            playlists = new ArrayList();
            playlistSongs = new ArrayList();
            subscribedPlaylists = new ArrayList();
            followedArtists = new ArrayList();
            likedSongs = new ArrayList();

            int i;
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/playlists"), null, null, null, null);
            if (cursor != null) {
                i = cursor.getCount();
                cursor.moveToFirst();
                // The pre-decrement runs the body exactly getCount() times: with 2 rows, i becomes
                // 1 and then 0, and the third test stops at -1.
                while (--i >= 0) {
                    String playlistId = cursor.getString(0);
                    String title = cursor.getString(2);
                    playlists.add(new PlaylistInfo(playlistId, title));

                    // Each playlist's songs come from a per-id provider URI; column 4 holds the
                    // song id kept for upload.
                    Cursor songCur = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/playlist/" + playlistId), null, null, null, null);
                    // A null song cursor adds no snapshot for this playlist.
                    if (songCur != null) {
                        int count = songCur.getCount();
                        songCur.moveToFirst();
                        ArrayList ids = new ArrayList();
                        for (int j = 0; j < count; j++) {
                            String ytId = songCur.getString(4);
                            ids.add(ytId);
                            songCur.moveToNext();
                        }
                        playlistSongs.add(new ListSnapshot(ids));
                        songCur.close();
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
            cursor = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/subscribe_playlists"), null, null, null, null);
            if (cursor != null) {
                i = cursor.getCount();
                cursor.moveToFirst();
                while (--i >= 0) {
                    // Subscription ids are in column 1 here, as in tablePlaylist on the database
                    // path.
                    String playlistId = cursor.getString(1);
                    subscribedPlaylists.add(playlistId);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } else {
            playlists = new ArrayList();
            playlistSongs = new ArrayList();
            subscribedPlaylists = new ArrayList();
            followedArtists = new ArrayList();

            int i;
            Cursor cursor;
            // Liked songs are the rows of the reserved PLAYLISTLIKEDMUSICID list; each SongItem
            // records its row index as its position.
            cursor = dbHelper.querySongCursor("PLAYLISTLIKEDMUSICID");
            i = cursor.getCount();
            cursor.moveToFirst();
            ArrayList<SongItem> songItems = new ArrayList<>();
            for (int j = 0; j < i; j++) {
                String songId = cursor.getString(0);
                String title = cursor.getString(2);
                String artistsJson = cursor.getString(3);
                String ytId = cursor.getString(4);
                int currentPosition = j;
                int duration = cursor.getInt(6);
                String localUri = cursor.getString(7);
                // Column 8 holds 1 for a local file; any other value means the song is not local.
                boolean isLocal = cursor.getInt(8) == 1;
                songItems.add(new SongItem(songId, title, artistsJson, ytId, currentPosition, duration, localUri, isLocal));
                cursor.moveToNext();
            }
            cursor.close();
            likedSongs = songItems;
            // Fills playlists and playlistSongs together, in ORDERS order.
            loadPlaylists();
            // Subscribed playlists are the tablePlaylist rows whose TYPE equals the ordinal of
            // PLAYLIST_TYPE_MY_SUBS.
            cursor = dbHelper.database.rawQuery("SELECT * FROM tablePlaylist WHERE TYPE=" + PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), null);
            i = cursor.getCount();
            cursor.moveToFirst();
            while (--i >= 0) {
                String playlistId = cursor.getString(1);
                subscribedPlaylists.add(playlistId);
                cursor.moveToNext();
            }
            cursor.close();
            // followedArtists is read from the local follow table (_ID, ARTIST_ID, ARTIST_NAME,
            // ARTIST_COVER, ALBUM_COUNT, IS_USER). With no database the list stays empty.
            if (dbHelper.database != null) {
                cursor = dbHelper.database.rawQuery("SELECT * FROM tableMyFollowArtist", null);
                while (cursor.moveToNext()) {
                    // A zero IS_USER value is passed to DjData as true.
                    followedArtists.add(new DjData(cursor.getString(1), cursor.getString(2), cursor.getInt(4), cursor.getInt(5) == 0, cursor.getString(3)));
                }
                cursor.close();
            }
        }

        // Nothing is sent only when all four lists are null or empty; the run then ends with code
        // 1.
        boolean hasDataToSync = true;
        if (playlists == null || playlists.size() <= 0) {
            if (subscribedPlaylists == null || subscribedPlaylists.size() <= 0) {
                if (followedArtists == null || followedArtists.size() <= 0) {
                    if (likedSongs == null || likedSongs.size() <= 0) {
                        hasDataToSync = false;
                    }
                }
            }
        }
        if (hasDataToSync) {
            // Event 39 on the default EventBus signals that uploads are starting; the counters are
            // zeroed before any request can call back.
            BusEvent busEvent = new BusEvent(39);
            EventBus.getDefault().post(busEvent);
            doneCount = 0;
            failCount = 0;
            subscribeDone = 0;
            likedDone = 0;
            followDone = 0;

            int i;
            for (i = 0; i < playlists.size(); i++) {
                PlaylistInfo playlistInfo = (PlaylistInfo) playlists.get(i);
                String playlistId = playlistInfo.playlistId;
                // Creates the playlist remotely by name; the callback receives the local id and
                // index i, the same pair addSongsBatch takes to find the song ids.
                ApiClient.enqueueGetWithCallback(ApiClient.buildCreatePlaylistUrl(playlistInfo.name), new PlaylistChangeCallback(this, playlistId, i));
            }
            for (i = subscribedPlaylists.size() - 1; i >= 0; i--) {
                // Sends one subscribe request per id, from the last id back; each reply reports
                // through SyncRequestCallback code 0.
                ApiClient.enqueueGetWithCallback(ApiClient.buildSubscribePlaylistUrl((String) subscribedPlaylists.get(i)), new SyncRequestCallback(this, 0));
            }
            if (likedSongs.size() != 0) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (i = 0; i < likedSongs.size(); i++) {
                    // At most 500 songs are sent, and the form index counts down from size-1: with
                    // 3 songs, song 0 becomes musics[2] and song 2 becomes musics[0]; with 600
                    // songs, songs 0 to 499 fill musics[599] down to musics[100].
                    if (i >= 500) {
                        break;
                    }
                    formBuilder.add("musics[" + (((likedSongs.size() - i) - 1)) + "][t]", "yt");
                    formBuilder.add("musics[" + (((likedSongs.size() - i) - 1)) + "][f]", ((SongItem) likedSongs.get(i)).ytId);
                }
                ApiClient.enqueuePostBody(ApiClient.buildLikeUrl(false), formBuilder.build(), new SyncRequestCallback(this, 1));
            }
            if (followedArtists.size() != 0) {
                try {
                    JSONObject followData = new JSONObject();
                    JSONArray artistIds = new JSONArray();
                    for (i = 0; i < followedArtists.size(); i++) {
                        // The artists' mediaId values go into one array under the userId key; an
                        // exception while building or enqueueing is only printed.
                        artistIds.put(((DjData) followedArtists.get(i)).mediaId);
                    }
                    followData.put("userId", artistIds);
                    ApiClient.enqueuePostJsonWithListener(ApiClient.buildUrl("follow", null), followData, new SyncRequestCallback(this, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Checks completion at once: with no playlists and no subscriptions the counts already
            // match, so code 2 is posted without waiting for the likes and follow replies.
            checkAllDone(true);
        } else {
            notifyFailed();
        }
    }

    /**
     * Reads tableMyPlaylist by ascending ORDERS, taking the id from column 0 and the title from
     * column 2, and adds each playlist's song ids right after it so that both lists share indexes.
     */
    public final void loadPlaylists() {
        int i;
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM tableMyPlaylist ORDER BY ORDERS", null);
        i = cursor.getCount();
        cursor.moveToFirst();
        while (--i >= 0) {
            String playlistId = cursor.getString(0);
            String title = cursor.getString(2);
            playlists.add(new PlaylistInfo(playlistId, title));

            loadPlaylistSongs(playlistId);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Appends one ListSnapshot of the column 4 values of the playlist's songs, in cursor order; an
     * empty playlist still adds an empty snapshot.
     */
    public final void loadPlaylistSongs(String playlistId) {
        int i;
        Cursor cursor;
        cursor = dbHelper.querySongCursor(playlistId);
        i = cursor.getCount();
        cursor.moveToFirst();
        ArrayList songIds = new ArrayList();
        for (int j = 0; j < i; j++) {
            songIds.add(cursor.getString(4));
            cursor.moveToNext();
        }
        playlistSongs.add(new ListSnapshot(songIds));
        cursor.close();
    }

    /**
     * Needs playlists and subscribedPlaylists as set by startSync, since reset leaves them null. A
     * false success clears syncing for good. Code 2 is posted only when doneCount and failCount
     * both equal the playlist count and subscribeDone equals the subscription count; the
     * non-short-circuit & evaluates every term.
     */
    public final synchronized void checkAllDone(boolean success) {
        if (syncing) {
            syncing = success;
        }

        // the liked and follow terms are always true
        if ((doneCount == playlists.size()) & (failCount == playlists.size()) & (subscribeDone == subscribedPlaylists.size()) & ((likedDone == 1) | true) & ((followDone == 1) | true)) {
            MyApplication.handler.post(new SyncCallback(this, 2));
        }
    }

    /**
     * Called once per playlist reply; the lock makes the count updates and the completion check a
     * single step.
     */
    public static void onPlaylistSynced(SyncManager syncManager, boolean success) {
        synchronized (syncManager) {
            syncManager.doneCount++;
            if (!success) {
                syncManager.failCount++;
            }
            syncManager.checkAllDone(success);
        }
    }

    /**
     * Posts at most the first 500 song ids of the playlist at index as a JSON batch to
     * mChangePlaylist with action batchAddMusic for the remote playlistId. Each Music carries one
     * id in its name field, and success is only passed on to SongSyncCallback.
     */
    public static void addSongsBatch(SyncManager syncManager, int index, String playlistId, boolean success) {
        FormBody.Builder builder = new FormBody.Builder();
        ListSnapshot playlistSnapshot = (ListSnapshot) syncManager.playlistSongs.get(index);
        int size = playlistSnapshot.items.size();
        int i = 0;
        BatchAddSongModel model = new BatchAddSongModel();
        while (i < size) {
            if (i >= 500) {
                break;
            }
            Music music = new Music();
            music.setName((String)playlistSnapshot.items.get(i));
            model.getMusic().add(music);
            i++;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String url = ApiClient.buildUrl("mChangePlaylist", null) + "&action=batchAddMusic&id=" + playlistId;
        ApiClient.enqueuePostJson(url, gson.toJson(model), new SongSyncCallback(syncManager, success));
    }

    /**
     * Counts the likes reply; a false success still clears syncing through checkAllDone.
     */
    public static void onLikedSynced(SyncManager syncManager, boolean success) {
        synchronized (syncManager) {
            syncManager.likedDone++;
            syncManager.checkAllDone(success);
        }
    }

    /**
     * Works as onLikedSynced does, for the follow reply.
     */
    public static void onFollowSynced(SyncManager syncManager, boolean success) {
        synchronized (syncManager) {
            syncManager.followDone++;
            syncManager.checkAllDone(success);
        }
    }
}
