/*
 * Reads rows of the Room "playlists" table into PlaylistEntity objects and writes one back through
 * an update adapter, while the same four Object fields also serve a ViewBinding root and a pair of
 * flag/number values. The three read methods follow one sequence: acquire a pooled query, bind any
 * argument, check that no suspending transaction is running, open a cursor, resolve all 23 column
 * indexes once, copy row columns into new entities, then close the cursor and release the query in
 * a finally block. update runs the adapter stored in publicSeed inside a database transaction.
 * What each field holds depends on which constructor built the instance, so each method only works
 * on instances from its matching constructor.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import lanmevia.mb32.room.entities.PlaylistEntity;

/**
 * One class holds several roles: the Room DAO of the playlists table, a view binding and a holder
 * of four values. Each constructor fills the four fields with different types, and each
 * method casts them back to the types it expects. Call a method only on an instance built by the
 * matching constructor; otherwise the casts throw ClassCastException or the fields are null.
 * The library roles merged into this name stand in PlaylistDaoInternals.
 */
public final class PlaylistDao implements ViewBinding {
    /**
     * The DAO keeps the database, the insertion adapter, the deletion adapter and the update
     * adapter here. Other roles keep views or other values.
     */
    public Object database;
    /**
     * Holds the insertion adapter for the DAO role, and firstValue for the flag/number role.
     */
    public Object state;
    /**
     * Holds the adapter built with argument 0 for the DAO role, and for the flag/number role the
     * boxed result of firstFlag && secondFlag.
     */
    public Object seed;
    /**
     * Holds the adapter built with argument 1 for the DAO role, which update casts and calls. For
     * the flag/number role it holds secondValue, which may be null.
     */
    public Object publicSeed;

