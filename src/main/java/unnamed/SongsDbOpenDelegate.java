/*
 * Room open-helper delegate for a database holding a songs table and a playlists table, where each
 * song row refers to a playlist through playlist_id. createAllTables builds the schema on a fresh
 * database, and onValidateSchema compares the expected schema with what is on disk. dropAllTables
 * removes both tables, and onOpen configures each opened connection. The column lists in
 * createAllTables and onValidateSchema describe the same schema and must be changed together,
 * along with the identity hash written to room_master_table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import lanmevia.mb32.room.MBRoom_Impl;

public final class SongsDbOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The owning database. onOpen hands the connection to it, and the lifecycle hooks visit its
     * registered callbacks.
     */
    public final MBRoom_Impl roomDatabase;

    /**
     * Builds the expected TableInfo for each table and reads the live one with TableInfo.read. It
     * returns a failed result with an Expected/Found message for the first table that differs.
     * songs is checked before playlists, so if both differ only songs is reported.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the 34 columns added below, just as the playlists map uses
        // 23 for its 23 columns.
        HashMap<String, Column> _columnsSongs = new HashMap<String, Column>(34);
        // Column arguments are name, type affinity, not-null flag, primary key position, default
        // value and origin. _ID is the only key column here (position 1), every other column uses
        // 0, and all columns are NOT NULL with no default.
        _columnsSongs.put("_ID", new Column("_ID", "INTEGER", true, 1, null, 1));
        _columnsSongs.put("song_id", new Column("song_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("name", new Column("name", "TEXT", true, 0, null, 1));
        _columnsSongs.put("song_time", new Column("song_time", "TEXT", true, 0, null, 1));
        _columnsSongs.put("song_yt_id", new Column("song_yt_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("tm", new Column("tm", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("song_order", new Column("song_order", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("song_source", new Column("song_source", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("song_thumbnail", new Column("song_thumbnail", "TEXT", true, 0, null, 1));
        _columnsSongs.put("artist_in_metadata", new Column("artist_in_metadata", "TEXT", true, 0, null, 1));
        _columnsSongs.put("is_playable", new Column("is_playable", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("is_sharable", new Column("is_sharable", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("recommended_next_playlist", new Column("recommended_next_playlist", "TEXT", true, 0, null, 1));
        _columnsSongs.put("db_index", new Column("db_index", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("status_code", new Column("status_code", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("episode_id", new Column("episode_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("podcast_publisher", new Column("podcast_publisher", "TEXT", true, 0, null, 1));
        _columnsSongs.put("episode_audio_len", new Column("episode_audio_len", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("episode_publish_time", new Column("episode_publish_time", "TEXT", true, 0, null, 1));
        _columnsSongs.put("can_download_episode", new Column("can_download_episode", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("episode_download_url", new Column("episode_download_url", "TEXT", true, 0, null, 1));
        _columnsSongs.put("podcast_id", new Column("podcast_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("mb_podcast_id", new Column("mb_podcast_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("podcast_name", new Column("podcast_name", "TEXT", true, 0, null, 1));
        _columnsSongs.put("redirect_from", new Column("redirect_from", "TEXT", true, 0, null, 1));
        _columnsSongs.put("guid", new Column("guid", "TEXT", true, 0, null, 1));
        _columnsSongs.put("is_episode_from_mb", new Column("is_episode_from_mb", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("post_id", new Column("post_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("membership_url", new Column("membership_url", "TEXT", true, 0, null, 1));
        _columnsSongs.put("seek_to_sec", new Column("seek_to_sec", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("stop_time", new Column("stop_time", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("playlist_id", new Column("playlist_id", "TEXT", true, 0, null, 1));
        _columnsSongs.put("listening_duration", new Column("listening_duration", "INTEGER", true, 0, null, 1));
        _columnsSongs.put("domain_black_list", new Column("domain_black_list", "TEXT", true, 0, null, 1));
        HashSet<ForeignKey> _foreignKeysSongs = new HashSet<ForeignKey>(1);
        _foreignKeysSongs.add(new ForeignKey("playlists", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"playlist_id"}), Arrays.asList(new String[]{"playlist_id"})));
        // The songs table is expected to have no indices.
        TableInfo _infoSongs = new TableInfo("songs", _columnsSongs, _foreignKeysSongs, new HashSet(0));
        TableInfo _existingSongs = TableInfo.read(db, "songs");
        if (!_infoSongs.equals(_existingSongs)) {
            // The message names the table and its entity class, so a failed check shows which
            // schema diverged and how.
            return new RoomOpenHelper.ValidationResult(false, "songs(lanmevia.mb32.room.entities.SongEntity).\n Expected:\n" + _infoSongs + "\n Found:\n" + _existingSongs);
        }
        HashMap<String, Column> _columnsPlaylists = new HashMap<String, Column>(23);
        // playlist_id is the TEXT primary key that songs.playlist_id references.
        _columnsPlaylists.put("playlist_id", new Column("playlist_id", "TEXT", true, 1, null, 1));
        _columnsPlaylists.put("playlist_name", new Column("playlist_name", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("playlist_owner_name", new Column("playlist_owner_name", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("playlist_owner_id", new Column("playlist_owner_id", "TEXT", true, 0, null, 1));
        // Item, subscriber and comment counts are declared as TEXT, so validation expects TEXT
        // affinity for them.
        _columnsPlaylists.put("playlist_item_count", new Column("playlist_item_count", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("playlist_subs_count", new Column("playlist_subs_count", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("comment_count", new Column("comment_count", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("playlist_cover", new Column("playlist_cover", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("is_album", new Column("is_album", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("display_name", new Column("display_name", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("owner_thumbnail", new Column("owner_thumbnail", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("playlist_source", new Column("playlist_source", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_series", new Column("is_series", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("auto_play", new Column("auto_play", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_continue_play", new Column("is_continue_play", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("public_state", new Column("public_state", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_on_popular_ranking", new Column("is_on_popular_ranking", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_on_newest_ranking", new Column("is_on_newest_ranking", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_on_my_beat", new Column("is_on_my_beat", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("is_submitted", new Column("is_submitted", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("ranking", new Column("ranking", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("last_update_time", new Column("last_update_time", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("can_edit", new Column("can_edit", "INTEGER", true, 0, null, 1));
        // playlists declares no foreign keys or indices of its own.
        TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, new HashSet(0), new HashSet(0));
        TableInfo _existingPlaylists = TableInfo.read(db, "playlists");
        if (!_infoPlaylists.equals(_existingPlaylists)) {
            return new RoomOpenHelper.ValidationResult(false, "playlists(lanmevia.mb32.room.entities.PlaylistEntity).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    public SongsDbOpenDelegate(MBRoom_Impl database) {
        // Passes 1 to the parent delegate as the schema version.
        super(1);
        this.roomDatabase = database;
    }

    /**
     * Creates both tables and the master table, then records the identity hash. Each column here
     * must agree with the expected Column built in onValidateSchema.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each create a no-op on a table that already exists. songs can be
        // declared before playlists because SQLite checks foreign key targets only when rows are
        // written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` TEXT NOT NULL, `name` TEXT NOT NULL, `song_time` TEXT NOT NULL, `song_yt_id` TEXT NOT NULL, `tm` INTEGER NOT NULL, `song_order` INTEGER NOT NULL, `song_source` INTEGER NOT NULL, `song_thumbnail` TEXT NOT NULL, `artist_in_metadata` TEXT NOT NULL, `is_playable` INTEGER NOT NULL, `is_sharable` INTEGER NOT NULL, `recommended_next_playlist` TEXT NOT NULL, `db_index` INTEGER NOT NULL, `status_code` INTEGER NOT NULL, `episode_id` TEXT NOT NULL, `podcast_publisher` TEXT NOT NULL, `episode_audio_len` INTEGER NOT NULL, `episode_publish_time` TEXT NOT NULL, `can_download_episode` INTEGER NOT NULL, `episode_download_url` TEXT NOT NULL, `podcast_id` TEXT NOT NULL, `mb_podcast_id` TEXT NOT NULL, `podcast_name` TEXT NOT NULL, `redirect_from` TEXT NOT NULL, `guid` TEXT NOT NULL, `is_episode_from_mb` INTEGER NOT NULL, `post_id` TEXT NOT NULL, `membership_url` TEXT NOT NULL, `seek_to_sec` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `playlist_id` TEXT NOT NULL, `listening_duration` INTEGER NOT NULL, `domain_black_list` TEXT NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`playlist_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` TEXT NOT NULL, `playlist_name` TEXT NOT NULL, `playlist_owner_name` TEXT NOT NULL, `playlist_owner_id` TEXT NOT NULL, `playlist_item_count` TEXT NOT NULL, `playlist_subs_count` TEXT NOT NULL, `comment_count` TEXT NOT NULL, `playlist_cover` TEXT NOT NULL, `is_album` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `owner_thumbnail` TEXT NOT NULL, `playlist_source` INTEGER NOT NULL, `is_series` INTEGER NOT NULL, `auto_play` INTEGER NOT NULL, `is_continue_play` INTEGER NOT NULL, `public_state` INTEGER NOT NULL, `is_on_popular_ranking` INTEGER NOT NULL, `is_on_newest_ranking` INTEGER NOT NULL, `is_on_my_beat` INTEGER NOT NULL, `is_submitted` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `can_edit` INTEGER NOT NULL, PRIMARY KEY(`playlist_id`))");
        // room_master_table holds a single row whose identity hash Room compares on open, to
        // detect a database schema that does not match this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 overwrites the one row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad9e831530a4c335d922256ad97d7fcc')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // songs, which references playlists, is dropped first.
        db.execSQL("DROP TABLE IF EXISTS `songs`");
        db.execSQL("DROP TABLE IF EXISTS `playlists`");
        // Each registered callback is only fetched and null-checked through getClass. No callback
        // method is invoked when the tables are dropped.
        MBRoom_Impl room = this.roomDatabase;
        if (room.callbacks() != null) {
            int size = room.callbacks().size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.roomDatabase.callbacks().get(i)).getClass();
            }
        }
    }

    /**
     * Visits the callbacks the same way dropAllTables does.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        MBRoom_Impl room = this.roomDatabase;
        if (room.callbacks() != null) {
            int size = room.callbacks().size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.roomDatabase.callbacks().get(i)).getClass();
                // db is null-checked once per callback, so the check is skipped entirely when no
                // callbacks are registered.
                Preconditions2.checkParameter(db, "db");
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Order matters: store the connection, enable foreign keys, start invalidation tracking,
        // then notify callbacks, so callbacks receive a fully configured connection.
        this.roomDatabase.setOpenDatabase(db);
        // SQLite leaves foreign keys off for each new connection, so this must run on every open.
        // Without it the cascade from playlists to songs would not be enforced.
        db.execSQL("PRAGMA foreign_keys = ON");
        this.roomDatabase.initInvalidationTracker(db);
        MBRoom_Impl room = this.roomDatabase;
        if (room.callbacks() != null) {
            int size = room.callbacks().size();
            // Callbacks get onOpen last, in registration order.
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) this.roomDatabase.callbacks().get(i)).onOpen(db);
            }
        }
    }

    /**
     * Removes the full-text-search sync triggers before migration steps run.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing runs after migrations.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
