/*
 * Each instance holds the fields of one role, all typed as Object or String, so the caller picks
 * the role by the constructor it uses. The song methods work only on an instance built from a
 * RoomDatabase: they cast database and insertionAdapter back to their Room types. Writes run in
 * one transaction per call, and reads map each row of the songs table onto a new SongEntity, one
 * column at a time.
 */
package unnamed;

import android.database.Cursor;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.room.entities.SongEntity;

/**
 * One name for several roles: the Room DAO of the songs table, the view binding of the search page,
 * the content binding of the DJ page list, and the parameters of a token or code login. Each
 * constructor fills only its role's fields.
 */
public final class DjContentBinding {
    /**
     * Null on any instance not built from a RoomDatabase, so the song methods then throw a
     * NullPointerException at their first call on db.
     */
    public Object database;
    public Object insertionAdapter;

    public Object rootView;
    public Object button;
    public Object refreshLayout;
    public Object webView;
    public Object progressBar;
    public Object playList;

    public String accessToken;
    public String identityToken;
    public String code;
    public String verifyToken;
    public String challengeResponse;

    public DjContentBinding(RoomDatabase database) {
        this.database = database;
        // Built once here and reused by every insertSongs call.
        this.insertionAdapter = new InsertAdapter(this, database, 2);
    }

    public DjContentBinding(ConstraintLayout rootView, Button button, SwipeRefreshLayout refreshLayout, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.button = button;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public DjContentBinding(ConstraintLayout rootView, ConstraintLayout landLayout, Object header, ProgressBar progressBar, RecyclerView playList) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.playList = playList;
    }

    public DjContentBinding(String accessToken, String identityToken, String code, String verifyToken, String challengeResponse) {
        this.accessToken = accessToken;
        this.identityToken = identityToken;
        this.code = code;
        this.verifyToken = verifyToken;
        this.challengeResponse = challengeResponse;
    }

    /** Inserts the songs in one transaction. */
    public final void insert(SongEntity... songs) {
        // Same as insertSongs, but the row ids are thrown away.
        insertSongs(songs);
    }

    /** Inserts the songs in one transaction and returns their row ids, -1 for a skipped row. */
    public final long[] insertSongs(SongEntity... songs) {
        final RoomDatabase db = (RoomDatabase) database;
        // Room throws IllegalStateException here when the call comes from inside a suspending
        // transaction's coroutine context.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            final long[] ids = ((EntityInsertionAdapter) insertionAdapter).insertAndReturnIdsArray(songs);
            // Marked successful only after every row went in. If insertAndReturnIdsArray throws,
            // this line is skipped and endTransaction rolls the whole call back, so a batch is
            // stored entirely or not at all.
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /** Returns the songs of one playlist, highest song_order first. */
    public final List<SongEntity> getSongsByPlaylist(String playlistId) {
        // Taken from Room's shared query pool with one bind slot; it must be released in the
        // finally block below so it goes back to the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM songs WHERE playlist_id = ? ORDER BY song_order DESC", 1);
        // In SQL, playlist_id = NULL is never true, so a null id binds without error but returns
        // an empty list rather than the rows whose playlist is NULL.
        if (playlistId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, playlistId);
        }
        final RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        // false means the cursor is not copied first; null means no cancellation signal.
        final Cursor c = DBUtil.query(db, query, false, null);
        try {
            // Sized to the cursor's row count up front.
            final List<SongEntity> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final SongEntity s = new SongEntity();
                // Each column is looked up by name, and getColumnIndexOrThrow throws
                // IllegalArgumentException when the result lacks that column, so a renamed column
                // fails right here.
                s.recordId = c.getLong(CursorUtil.getColumnIndexOrThrow(c, "_ID"));
                s.songId = text(c, "song_id");
                s.name = text(c, "name");
                s.songTime = text(c, "song_time");
                s.songYtId = text(c, "song_yt_id");
                s.trackTime = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "tm"));
                s.songOrder = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "song_order"));
                s.songSource = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "song_source"));
                s.songThumbnail = text(c, "song_thumbnail");
                s.artistInMetadata = text(c, "artist_in_metadata");
                // Booleans are stored as integers: any non-zero value reads as true, 0 as false.
                s.isPlayable = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_playable")) != 0;
                s.isSharable = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_sharable")) != 0;
                s.recommendedNextPlaylist = text(c, "recommended_next_playlist");
                s.dbIndex = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "db_index"));
                s.statusCode = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "status_code"));
                s.episodeId = text(c, "episode_id");
                s.podcastPublisher = text(c, "podcast_publisher");
                s.episodeAudioLen = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "episode_audio_len"));
                s.episodePublishTime = text(c, "episode_publish_time");
                s.canDownloadEpisode = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "can_download_episode")) != 0;
                s.episodeDownloadUrl = text(c, "episode_download_url");
                s.podcastId = text(c, "podcast_id");
                s.mbPodcastId = text(c, "mb_podcast_id");
                s.podcastName = text(c, "podcast_name");
                s.redirectFrom = text(c, "redirect_from");
                s.guid = text(c, "guid");
                s.isEpisodeFromMb = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_episode_from_mb")) != 0;
                s.postId = text(c, "post_id");
                s.membershipUrl = text(c, "membership_url");
                s.seekToSec = c.getInt(CursorUtil.getColumnIndexOrThrow(c, "seek_to_sec"));
                s.stopTime = c.getLong(CursorUtil.getColumnIndexOrThrow(c, "stop_time"));
                s.playlistId = text(c, "playlist_id");
                s.listeningDuration = c.getLong(CursorUtil.getColumnIndexOrThrow(c, "listening_duration"));
                // The block list is stored as JSON text, e.g. ["a","b"].
                s.domainBlackList = new Gson().fromJson(text(c, "domain_black_list"), List.class);
                list.add(s);
            }
            return list;
        } finally {
            // Both run even when mapping a row throws, so the cursor is closed and the query goes
            // back to the pool.
            c.close();
            query.release();
        }
    }

    /**
     * Returns null for an SQL NULL explicitly instead of relying on what Cursor.getString gives
     * for a NULL field.
     */
    private static String text(Cursor c, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(index) ? null : c.getString(index);
    }
}
