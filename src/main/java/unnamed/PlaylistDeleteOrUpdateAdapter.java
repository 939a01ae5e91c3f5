/*
 * Room adapter for the playlists table that either deletes a row by playlist_id or updates every
 * column of it, chosen by kind at construction. Room builds its statement from createQuery and
 * binds each entity through bind, which always goes through bindPlaylist. kind 0 selects the
 * delete and any other value selects the update. bindPlaylist must bind exactly the placeholders
 * that the chosen query contains, in the same order.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import lanmevia.mb32.room.entities.PlaylistEntity;

public final class PlaylistDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 means delete and any other value means update. kind chooses both the SQL text and the
     * binding, so the switches in createQuery and bindPlaylist must stay in step.
     */
    public final int kind;

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // Both branches do the same thing; the actual split by kind happens inside bindPlaylist.
        switch (kind) {
            case 0: {
                this.bindPlaylist(statement, (PlaylistEntity)o);
                break;
            }
            default: {
                this.bindPlaylist(statement, (PlaylistEntity)o);
                break;
            }
        }
    }

    /**
     * Placeholders are numbered from 1. Null strings become SQL NULL, and booleans become 1 or 0
     * through bindLong. A null entity throws NullPointerException at the first field read.
     */
    public final void bindPlaylist(final SupportSQLiteStatement supportSQLiteStatement, final PlaylistEntity playlistEntity) {
        switch (kind) {
            // The delete has a single placeholder: the playlist_id in the WHERE clause.
            case 0: {
                final String playlistId = playlistEntity.playlistId;
                if (playlistId == null) {
                    supportSQLiteStatement.bindNull(1);
                    break;
                }
                supportSQLiteStatement.bindString(1, playlistId);
                break;
            }
            // Indices 1 to 23 follow the SET list in createQuery column by column. Adding,
            // removing or reordering a column there needs the same change here, or values land in
            // the wrong columns.
            default: {
                String playlistId = playlistEntity.playlistId;
                if (playlistId == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindString(1, playlistId);
                }
                final String playlistName = playlistEntity.playlistName;
                if (playlistName == null) {
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, playlistName);
                }
                final String playlistOwnerName = playlistEntity.playlistOwnerName;
                if (playlistOwnerName == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, playlistOwnerName);
                }
                final String playlistOwnerId = playlistEntity.playlistOwnerId;
                if (playlistOwnerId == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, playlistOwnerId);
                }
                final String playlistItemCount = playlistEntity.playlistItemCount;
                if (playlistItemCount == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindString(5, playlistItemCount);
                }
                final String playlistSubsCount = playlistEntity.playlistSubsCount;
                if (playlistSubsCount == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, playlistSubsCount);
                }
                final String commentCount = playlistEntity.commentCount;
                if (commentCount == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, commentCount);
                }
                final String playlistCover = playlistEntity.playlistCover;
                if (playlistCover == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindString(8, playlistCover);
                }
                // is_album is stored as an integer: true binds 1 and false binds 0.
                supportSQLiteStatement.bindLong(9, (long)(playlistEntity.isAlbum ? 1 : 0));
                final String displayName = playlistEntity.displayName;
                if (displayName == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, displayName);
                }
                final String ownerThumbnail = playlistEntity.ownerThumbnail;
                if (ownerThumbnail == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, ownerThumbnail);
                }
                // playlistSource, ranking and lastUpdateTime are bound directly with bindLong,
                // without the null branch the strings have.
                supportSQLiteStatement.bindLong(12, playlistEntity.playlistSource);
                supportSQLiteStatement.bindLong(13, (long)(playlistEntity.isSeries ? 1 : 0));
                supportSQLiteStatement.bindLong(14, (long)(playlistEntity.autoPlay ? 1 : 0));
                supportSQLiteStatement.bindLong(15, (long)(playlistEntity.isContinuePlay ? 1 : 0));
                supportSQLiteStatement.bindLong(16, (long)(playlistEntity.publicState ? 1 : 0));
                supportSQLiteStatement.bindLong(17, (long)(playlistEntity.isOnPopularRanking ? 1 : 0));
                supportSQLiteStatement.bindLong(18, (long)(playlistEntity.isOnNewestRanking ? 1 : 0));
                supportSQLiteStatement.bindLong(19, (long)(playlistEntity.isOnMyBeat ? 1 : 0));
                supportSQLiteStatement.bindLong(20, (long)(playlistEntity.isSubmitted ? 1 : 0));
                supportSQLiteStatement.bindLong(21, playlistEntity.ranking);
                supportSQLiteStatement.bindLong(22, playlistEntity.lastUpdateTime);
                supportSQLiteStatement.bindLong(23, (long)(playlistEntity.canEdit ? 1 : 0));
                // The same playlistId fills placeholder 24, the WHERE key. The update therefore
                // rewrites playlist_id with its current value and finds the row by it. An id that
                // is not in the table changes nothing, and a null id matches no row, because =
                // NULL is never true in SQL.
                playlistId = playlistEntity.playlistId;
                if (playlistId == null) {
                    supportSQLiteStatement.bindNull(24);
                    break;
                }
                supportSQLiteStatement.bindString(24, playlistId);
                break;
            }
        }
    }

    public PlaylistDeleteOrUpdateAdapter(final RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0: {
                return "DELETE FROM `playlists` WHERE `playlist_id` = ?";
            }
            // UPDATE OR IGNORE makes SQLite skip the row instead of failing when the update would
            // break a constraint such as a unique key.
            default: {
                return "UPDATE OR IGNORE `playlists` SET `playlist_id` = ?,`playlist_name` = ?,`playlist_owner_name` = ?,`playlist_owner_id` = ?,`playlist_item_count` = ?,`playlist_subs_count` = ?,`comment_count` = ?,`playlist_cover` = ?,`is_album` = ?,`display_name` = ?,`owner_thumbnail` = ?,`playlist_source` = ?,`is_series` = ?,`auto_play` = ?,`is_continue_play` = ?,`public_state` = ?,`is_on_popular_ranking` = ?,`is_on_newest_ranking` = ?,`is_on_my_beat` = ?,`is_submitted` = ?,`ranking` = ?,`last_update_time` = ?,`can_edit` = ? WHERE `playlist_id` = ?";
            }
        }
    }
}