    /**
     * Returns every row of the table as a list of PlaylistEntity in the order SQLite yields them,
     * since the query has no ORDER BY. An empty table gives an empty list, not null. Each element
     * is built fresh from the cursor, so changes to the list do not touch the database.
     */
    public final ArrayList getAllPlaylists() {
        // A query with zero bind arguments is taken from Room's shared pool. The release in the
        // finally block returns it there, and skipping that release would leak a pooled entry.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists", 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor into memory, and the null argument
        // gives no cancellation signal, so the read runs to completion on the calling thread.
        final Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so each row only does
            // positional reads. If the table lacks any of these columns, getColumnIndexOrThrow
            // throws before any row is read and the finally block still closes the cursor.
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            final int playlistOwnerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            final int playlistOwnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            final int playlistItemCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            final int playlistSubsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            final int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            final int playlistCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            final int isAlbumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            final int ownerThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            final int playlistSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            final int isSeriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            final int autoPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            final int isContinuePlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            final int publicStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            final int isOnPopularRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            final int isOnNewestRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            final int isOnMyBeatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            final int isSubmittedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            final int rankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            final int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            final int canEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            // The capacity comes from the cursor's row count, so the list does not grow while rows
            // are added. With zero rows the capacity is zero and the loop body never runs.
            final ArrayList list = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop ends after the last row.
            while (cursor.moveToNext()) {
                final PlaylistEntity playlist = new PlaylistEntity();
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
                // instead of whatever getString would return for it.
                final String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                playlist.playlistId = playlistId;
                final String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                playlist.playlistName = playlistName;
                final String playlistOwnerName = cursor.isNull(playlistOwnerNameIndex) ? null : cursor.getString(playlistOwnerNameIndex);
                playlist.playlistOwnerName = playlistOwnerName;
                final String playlistOwnerId = cursor.isNull(playlistOwnerIdIndex) ? null : cursor.getString(playlistOwnerIdIndex);
                playlist.playlistOwnerId = playlistOwnerId;
                // The item, subscriber and comment counts are read as text, so a stored value of
                // 12 arrives as the string "12" and callers must parse it themselves.
                final String playlistItemCount = cursor.isNull(playlistItemCountIndex) ? null : cursor.getString(playlistItemCountIndex);
                playlist.playlistItemCount = playlistItemCount;
                final String playlistSubsCount = cursor.isNull(playlistSubsCountIndex) ? null : cursor.getString(playlistSubsCountIndex);
                playlist.playlistSubsCount = playlistSubsCount;
                final String commentCount = cursor.isNull(commentCountIndex) ? null : cursor.getString(commentCountIndex);
                playlist.commentCount = commentCount;
                final String playlistCover = cursor.isNull(playlistCoverIndex) ? null : cursor.getString(playlistCoverIndex);
                playlist.playlistCover = playlistCover;
                // Boolean columns are stored as integers and read as true for any nonzero value.
                // For example, both 1 and 2 give true, and 0 gives false.
                final boolean isAlbum = cursor.getInt(isAlbumIndex) != 0;
                playlist.isAlbum = isAlbum;
                final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                playlist.displayName = displayName;
                final String ownerThumbnail = cursor.isNull(ownerThumbnailIndex) ? null : cursor.getString(ownerThumbnailIndex);
                playlist.ownerThumbnail = ownerThumbnail;
                // playlistSource and ranking are read as plain ints and lastUpdateTime as a long,
                // with no isNull check, unlike the text columns.
                final int playlistSource = cursor.getInt(playlistSourceIndex);
                playlist.playlistSource = playlistSource;
                final boolean isSeries = cursor.getInt(isSeriesIndex) != 0;
                playlist.isSeries = isSeries;
                final boolean autoPlay = cursor.getInt(autoPlayIndex) != 0;
                playlist.autoPlay = autoPlay;
                final boolean isContinuePlay = cursor.getInt(isContinuePlayIndex) != 0;
                playlist.isContinuePlay = isContinuePlay;
                final boolean publicState = cursor.getInt(publicStateIndex) != 0;
                playlist.publicState = publicState;
                final boolean isOnPopularRanking = cursor.getInt(isOnPopularRankingIndex) != 0;
                playlist.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = cursor.getInt(isOnNewestRankingIndex) != 0;
                playlist.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = cursor.getInt(isOnMyBeatIndex) != 0;
                playlist.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = cursor.getInt(isSubmittedIndex) != 0;
                playlist.isSubmitted = isSubmitted;
                final int ranking = cursor.getInt(rankingIndex);
                playlist.ranking = ranking;
                final long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                playlist.lastUpdateTime = lastUpdateTime;
                final boolean canEdit = cursor.getInt(canEditIndex) != 0;
                playlist.canEdit = canEdit;
                list.add(playlist);
            }
            // Returning inside the try still runs the finally block, so the cursor is closed
            // before the caller gets the list.
            return list;
        } finally {
            // The cursor is closed before the query is released. This order also holds when a
            // column lookup or read throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first row of the table sorted by playlist_id in descending order, or null when
     * the table is empty.
     */
    public final PlaylistEntity getLatestPlaylist() {
        // The sort follows how SQLite compares the stored playlist_id values. If they are stored
        // as text, "9" sorts above "10", because text compares character by character.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists ORDER BY playlist_id DESC", 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The cursor covers every row, but only the first one is read below.
        final Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        try {
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            final int playlistOwnerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            final int playlistOwnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            final int playlistItemCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            final int playlistSubsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            final int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            final int playlistCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            final int isAlbumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            final int ownerThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            final int playlistSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            final int isSeriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            final int autoPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            final int isContinuePlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            final int publicStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            final int isOnPopularRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            final int isOnNewestRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            final int isOnMyBeatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            final int isSubmittedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            final int rankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            final int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            final int canEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            // playlist stays null unless moveToFirst finds a row, which is how an empty table
            // yields a null result.
            PlaylistEntity playlist = null;
            // moveToFirst returns false on an empty cursor. When it is true, the single row is
            // copied with the same column rules as getAllPlaylists.
            if (cursor.moveToFirst()) {
                playlist = new PlaylistEntity();
                final String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                playlist.playlistId = playlistId;
                final String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                playlist.playlistName = playlistName;
                final String playlistOwnerName = cursor.isNull(playlistOwnerNameIndex) ? null : cursor.getString(playlistOwnerNameIndex);
                playlist.playlistOwnerName = playlistOwnerName;
                final String playlistOwnerId = cursor.isNull(playlistOwnerIdIndex) ? null : cursor.getString(playlistOwnerIdIndex);
                playlist.playlistOwnerId = playlistOwnerId;
                final String playlistItemCount = cursor.isNull(playlistItemCountIndex) ? null : cursor.getString(playlistItemCountIndex);
                playlist.playlistItemCount = playlistItemCount;
                final String playlistSubsCount = cursor.isNull(playlistSubsCountIndex) ? null : cursor.getString(playlistSubsCountIndex);
                playlist.playlistSubsCount = playlistSubsCount;
                final String commentCount = cursor.isNull(commentCountIndex) ? null : cursor.getString(commentCountIndex);
                playlist.commentCount = commentCount;
                final String playlistCover = cursor.isNull(playlistCoverIndex) ? null : cursor.getString(playlistCoverIndex);
                playlist.playlistCover = playlistCover;
                final boolean isAlbum = cursor.getInt(isAlbumIndex) != 0;
                playlist.isAlbum = isAlbum;
                final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                playlist.displayName = displayName;
                final String ownerThumbnail = cursor.isNull(ownerThumbnailIndex) ? null : cursor.getString(ownerThumbnailIndex);
                playlist.ownerThumbnail = ownerThumbnail;
                final int playlistSource = cursor.getInt(playlistSourceIndex);
                playlist.playlistSource = playlistSource;
                final boolean isSeries = cursor.getInt(isSeriesIndex) != 0;
                playlist.isSeries = isSeries;
                final boolean autoPlay = cursor.getInt(autoPlayIndex) != 0;
                playlist.autoPlay = autoPlay;
                final boolean isContinuePlay = cursor.getInt(isContinuePlayIndex) != 0;
                playlist.isContinuePlay = isContinuePlay;
                final boolean publicState = cursor.getInt(publicStateIndex) != 0;
                playlist.publicState = publicState;
                final boolean isOnPopularRanking = cursor.getInt(isOnPopularRankingIndex) != 0;
                playlist.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = cursor.getInt(isOnNewestRankingIndex) != 0;
                playlist.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = cursor.getInt(isOnMyBeatIndex) != 0;
                playlist.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = cursor.getInt(isSubmittedIndex) != 0;
                playlist.isSubmitted = isSubmitted;
                final int ranking = cursor.getInt(rankingIndex);
                playlist.ranking = ranking;
                final long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                playlist.lastUpdateTime = lastUpdateTime;
                final boolean canEdit = cursor.getInt(canEditIndex) != 0;
                playlist.canEdit = canEdit;
            }
            // At most one entity is returned, and rows after the first are never touched.
            return playlist;
        } finally {
            cursor.close();
            query.release();
        }
    }
    /**
     * Looks up a playlist by exact playlist_id and returns the first match, or null when none
     * matches.
     */
    public final PlaylistEntity getPlaylistById(final String id) {
        // The 1 reserves one bind slot for the "?" placeholder. Bind positions start at 1, not 0.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE playlist_id = ?", 1);
        // A null id is bound as SQL NULL. Since "playlist_id = NULL" is never true in SQL, a null
        // id always gives a null result, even if a row's playlist_id is NULL.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The query runs only after the argument is bound, so the placeholder never reaches SQLite
        // unbound.
        final Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        try {
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_id");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_name");
            final int playlistOwnerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_name");
            final int playlistOwnerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_owner_id");
            final int playlistItemCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_item_count");
            final int playlistSubsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_subs_count");
            final int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_count");
            final int playlistCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_cover");
            final int isAlbumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_album");
            final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
            final int ownerThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_thumbnail");
            final int playlistSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_source");
            final int isSeriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_series");
            final int autoPlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_play");
            final int isContinuePlayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_continue_play");
            final int publicStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "public_state");
            final int isOnPopularRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_popular_ranking");
            final int isOnNewestRankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_newest_ranking");
            final int isOnMyBeatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_on_my_beat");
            final int isSubmittedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_submitted");
            final int rankingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ranking");
            final int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            final int canEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
            PlaylistEntity playlist = null;
            // If several rows share the id, only the first one the cursor returns is copied.
            if (cursor.moveToFirst()) {
                playlist = new PlaylistEntity();
                final String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                playlist.playlistId = playlistId;
                final String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                playlist.playlistName = playlistName;
                final String playlistOwnerName = cursor.isNull(playlistOwnerNameIndex) ? null : cursor.getString(playlistOwnerNameIndex);
                playlist.playlistOwnerName = playlistOwnerName;
                final String playlistOwnerId = cursor.isNull(playlistOwnerIdIndex) ? null : cursor.getString(playlistOwnerIdIndex);
                playlist.playlistOwnerId = playlistOwnerId;
                final String playlistItemCount = cursor.isNull(playlistItemCountIndex) ? null : cursor.getString(playlistItemCountIndex);
                playlist.playlistItemCount = playlistItemCount;
                final String playlistSubsCount = cursor.isNull(playlistSubsCountIndex) ? null : cursor.getString(playlistSubsCountIndex);
                playlist.playlistSubsCount = playlistSubsCount;
                final String commentCount = cursor.isNull(commentCountIndex) ? null : cursor.getString(commentCountIndex);
                playlist.commentCount = commentCount;
                final String playlistCover = cursor.isNull(playlistCoverIndex) ? null : cursor.getString(playlistCoverIndex);
                playlist.playlistCover = playlistCover;
                final boolean isAlbum = cursor.getInt(isAlbumIndex) != 0;
                playlist.isAlbum = isAlbum;
                final String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                playlist.displayName = displayName;
                final String ownerThumbnail = cursor.isNull(ownerThumbnailIndex) ? null : cursor.getString(ownerThumbnailIndex);
                playlist.ownerThumbnail = ownerThumbnail;
                final int playlistSource = cursor.getInt(playlistSourceIndex);
                playlist.playlistSource = playlistSource;
                final boolean isSeries = cursor.getInt(isSeriesIndex) != 0;
                playlist.isSeries = isSeries;
                final boolean autoPlay = cursor.getInt(autoPlayIndex) != 0;
                playlist.autoPlay = autoPlay;
                final boolean isContinuePlay = cursor.getInt(isContinuePlayIndex) != 0;
                playlist.isContinuePlay = isContinuePlay;
                final boolean publicState = cursor.getInt(publicStateIndex) != 0;
                playlist.publicState = publicState;
                final boolean isOnPopularRanking = cursor.getInt(isOnPopularRankingIndex) != 0;
                playlist.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = cursor.getInt(isOnNewestRankingIndex) != 0;
                playlist.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = cursor.getInt(isOnMyBeatIndex) != 0;
                playlist.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = cursor.getInt(isSubmittedIndex) != 0;
                playlist.isSubmitted = isSubmitted;
                final int ranking = cursor.getInt(rankingIndex);
                playlist.ranking = ranking;
                final long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                playlist.lastUpdateTime = lastUpdateTime;
                final boolean canEdit = cursor.getInt(canEditIndex) != 0;
                playlist.canEdit = canEdit;
            }
            // null here means no row matched the bound id.
            return playlist;
        } finally {
            // Closing the cursor and releasing the query happen whether a row was found, none was
            // found, or a read threw.
            cursor.close();
            query.release();
        }
    }

    /**
     * Stores the four values exactly as given, with no casting or checks, so this constructor can
     * set up any role. getRoot works only if the first argument is a View.
     */
    public PlaylistDao(Object database, Object state, Object seed, Object publicSeed) {
        this.database = database;
        this.state = state;
        this.seed = seed;
        this.publicSeed = publicSeed;
    }

    /**
     * Delegates to the four-argument flag constructor with secondFlag FALSE and no second value.
     * The stored seed is therefore always false here, whatever firstFlag is.
     */
    public PlaylistDao(Boolean firstFlag, Double firstValue) {
        this(firstFlag, firstValue, Boolean.FALSE, null);
    }

    /**
     * Builds the flag/number role: the first flag and value go into database and state, and the
     * second value goes into publicSeed.
     */
    public PlaylistDao(Boolean firstFlag, Double firstValue, Boolean secondFlag, Double
            secondValue) {
        this.database = firstFlag;
        this.state = firstValue;
        // Both Booleans are unboxed for the && operator, so a null firstFlag throws
        // NullPointerException. A null secondFlag also throws when firstFlag is true, because &&
        // only evaluates the right side then. Example: true and false store false; false and null
        // store false without reading secondFlag.
        this.seed = firstFlag && secondFlag;
        this.publicSeed = secondValue;
    }

    /**
     * Builds the DAO role. The database goes into database, which the three read methods and
     * update cast back to RoomDatabase.
     */
    public PlaylistDao(RoomDatabase __db) {
        this.database = __db;
        // The insertion adapter receives this instance as well as the database, so it is created
        // after the database field is already set.
        this.state = new InsertAdapter(this, __db, 1);
        // This adapter and the next one are built from the same class and differ only in their
        // second argument.
        this.seed = new PlaylistDeleteOrUpdateAdapter(__db, 0);
        // update casts publicSeed back to this type, so this instance, built with argument 1, is
        // the one that runs when update is called.
        this.publicSeed = new PlaylistDeleteOrUpdateAdapter(__db, 1);
    }

    /**
     * Casts the database field to View. This works only for instances built by the four-Object
     * constructor with a View first. On a DAO or flag instance the cast throws ClassCastException.
     */
    @Override
    public final View getRoot() {
        return (View) database;
    }

    /**
     * Rewrites every column of the row with the entity's playlist_id in one transaction and returns
     * the number of rows changed.
     */
    public final int update(PlaylistEntity playlist) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        // beginTransaction must come before try so that endTransaction in finally is only reached
        // once a transaction has been opened.
        try {
            // The adapter's handle method does the write and reports how many rows it changed. If
            // it throws, setTransactionSuccessful is skipped and endTransaction rolls the write
            // back.
            final int count = ((PlaylistDeleteOrUpdateAdapter) publicSeed).handle(playlist);
            ((RoomDatabase) database).setTransactionSuccessful();
            // The count comes back only after setTransactionSuccessful, so the write commits when
            // the finally block calls endTransaction. Zero means no row had the entity's
            // playlist_id.
            return count;
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }
}
