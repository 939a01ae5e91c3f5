/*
 * Room adapter for the songs table that either deletes a row or rewrites every column of it,
 * chosen by kind. c() supplies the SQL text and e() hands each SongEntity to bind(). bind() fills
 * the numbered placeholders in the same order as the columns appear in that SQL. Kind 0 binds only
 * the id. Any other kind binds 34 column values and then the id again for the WHERE clause.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.List;

import lanmevia.mb32.room.entities.SongEntity;

public final class SongEntityWriter extends EntityDeletionOrUpdateAdapter {

    /**
     * Holds the songConverters that turn the domain black list into JSON; only the update branch
     * reads it.
     */
    public final DjContentBinding converters;
    /**
     * 0 selects the delete statement; every other value selects the full-row update.
     */
    public final int kind;
    
    public SongEntityWriter(DjContentBinding djContentBinding, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.converters = djContentBinding;
    }

    @Override
    public final String c() {
        switch ( kind ) {
            case 0:
                // One placeholder: the row's _ID, bound as parameter 1 by bind().
                return "DELETE FROM `songs` WHERE `_ID` = ?";
            default:
                // There are 34 SET placeholders and one _ID in WHERE, 35 in all. OR REPLACE makes
                // SQLite replace a row that clashes on a unique constraint instead of failing the
                // update.
                return "UPDATE OR REPLACE `songs` SET `_ID` = ?,`song_id` = ?,`name` = ?,`song_time` = ?,`song_yt_id` = ?,`tm` = ?,`song_order` = ?,`song_source` = ?,`song_thumbnail` = ?,`artist_in_metadata` = ?,`is_playable` = ?,`is_sharable` = ?,`recommended_next_playlist` = ?,`db_index` = ?,`status_code` = ?,`episode_id` = ?,`podcast_publisher` = ?,`episode_audio_len` = ?,`episode_publish_time` = ?,`can_download_episode` = ?,`episode_download_url` = ?,`podcast_id` = ?,`mb_podcast_id` = ?,`podcast_name` = ?,`redirect_from` = ?,`guid` = ?,`is_episode_from_mb` = ?,`post_id` = ?,`membership_url` = ?,`seek_to_sec` = ?,`stop_time` = ?,`playlist_id` = ?,`listening_duration` = ?,`domain_black_list` = ? WHERE `_ID` = ?";
        }
    }

    @Override
    public final void e(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches forward to bind(), which branches on kind itself. The object must be a
        // SongEntity for either statement, or the cast throws ClassCastException.
        switch ( kind ) {
            case 0:
                bind(supportSQLiteStatement, (SongEntity) obj);
                break;
            default:
                bind(supportSQLiteStatement, (SongEntity) obj);
                break;
        }
    }

    /**
     * Parameter indexes are 1-based and must match the placeholder order in c(). Moving a binding
     * here without changing the SQL writes values into the wrong columns.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SongEntity songEntity) {
        switch ( kind ) {
            case 0:
                // Delete needs only the key, so no other field is read.
                supportSQLiteStatement.bindLong(1, songEntity.id);
                break;
            default:
                // Parameter 1 sets _ID to its current value; the same id is bound again at 35 for
                // the WHERE match.
                supportSQLiteStatement.bindLong(1, songEntity.id);
                String str = songEntity.songId;
                // Each nullable string field goes through this same check: null binds SQL NULL,
                // and any other value binds the text.
                if ( str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = songEntity.name;
                if ( str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                String str3 = songEntity.songTime;
                if ( str3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str3);
                }
                String str4 = songEntity.songYtId;
                if ( str4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str4);
                }
                // Numeric fields are bound as longs directly and have no null branch.
                supportSQLiteStatement.bindLong(6, songEntity.tm);
                supportSQLiteStatement.bindLong(7, songEntity.songOrder);
                supportSQLiteStatement.bindLong(8, songEntity.songSource);
                String str5 = songEntity.songThumbnail;
                if ( str5 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str5);
                }
                String str6 = songEntity.artistInMetadata;
                if ( str6 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str6);
                }
                // Booleans are stored as 1 or 0, so a playable, non-sharable song writes 1 and 0
                // into parameters 11 and 12.
                supportSQLiteStatement.bindLong(11, songEntity.isPlayable ? 1 : 0);
                supportSQLiteStatement.bindLong(12, songEntity.isSharable ? 1 : 0);
                String str7 = songEntity.recommendedNextPlaylist;
                if ( str7 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str7);
                }
                supportSQLiteStatement.bindLong(14, songEntity.dbIndex);
                supportSQLiteStatement.bindLong(15, songEntity.statusCode);
                String str8 = songEntity.episodeId;
                if ( str8 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, str8);
                }
                String str9 = songEntity.podcastPublisher;
                if ( str9 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, str9);
                }
                supportSQLiteStatement.bindLong(18, songEntity.episodeAudioLen);
                String str10 = songEntity.episodePublishTime;
                if ( str10 == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, str10);
                }
                // Same 1 or 0 mapping for can_download_episode, and later for is_episode_from_mb
                // at 27.
                supportSQLiteStatement.bindLong(20, songEntity.canDownloadEpisode ? 1 : 0);
                String str11 = songEntity.episodeDownloadUrl;
                if ( str11 == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, str11);
                }
                String str12 = songEntity.podcastId;
                if ( str12 == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, str12);
                }
                String str13 = songEntity.mbPodcastId;
                if ( str13 == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, str13);
                }
                String str14 = songEntity.podcastName;
                if ( str14 == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, str14);
                }
                String str15 = songEntity.redirectFrom;
                if ( str15 == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, str15);
                }
                String str16 = songEntity.guid;
                if ( str16 == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, str16);
                }
                supportSQLiteStatement.bindLong(27, songEntity.isEpisodeFromMb ? 1 : 0);
                String str17 = songEntity.postId;
                if ( str17 == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, str17);
                }
                String str18 = songEntity.membershipUrl;
                if ( str18 == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, str18);
                }
                // seek_to_sec and stop_time are plain longs at 30 and 31.
                supportSQLiteStatement.bindLong(30, songEntity.seekToSec);
                supportSQLiteStatement.bindLong(31, songEntity.stopTime);
                String str19 = songEntity.playlistId;
                if ( str19 == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, str19);
                }
                // listening_duration is the last plain column; the list column follows at 34.
                supportSQLiteStatement.bindLong(33, songEntity.listeningDuration);
                // The converter is cast from the binding's songConverters field; getClass() below
                // fails on a null converter before the list is read.
                SongConverters converter = (SongConverters) converters.songConverters;
                List list = songEntity.domainBlackList;
                converter.getClass();
                Preconditions2.checkNotNullParameter(list, "domainBlackList");
                // The list is stored as Gson's JSON array text. For example, a list holding the
                // strings a and b is stored as ["a","b"].
                String json = new Gson().toJson(list);
                Preconditions2.checkNotNullExpressionValue(json, "toJson(...)");
                // Unlike the other string columns, this one has no null branch; the JSON text is
                // always bound with bindString.
                supportSQLiteStatement.bindString(34, json);
                // Second binding of the id, for the WHERE clause. If no row has that _ID, the
                // update changes nothing.
                supportSQLiteStatement.bindLong(35, songEntity.id);
                break;
        }
    }
}
