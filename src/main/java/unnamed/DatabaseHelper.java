package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's legacy SQLite store: local playlists and their songs (the play history is the
 * playlist PLAYLISTHISTORYID, liked music PLAYLISTLIKEDMUSICID), subscribed playlists, followed
 * podcasts and artists, saved and recently played episodes, search history, song aliases, liked
 * comments and posts, and the notifications already shown. Column order matters: callers read
 * rows by index.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String HISTORY_ID = "PLAYLISTHISTORYID";
    public static DatabaseHelper instance;
    public SQLiteDatabase database;

    private static final String[] TABLES = {
        "tableSong (_ID INTEGER PRIMARY KEY AUTOINCREMENT, PID TEXT, NAME TEXT, TIME TEXT, YT_ID TEXT, ORDERS INTEGER, SOURCE INTEGER, THUMBNAIL TEXT, IS_PLAYABLE INTEGER DEFAULT 1)",
        "tableMyPlaylist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE INTEGER, NAME TEXT, ITEM_COUNT TEXT, COVER TEXT, ORDERS INTEGER)",
        "tablePlaylist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, MB_ID TEXT, NAME TEXT, OWNER_ID TEXT, OWNER_NAME TEXT, ITEM_COUNT TEXT, SUBS_COUNT TEXT, COVER TEXT, TYPE INTEGER, ISALBUM INTEGER, ORDERS INTEGER)",
        "tableSavedPODCAST (_ID INTEGER PRIMARY KEY AUTOINCREMENT, PODCAST_ID TEXT, PODCAST_TITLE TEXT, PODCAST_COVER TEXT, IS_FROM_MB INTEGER, PUBLISHER TEXT, ORDERS INTEGER, MB_ID TEXT)",
        "tableSavedEpisode (_ID INTEGER PRIMARY KEY AUTOINCREMENT, EPISODE_ID TEXT, PUBLISHER TEXT, TITLE TEXT, DURATION INTEGER, PUBLISHED_AT TEXT, EPISODE_SOURCE TEXT DEFAULT '', EPISODE_INFO TEXT, PLAYBACK_URL TEXT, IMAGE_URL TEXT, DOWNLOAD_ENABLED INTEGER, DOWNLOAD_URL TEXT, EPISODE_SHOW_ID TEXT, IS_FROM_MB INTEGER, MB_SHOW_ID TEXT, POST_ID TEXT, IS_FAV INTEGER DEFAULT 0, ORDERS INTEGER)",
        "tableEpisodeHistory (_ID INTEGER PRIMARY KEY AUTOINCREMENT, EPISODE_ID TEXT, PUBLISHER TEXT, TITLE TEXT, DURATION INTEGER, PUBLISHED_AT TEXT, EPISODE_SOURCE TEXT, EPISODE_INFO TEXT, PLAYBACK_URL TEXT, IMAGE_URL TEXT, DOWNLOAD_ENABLED INTEGER, DOWNLOAD_URL TEXT, EPISODE_SHOW_ID TEXT, IS_FROM_MB INTEGER, MB_SHOW_ID TEXT, SHOW_TITLE TEXT, POST_ID TEXT)",
        "tableSearchHistory (_ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, NUM_ID TEXT, IMAGE_URL TEXT)",
        "tableAlias (_ID INTEGER PRIMARY KEY AUTOINCREMENT, YT_ID TEXT UNIQUE, ALIAS TEXT, ARTIST TEXT)",
        "tableMyFollowArtist (_ID INTEGER PRIMARY KEY AUTOINCREMENT, ARTIST_ID TEXT, ARTIST_NAME TEXT, ARTIST_COVER TEXT, ALBUM_COUNT INTEGER, IS_USER INTEGER)",
        "tableNotification (_ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE INTEGER, ITEM_ID TEXT, NAME TEXT)",
        "tableLikedComment (COMMENT_ID TEXT PRIMARY KEY)",
        "tableLikedPost (POST_ID TEXT PRIMARY KEY)",
        "tableFetchTime (_ID INTEGER PRIMARY KEY, TIME INTEGER)",
        "tablePlaylistLink (LINK_KEY TEXT PRIMARY KEY, FIRST_ID TEXT DEFAULT '', SECOND_ID TEXT DEFAULT '')",
        "tableDownloadEpisode (_ID INTEGER PRIMARY KEY AUTOINCREMENT, EPISODE_ID TEXT, MB_ID TEXT, EPISODE_SOURCE TEXT DEFAULT '', USER_DELETE INTEGER DEFAULT 0)",
        "tableMailbox (_ID INTEGER PRIMARY KEY AUTOINCREMENT, TYPE INTEGER, CONTENT TEXT, PAYLOAD TEXT)",
    };
    /** How long the automatic episode downloads wait between two checks of the latest episodes. */
    private static final long REFRESH_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    private DatabaseHelper(Context context) {
        super(context, MixerBox.class.getSimpleName().toLowerCase(Locale.ROOT) + "db.db", null, 1);
        database = getWritableDatabase();
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    /** Empties every table, e.g. when the user's data is cleared. */
    public static void resetDatabase(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.delete(table.substring(0, table.indexOf(' ')), null, null);
        }
    }

    private long count(String table, String where, String... args) {
        return isOpen() ? DatabaseUtils.queryNumEntries(database, table, where, args) : 0;
    }

    // Local playlists and songs

    /** Adds a local playlist after the existing ones; returns its row id (the playlist id), -1 on failure. */
    public long insertPlaylist(String name, int type, String itemCount, String cover) {
        if (!isOpen()) return -1;
        ContentValues values = new ContentValues();
        values.put("TYPE", type);
        values.put("NAME", name);
        values.put("ITEM_COUNT", itemCount);
        values.put("COVER", cover);
        values.put("ORDERS", count("tableMyPlaylist", null));
        return database.insert("tableMyPlaylist", null, values);
    }

    /** Appends a song to the playlist pid. */
    public long addSong(String pid, String name, int source, String time, String ytId, String thumbnail) {
        if (!isOpen()) return -1;
        ContentValues values = new ContentValues();
        values.put("PID", pid);
        values.put("NAME", name);
        values.put("TIME", time);
        values.put("YT_ID", ytId);
        values.put("ORDERS", count("tableSong", "PID=?", pid));
        values.put("SOURCE", source);
        values.put("THUMBNAIL", thumbnail);
        values.put("IS_PLAYABLE", 1);
        return database.insert("tableSong", null, values);
    }

    public Completable insertSong(String pid, String name, int source, String time, String ytId, String thumbnail) {
        return Completable.fromAction(() -> addSong(pid, name, source, time, ytId, thumbnail));
    }

    public Completable insertSongs(String pid, List songs) {
        return Completable.fromAction(() -> {
            for (Object o : songs) {
                SongItem song = (SongItem) o;
                addSong(pid, song.getNameOrEmpty(), song.source, song.time, song.ytId, song.thumbnail);
            }
        });
    }

    /** The songs of playlist pid in insertion order: _ID, PID, NAME, TIME, YT_ID, ORDERS, SOURCE, THUMBNAIL, IS_PLAYABLE. */
    public Cursor querySongCursor(String pid) {
        return database.rawQuery("SELECT * FROM tableSong WHERE PID=? ORDER BY ORDERS", new String[]{pid});
    }

    /** The songs of playlist pid, newest first. */
    public ArrayList<SongItem> readSongs(String pid) {
        ArrayList<SongItem> songs = new ArrayList<>();
        if (!isOpen()) return songs;
        Cursor cursor = querySongCursor(pid);
        for (boolean row = cursor.moveToLast(); row; row = cursor.moveToPrevious()) {
            songs.add(new SongItem(cursor.getString(0), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    songs.size(), cursor.getInt(6), cursor.getString(7), cursor.getInt(8) == 1));
        }
        cursor.close();
        return songs;
    }

    public Single getPlaylistSongs(String pid) {
        return Single.fromCallable(() -> readSongs(pid));
    }

    /** Emits the number of songs in playlist pid. */
    public Single queryPlaylist(String pid) {
        return Single.fromCallable(() -> (int) count("tableSong", "PID=?", pid));
    }

    /** Puts the songs already in the playlist into duplicates; true if there are any. */
    public boolean hasDuplicate(List songs, PlaylistItem playlist, List duplicates) {
        for (Object o : songs) {
            SongItem song = (SongItem) o;
            if (count("tableSong", "PID=? AND YT_ID=?", playlist.id, song.ytId) > 0) duplicates.add(song);
        }
        return !duplicates.isEmpty();
    }

    /** The song played last (the newest history entry), or null. */
    public SongItem getLastSong() {
        if (!isOpen()) return null;
        Cursor cursor = database.rawQuery("SELECT * FROM tableSong WHERE PID=? ORDER BY _ID DESC LIMIT 1", new String[]{HISTORY_ID});
        SongItem song = cursor.moveToFirst() ? new SongItem(cursor.getString(0), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), 0, cursor.getInt(6), cursor.getString(7), cursor.getInt(8) == 1) : null;
        cursor.close();
        return song;
    }

    /** local: a playlist of this device (row and songs go); otherwise a cached account playlist. */
    public void removePlaylist(String playlistId, boolean local) {
        if (!isOpen()) return;
        if (local) {
            database.delete("tableSong", "PID=?", new String[]{playlistId});
            database.delete("tableMyPlaylist", "_ID=?", new String[]{playlistId});
        } else {
            database.delete("tablePlaylist", "MB_ID=?", new String[]{playlistId});
        }
    }

    // Links of an imported (video site) playlist, by its id, to the app's playlists made from it:
    // one on each side of the sidebar.

    /** The two playlist ids linked to the playlist key; "" where none is. */
    public String[] getLinkedPlaylistIds(String key) {
        String[] ids = {"", ""};
        if (!isOpen()) return ids;
        Cursor cursor = database.rawQuery("SELECT FIRST_ID, SECOND_ID FROM tablePlaylistLink WHERE LINK_KEY=?", new String[]{key});
        if (cursor.moveToFirst()) {
            ids[0] = cursor.getString(0) == null ? "" : cursor.getString(0);
            ids[1] = cursor.getString(1) == null ? "" : cursor.getString(1);
        }
        cursor.close();
        return ids;
    }

    /** The key linked to playlistId on the first side (first true) or the second, "" if none. */
    public String findPlaylistKey(String playlistId, boolean first) {
        if (!isOpen()) return "";
        Cursor cursor = database.rawQuery(first ? "SELECT LINK_KEY FROM tablePlaylistLink WHERE FIRST_ID=?"
                : "SELECT LINK_KEY FROM tablePlaylistLink WHERE SECOND_ID=?", new String[]{playlistId});
        String key = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return key;
    }

    /** Points the key's link from the playlist oldId to newId (a playlist that replaced it). */
    public void updateChangePlaylist(String key, String oldId, String newId) {
        if (!isOpen()) return;
        for (String column : new String[]{"FIRST_ID", "SECOND_ID"}) {
            ContentValues values = new ContentValues();
            values.put(column, newId);
            database.update("tablePlaylistLink", values, "LINK_KEY=? AND " + column + "=?", new String[]{key, oldId});
        }
    }

    /** Drops a subscribed playlist. */
    public Completable removeItem(String playlistId) {
        return Completable.fromAction(() -> removePlaylist(playlistId, false));
    }

    // Podcasts

    public Completable insertPodcast(String podcastId, String title, String cover, boolean isFromMb, String publisher, String mbId) {
        return Completable.fromAction(new SavePodcastTask(this, podcastId, title, cover, isFromMb, publisher, mbId)::run);
    }

    public void removePodcast(String podcastId) {
        if (isOpen()) database.delete("tableSavedPODCAST", "PODCAST_ID=?", new String[]{podcastId});
    }

    public void removePodcastByMbId(String mbId) {
        if (isOpen()) database.delete("tableSavedPODCAST", "MB_ID=?", new String[]{mbId});
    }

    public boolean isShowFollowed(String podcastId) {
        return count("tableSavedPODCAST", "PODCAST_ID=?", podcastId) > 0;
    }

    /** Emits whether the podcast podcastId is followed. */
    public Single loadPodcastEpisode(String podcastId) {
        return Single.fromCallable(() -> isShowFollowed(podcastId));
    }

    public Single<Boolean> fetchPodcast(String podcastId) {
        return Single.fromCallable(() -> isShowFollowed(podcastId));
    }

    public Completable insertFollowedPodcast(String podcastId, String title, String cover, boolean isFromMb, String publisher, String mbId) {
        return insertPodcast(podcastId, title, cover, isFromMb, publisher, mbId);
    }

    public void deleteFollowedPodcast(String podcastId) {
        removePodcast(podcastId);
    }

    /** True if the show mbId is followed. */
    public boolean queryPodcastSubscribed(String mbId) {
        return isMbIdFollowed(mbId);
    }

    /** True if an episode of the show mbId is among the favorite episodes. */
    public boolean queryPodcastFavorite(String mbId) {
        return count("tableSavedEpisode", "MB_SHOW_ID=? AND IS_FAV=1", mbId) > 0;
    }

    public boolean isMbIdFollowed(String mbId) {
        return count("tableSavedPODCAST", "MB_ID=?", mbId) > 0;
    }

    /** Followed podcasts in the user's order, as show objects (mbId, title, cover, publisher). */
    public JSONArray getSubscribedPodcasts() {
        JSONArray shows = new JSONArray();
        if (!isOpen()) return shows;
        Cursor cursor = database.rawQuery("SELECT * FROM tableSavedPODCAST ORDER BY ORDERS DESC", null);
        while (cursor.moveToNext()) {
            try {
                JSONObject show = new JSONObject();
                show.put("id", cursor.getString(1));
                show.put("title", cursor.getString(2));
                show.put("thumbnail", cursor.getString(3));
                show.put("isFromMb", cursor.getInt(4) == 1);
                show.put("publisher", cursor.getString(5));
                show.put("mbId", cursor.getString(7));
                shows.put(show);
            } catch (Exception ignored) {
            }
        }
        cursor.close();
        return shows;
    }

    /** Followed podcasts as list rows, in the user's order. */
    public ArrayList getFollowedShows(Context context) {
        ArrayList items = new ArrayList();
        if (!isOpen()) return items;
        Cursor cursor = database.rawQuery("SELECT * FROM tableSavedPODCAST ORDER BY ORDERS DESC", null);
        while (cursor.moveToNext()) {
            try {
                JSONObject show = new JSONObject();
                show.put("show_id", cursor.getString(1));
                show.put("title", cursor.getString(2));
                show.put("image_url", cursor.getString(3));
                show.put("isFromMb", cursor.getInt(4) == 1);
                show.put("publisher", cursor.getString(5));
                show.put("mbId", cursor.getString(7));
                items.add(new SubscribedPodcastItem(show, context));
            } catch (Exception ignored) {
            }
        }
        cursor.close();
        return items;
    }

    // Episodes

    /** Stores the saved episodes' order; the list runs from the highest ORDERS down, as the page reads it. */
    public void saveEpisodeOrder(List episodes) {
        if (!isOpen()) return;
        for (int i = 0; i < episodes.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("ORDERS", episodes.size() - 1 - i);
            database.update("tableSavedEpisode", values, "EPISODE_ID=?", new String[]{((EpisodeItem2) episodes.get(i)).episodeId});
        }
    }

    public boolean isEpisodeSaved(String episodeId, String showId) {
        return count("tableSavedEpisode", "EPISODE_ID=? AND EPISODE_SHOW_ID=?", episodeId, showId) > 0;
    }

    public boolean hasSavedEpisode(String showId, String episodeId) {
        return isEpisodeSaved(episodeId, showId);
    }

    /**
     * Saves the episode as a favorite: a new row after the saved ones, or the row already there
     * (a downloaded episode) marked. Returns the row id, -1 on failure.
     */
    public long saveEpisode(String episodeId, String title, String publisher, int duration, String publishedAt, String playbackUrl,
                            String imageUrl, boolean downloadEnabled, String downloadUrl, String showId, boolean isFromMb,
                            String mbShowId, String postId) {
        if (!isOpen()) return -1;
        ContentValues values = new ContentValues();
        values.put("IS_FAV", 1);
        Cursor cursor = database.rawQuery("SELECT _ID FROM tableSavedEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
        long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        if (id != -1) {
            return database.update("tableSavedEpisode", values, "_ID=?", new String[]{String.valueOf(id)}) > 0 ? id : -1;
        }
        values.put("EPISODE_ID", episodeId);
        values.put("PUBLISHER", publisher);
        values.put("TITLE", title);
        values.put("DURATION", duration);
        values.put("PUBLISHED_AT", publishedAt);
        values.put("PLAYBACK_URL", playbackUrl);
        values.put("IMAGE_URL", imageUrl);
        values.put("DOWNLOAD_ENABLED", downloadEnabled ? 1 : 0);
        values.put("DOWNLOAD_URL", downloadUrl);
        values.put("EPISODE_SHOW_ID", showId);
        values.put("IS_FROM_MB", isFromMb ? 1 : 0);
        values.put("MB_SHOW_ID", mbShowId);
        values.put("POST_ID", postId);
        values.put("ORDERS", count("tableSavedEpisode", null));
        return database.insert("tableSavedEpisode", null, values);
    }

    /** Sets the saved episode's file path ("" once the file is removed). */
    public void updateEpisodeSource(String episodeId, String showId, String source) {
        if (!isOpen()) return;
        ContentValues values = new ContentValues();
        values.put("EPISODE_SOURCE", source);
        database.update("tableSavedEpisode", values, "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
    }

    /** Sets the file path of the episode in the played-episodes list. */
    public void updateListedEpisodeSource(String episodeId, String showId, String source) {
        if (!isOpen()) return;
        ContentValues values = new ContentValues();
        values.put("EPISODE_SOURCE", source);
        database.update("tableEpisodeHistory", values, "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
    }

    // Automatic downloads: one row an episode taken for download; EPISODE_SOURCE is its file once
    // downloaded, USER_DELETE marks a download the user removed.

    /** True if the episode has an automatic download entry, whatever its state. */
    public boolean hasDownloadedEpisode(String showId, String episodeId) {
        return count("tableDownloadEpisode", "EPISODE_ID=? AND MB_ID=?", episodeId, showId) > 0;
    }

    /** True if the episode was downloaded and its file is kept. */
    public boolean isEpisodeDownloaded(String showId, String episodeId) {
        return count("tableDownloadEpisode", "EPISODE_ID=? AND MB_ID=? AND NOT EPISODE_SOURCE='' AND USER_DELETE=0", episodeId, showId) > 0;
    }

    /** True if the episode waits for its automatic download. */
    public boolean isEpisodeInQueue(String showId, String episodeId) {
        return count("tableDownloadEpisode", "EPISODE_ID=? AND MB_ID=? AND EPISODE_SOURCE='' AND USER_DELETE=0", episodeId, showId) > 0;
    }

    public boolean isSavedEpisodeFav(String showId, String episodeId) {
        return count("tableSavedEpisode", "EPISODE_ID=? AND EPISODE_SHOW_ID=? AND IS_FAV=1", episodeId, showId) > 0;
    }

    public boolean isEpisodeListened(String episodeId, String showId) {
        return count("tableEpisodeHistory", "EPISODE_ID=? AND EPISODE_SHOW_ID=?", episodeId, showId) > 0;
    }

    public long getEpisodeHistoryCount() {
        return count("tableEpisodeHistory", null);
    }

    public void deleteEpisodeHistory(String episodeId, String showId) {
        if (isOpen()) database.delete("tableEpisodeHistory", "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{episodeId, showId});
    }

    /** Appends a played episode to the history (the newest row is the last). */
    public void insertEpisodeHistory(String episodeId, String title, String publisher, String source, int duration, String publishedAt,
                                     String playbackUrl, String imageUrl, boolean downloadEnabled, String downloadUrl, String showId,
                                     boolean isFromMb, String mbShowId, String showTitle, String postId) {
        if (!isOpen()) return;
        ContentValues values = new ContentValues();
        values.put("EPISODE_ID", episodeId);
        values.put("PUBLISHER", publisher);
        values.put("TITLE", title);
        values.put("DURATION", duration);
        values.put("PUBLISHED_AT", publishedAt);
        values.put("EPISODE_SOURCE", source);
        values.put("PLAYBACK_URL", playbackUrl);
        values.put("IMAGE_URL", imageUrl);
        values.put("DOWNLOAD_ENABLED", downloadEnabled ? 1 : 0);
        values.put("DOWNLOAD_URL", downloadUrl);
        values.put("EPISODE_SHOW_ID", showId);
        values.put("IS_FROM_MB", isFromMb ? 1 : 0);
        values.put("MB_SHOW_ID", mbShowId);
        values.put("SHOW_TITLE", showTitle);
        values.put("POST_ID", postId);
        database.insert("tableEpisodeHistory", null, values);
    }

    /** The episode history, most recent first, as episode objects. */
    public JSONArray getRecentEpisodes() {
        JSONArray episodes = new JSONArray();
        if (!isOpen()) return episodes;
        Cursor cursor = database.rawQuery("SELECT * FROM tableEpisodeHistory ORDER BY _ID DESC", null);
        while (cursor.moveToNext()) {
            try {
                JSONObject episode = new JSONObject();
                episode.put("episode_id", cursor.getString(1));
                episode.put("publisher", cursor.getString(2));
                episode.put("title", cursor.getString(3));
                episode.put("duration", cursor.getInt(4));
                episode.put("published_at", cursor.getString(5));
                episode.put("source", cursor.getString(6));
                episode.put("playback_url", cursor.getString(8));
                episode.put("image_url", cursor.getString(9));
                episode.put("download_enabled", cursor.getInt(10) == 1);
                episode.put("download_url", cursor.getString(11));
                episode.put("show_id", cursor.getString(12));
                episode.put("isFromMb", cursor.getInt(13) == 1);
                episode.put("mb_show_id", cursor.getString(14));
                episode.put("show_title", cursor.getString(15));
                episode.put("postId", cursor.getString(16));
                episode.put("redirectFrom", "recentlyplay");
                episodes.put(episode);
            } catch (Exception ignored) {
            }
        }
        cursor.close();
        return episodes;
    }

    // Search history, comments and posts, notifications

    public void saveSearchHistory(String name, String numId, String imageUrl) {
        if (!isOpen()) return;
        database.delete("tableSearchHistory", "NAME=?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("NUM_ID", numId);
        values.put("IMAGE_URL", imageUrl);
        database.insert("tableSearchHistory", null, values);
    }

    public void setCommentLiked(String commentId, boolean liked) {
        setFlag("tableLikedComment", "COMMENT_ID", commentId, liked);
    }

    public boolean isCommentLiked(String commentId) {
        return count("tableLikedComment", "COMMENT_ID=?", commentId) > 0;
    }

    public boolean isPostLiked(String postId) {
        return postId != null && count("tableLikedPost", "POST_ID=?", postId) > 0;
    }

    /** Whether the post is liked; queried by id. */
    public Boolean queryById(String postId) {
        return isPostLiked(postId);
    }

    public void setPostLiked(String postId, boolean liked) {
        setFlag("tableLikedPost", "POST_ID", postId, liked);
    }

    private void setFlag(String table, String column, String id, boolean on) {
        if (!isOpen()) return;
        if (on) {
            ContentValues values = new ContentValues();
            values.put(column, id);
            database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            database.delete(table, column + "=?", new String[]{id});
        }
    }

    /** Notes that a notification about this item was shown. */
    public void recordNotification(int type, String itemId, String name) {
        if (!isOpen()) return;
        ContentValues values = new ContentValues();
        values.put("TYPE", type);
        values.put("ITEM_ID", itemId);
        values.put("NAME", name);
        database.insert("tableNotification", null, values);
    }

    /** True if a notification of this type was already shown for the item, so it is not offered again. */
    public boolean isExcluded(int type, String itemId, String name) {
        return count("tableNotification", "TYPE=? AND ITEM_ID=? AND NAME=?", String.valueOf(type), itemId, name) > 0;
    }

    /** True when the latest episodes were never checked, or not within the refresh interval. */
    public boolean needsRefresh() {
        if (!isOpen()) return false;
        Cursor cursor = database.rawQuery("SELECT TIME FROM tableFetchTime WHERE _ID=0", null);
        boolean due = !cursor.moveToFirst() || System.currentTimeMillis() - cursor.getLong(0) >= REFRESH_INTERVAL_MS;
        cursor.close();
        return due;
    }

    /** Remembers when the episode states were last fetched. */
    public void setLastFetchTime(long time) {
        if (!isOpen()) return;
        ContentValues values = new ContentValues();
        values.put("_ID", 0);
        values.put("TIME", time);
        database.insertWithOnConflict("tableFetchTime", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored mailbox messages, newest first (MailboxFragment). */
    public ArrayList<MailboxMessage> getMailboxMessages(Context context) {
        ArrayList<MailboxMessage> messages = new ArrayList<>();
        if (!isOpen()) return messages;
        Cursor cursor = database.rawQuery("SELECT _ID, TYPE, CONTENT, PAYLOAD FROM tableMailbox ORDER BY _ID DESC", null);
        while (cursor.moveToNext()) {
            messages.add(new MailboxMessage(context, cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return messages;
    }

    /** Stores a mailbox message (MailboxMessage.store); returns its id, -1 on failure. */
    public long insertMailboxMessage(int type, String content, String payload) {
        if (!isOpen()) return -1;
        ContentValues values = new ContentValues();
        values.put("TYPE", type);
        values.put("CONTENT", content);
        values.put("PAYLOAD", payload);
        return database.insert("tableMailbox", null, values);
    }

    /** Removes one mailbox message (ClickHandler). */
    public void deleteMailboxMessage(int messageId) {
        if (!isOpen()) return;
        database.delete("tableMailbox", "_ID=?", new String[]{String.valueOf(messageId)});
    }
}
