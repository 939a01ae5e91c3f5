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
    public Object state;
    public Object seed;
    public Object publicSeed;

    /**
     * Returns every row, possibly an empty list and never null. Boolean columns are stored as
     * integers where any non-zero value counts as true. Item, subscriber and comment counts are
     * kept as strings.
     */
    public final ArrayList getAllPlaylists() {
        final RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM playlists", 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor b;
        final Cursor cursor = b = DBUtil.query((RoomDatabase) database, e, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "playlist_id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_name");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_id");
            final int b2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_item_count");
            final int b3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_subs_count");
            final int b4 = CursorUtil.getColumnIndexOrThrow(b, "comment_count");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "playlist_cover");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "is_album");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "display_name");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "owner_thumbnail");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "playlist_source");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "is_series");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "auto_play");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(b, "is_continue_play");
            final int n11 = CursorUtil.getColumnIndexOrThrow(b, "public_state");
            final int n12 = CursorUtil.getColumnIndexOrThrow(b, "is_on_popular_ranking");
            final int n13 = CursorUtil.getColumnIndexOrThrow(b, "is_on_newest_ranking");
            final int n14 = CursorUtil.getColumnIndexOrThrow(b, "is_on_my_beat");
            final int n15 = CursorUtil.getColumnIndexOrThrow(b, "is_submitted");
            final int n16 = CursorUtil.getColumnIndexOrThrow(b, "ranking");
            final int n17 = CursorUtil.getColumnIndexOrThrow(b, "last_update_time");
            final int n18 = CursorUtil.getColumnIndexOrThrow(b, "can_edit");
            final ArrayList list = new ArrayList(b.getCount());
            while (b.moveToNext()) {
                final PlaylistEntity e2 = new PlaylistEntity();
                final String string = b.isNull(columnIndexOrThrow) ? null : b.getString(columnIndexOrThrow);
                e2.playlistId = string;
                final String string2 = b.isNull(columnIndexOrThrow2) ? null : b.getString(columnIndexOrThrow2);
                e2.playlistName = string2;
                final String string3 = b.isNull(columnIndexOrThrow3) ? null : b.getString(columnIndexOrThrow3);
                e2.playlistOwnerName = string3;
                final String string4 = b.isNull(columnIndexOrThrow4) ? null : b.getString(columnIndexOrThrow4);
                e2.playlistOwnerId = string4;
                final String string5 = b.isNull(b2) ? null : b.getString(b2);
                e2.playlistItemCount = string5;
                final String string6 = b.isNull(b3) ? null : b.getString(b3);
                e2.playlistSubsCount = string6;
                final String string7 = b.isNull(b4) ? null : b.getString(b4);
                e2.commentCount = string7;
                final String string8 = b.isNull(columnIndexOrThrow5) ? null : b.getString(columnIndexOrThrow5);
                e2.playlistCover = string8;
                final boolean isAlbum = b.getInt(columnIndexOrThrow6) != 0;
                e2.isAlbum = isAlbum;
                final String string9 = b.isNull(columnIndexOrThrow7) ? null : b.getString(columnIndexOrThrow7);
                e2.displayName = string9;
                final String string10 = b.isNull(columnIndexOrThrow8) ? null : b.getString(columnIndexOrThrow8);
                e2.ownerThumbnail = string10;
                final int int12 = b.getInt(columnIndexOrThrow9);
                e2.playlistSource = int12;
                final boolean isSeries = b.getInt(columnIndexOrThrow10) != 0;
                e2.isSeries = isSeries;
                final boolean autoPlay = b.getInt(columnIndexOrThrow11) != 0;
                e2.autoPlay = autoPlay;
                final boolean isContinuePlay = b.getInt(columnIndexOrThrow12) != 0;
                e2.isContinuePlay = isContinuePlay;
                final boolean publicState = b.getInt(n11) != 0;
                e2.publicState = publicState;
                final boolean isOnPopularRanking = b.getInt(n12) != 0;
                e2.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = b.getInt(n13) != 0;
                e2.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = b.getInt(n14) != 0;
                e2.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = b.getInt(n15) != 0;
                e2.isSubmitted = isSubmitted;
                final int int13 = b.getInt(n16);
                e2.ranking = int13;
                final long long1 = b.getLong(n17);
                e2.lastUpdateTime = long1;
                final boolean canEdit = b.getInt(n18) != 0;
                e2.canEdit = canEdit;
                list.add(e2);
            }
            return list;
        } finally {
            cursor.close();
            e.release();
        }
    }

    /**
     * Returns only the row with the greatest playlist_id under SQLite ordering for that column, or
     * null when the table is empty.
     */
    public final PlaylistEntity getLatestPlaylist() {
        final RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM playlists ORDER BY playlist_id DESC", 0);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor b;
        final Cursor cursor = b = DBUtil.query((RoomDatabase) database, e, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "playlist_id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_name");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_id");
            final int b2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_item_count");
            final int b3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_subs_count");
            final int b4 = CursorUtil.getColumnIndexOrThrow(b, "comment_count");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "playlist_cover");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "is_album");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "display_name");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "owner_thumbnail");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "playlist_source");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "is_series");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "auto_play");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(b, "is_continue_play");
            final int n12 = CursorUtil.getColumnIndexOrThrow(b, "public_state");
            final int n13 = CursorUtil.getColumnIndexOrThrow(b, "is_on_popular_ranking");
            final int n14 = CursorUtil.getColumnIndexOrThrow(b, "is_on_newest_ranking");
            final int n15 = CursorUtil.getColumnIndexOrThrow(b, "is_on_my_beat");
            final int n16 = CursorUtil.getColumnIndexOrThrow(b, "is_submitted");
            final int n17 = CursorUtil.getColumnIndexOrThrow(b, "ranking");
            final int n18 = CursorUtil.getColumnIndexOrThrow(b, "last_update_time");
            final int n19 = CursorUtil.getColumnIndexOrThrow(b, "can_edit");
            PlaylistEntity e2 = null;
            if (b.moveToFirst()) {
                e2 = new PlaylistEntity();
                final String string = b.isNull(columnIndexOrThrow) ? null : b.getString(columnIndexOrThrow);
                e2.playlistId = string;
                final String string2 = b.isNull(columnIndexOrThrow2) ? null : b.getString(columnIndexOrThrow2);
                e2.playlistName = string2;
                final String string3 = b.isNull(columnIndexOrThrow3) ? null : b.getString(columnIndexOrThrow3);
                e2.playlistOwnerName = string3;
                final String string4 = b.isNull(columnIndexOrThrow4) ? null : b.getString(columnIndexOrThrow4);
                e2.playlistOwnerId = string4;
                final String string5 = b.isNull(b2) ? null : b.getString(b2);
                e2.playlistItemCount = string5;
                final String string6 = b.isNull(b3) ? null : b.getString(b3);
                e2.playlistSubsCount = string6;
                final String string7 = b.isNull(b4) ? null : b.getString(b4);
                e2.commentCount = string7;
                final String string8 = b.isNull(columnIndexOrThrow5) ? null : b.getString(columnIndexOrThrow5);
                e2.playlistCover = string8;
                final boolean isAlbum = b.getInt(columnIndexOrThrow6) != 0;
                e2.isAlbum = isAlbum;
                final String string9 = b.isNull(columnIndexOrThrow7) ? null : b.getString(columnIndexOrThrow7);
                e2.displayName = string9;
                final String string10 = b.isNull(columnIndexOrThrow8) ? null : b.getString(columnIndexOrThrow8);
                e2.ownerThumbnail = string10;
                final int int1 = b.getInt(columnIndexOrThrow9);
                e2.playlistSource = int1;
                final boolean isSeries = b.getInt(columnIndexOrThrow10) != 0;
                e2.isSeries = isSeries;
                final boolean autoPlay = b.getInt(columnIndexOrThrow11) != 0;
                e2.autoPlay = autoPlay;
                final boolean isContinuePlay = b.getInt(columnIndexOrThrow12) != 0;
                e2.isContinuePlay = isContinuePlay;
                final boolean publicState = b.getInt(n12) != 0;
                e2.publicState = publicState;
                final boolean isOnPopularRanking = b.getInt(n13) != 0;
                e2.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = b.getInt(n14) != 0;
                e2.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = b.getInt(n15) != 0;
                e2.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = b.getInt(n16) != 0;
                e2.isSubmitted = isSubmitted;
                final int int2 = b.getInt(n17);
                e2.ranking = int2;
                final long long1 = b.getLong(n18);
                e2.lastUpdateTime = long1;
                final boolean canEdit = b.getInt(n19) != 0;
                e2.canEdit = canEdit;
            }
            return e2;
        } finally {
            cursor.close();
            e.release();
        }
    }
    /**
     * A null id is bound as SQL NULL. Since "playlist_id = NULL" matches no row in SQL, the result
     * is then null.
     */
    public final PlaylistEntity getPlaylistById(final String s) {
        final RoomSQLiteQuery e = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE playlist_id = ?", 1);
        if (s == null) {
            e.bindNull(1);
        } else {
            e.bindString(1, s);
        }
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        final Cursor b;
        final Cursor cursor = b = DBUtil.query((RoomDatabase) database, e, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(b, "playlist_id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_name");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(b, "playlist_owner_id");
            final int b2 = CursorUtil.getColumnIndexOrThrow(b, "playlist_item_count");
            final int b3 = CursorUtil.getColumnIndexOrThrow(b, "playlist_subs_count");
            final int b4 = CursorUtil.getColumnIndexOrThrow(b, "comment_count");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(b, "playlist_cover");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(b, "is_album");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(b, "display_name");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(b, "owner_thumbnail");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(b, "playlist_source");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(b, "is_series");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(b, "auto_play");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(b, "is_continue_play");
            final int n11 = CursorUtil.getColumnIndexOrThrow(b, "public_state");
            final int n12 = CursorUtil.getColumnIndexOrThrow(b, "is_on_popular_ranking");
            final int n13 = CursorUtil.getColumnIndexOrThrow(b, "is_on_newest_ranking");
            final int n14 = CursorUtil.getColumnIndexOrThrow(b, "is_on_my_beat");
            final int n15 = CursorUtil.getColumnIndexOrThrow(b, "is_submitted");
            final int n16 = CursorUtil.getColumnIndexOrThrow(b, "ranking");
            final int n17 = CursorUtil.getColumnIndexOrThrow(b, "last_update_time");
            final int n18 = CursorUtil.getColumnIndexOrThrow(b, "can_edit");
            PlaylistEntity e2 = null;
            if (b.moveToFirst()) {
                e2 = new PlaylistEntity();
                final String string = b.isNull(columnIndexOrThrow) ? null : b.getString(columnIndexOrThrow);
                e2.playlistId = string;
                final String string2 = b.isNull(columnIndexOrThrow2) ? null : b.getString(columnIndexOrThrow2);
                e2.playlistName = string2;
                final String string3 = b.isNull(columnIndexOrThrow3) ? null : b.getString(columnIndexOrThrow3);
                e2.playlistOwnerName = string3;
                final String string4 = b.isNull(columnIndexOrThrow4) ? null : b.getString(columnIndexOrThrow4);
                e2.playlistOwnerId = string4;
                final String string5 = b.isNull(b2) ? null : b.getString(b2);
                e2.playlistItemCount = string5;
                final String string6 = b.isNull(b3) ? null : b.getString(b3);
                e2.playlistSubsCount = string6;
                final String string7 = b.isNull(b4) ? null : b.getString(b4);
                e2.commentCount = string7;
                final String string8 = b.isNull(columnIndexOrThrow5) ? null : b.getString(columnIndexOrThrow5);
                e2.playlistCover = string8;
                final boolean isAlbum = b.getInt(columnIndexOrThrow6) != 0;
                e2.isAlbum = isAlbum;
                final String string9 = b.isNull(columnIndexOrThrow7) ? null : b.getString(columnIndexOrThrow7);
                e2.displayName = string9;
                final String string10 = b.isNull(columnIndexOrThrow8) ? null : b.getString(columnIndexOrThrow8);
                e2.ownerThumbnail = string10;
                final int int1 = b.getInt(columnIndexOrThrow9);
                e2.playlistSource = int1;
                final boolean isSeries = b.getInt(columnIndexOrThrow10) != 0;
                e2.isSeries = isSeries;
                final boolean autoPlay = b.getInt(columnIndexOrThrow11) != 0;
                e2.autoPlay = autoPlay;
                final boolean isContinuePlay = b.getInt(columnIndexOrThrow12) != 0;
                e2.isContinuePlay = isContinuePlay;
                final boolean publicState = b.getInt(n11) != 0;
                e2.publicState = publicState;
                final boolean isOnPopularRanking = b.getInt(n12) != 0;
                e2.isOnPopularRanking = isOnPopularRanking;
                final boolean isOnNewestRanking = b.getInt(n13) != 0;
                e2.isOnNewestRanking = isOnNewestRanking;
                final boolean isOnMyBeat = b.getInt(n14) != 0;
                e2.isOnMyBeat = isOnMyBeat;
                final boolean isSubmitted = b.getInt(n15) != 0;
                e2.isSubmitted = isSubmitted;
                final int int2 = b.getInt(n16);
                e2.ranking = int2;
                final long long1 = b.getLong(n17);
                e2.lastUpdateTime = long1;
                final boolean canEdit = b.getInt(n18) != 0;
                e2.canEdit = canEdit;
            }
            return e2;
        } finally {
            cursor.close();
            e.release();
        }
    }

    public PlaylistDao(Object obj, Object obj2, Object obj3, Object obj4) {
        this.database = obj;
        this.state = obj2;
        this.seed = obj3;
        this.publicSeed = obj4;
    }

    public PlaylistDao(Boolean isChecked, Double valueOf) {
        // With the second flag FALSE and no second value, the third field is always false here.
        this(isChecked, valueOf, Boolean.FALSE, null);
    }

    public PlaylistDao(Boolean isChecked, Double valueOf, Boolean isChecked2, Double
            valueOf2) {
        this.database = isChecked;
        this.state = valueOf;
        // Unboxes both flags, so a null in either throws NullPointerException. The third value is
        // true only when both flags are true.
        this.seed = isChecked && isChecked2;
        this.publicSeed = valueOf2;
    }

    public PlaylistDao(RoomDatabase __db) {
        this.database = __db;
        this.state = new InsertAdapter(this, __db, 1);
        this.seed = new PlaylistDeleteOrUpdateAdapter(__db, 0);
        this.publicSeed = new PlaylistDeleteOrUpdateAdapter(__db, 1);
    }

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
        try {
            final int count = ((PlaylistDeleteOrUpdateAdapter) publicSeed).handle(playlist);
            ((RoomDatabase) database).setTransactionSuccessful();
            return count;
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }
}
