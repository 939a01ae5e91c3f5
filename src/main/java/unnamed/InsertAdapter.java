/*
 * Each instance serves one table, fixed by kind when it is built. Room takes the statement text
 * from createQuery and then calls bind for each entity inserted, so both switches must agree on
 * kind and on column positions. Conflicts are handled per table: mbid rows are replaced, a
 * playlist insert fails, and a song is skipped. A kind outside 0 to 2 throws
 * IllegalStateException.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.MbId;

import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.room.entities.SongEntity;

/**
 * Room insertion adapter shared by the DAOs. Kind 0 inserts into `mbid`, kind 1 into `playlists`, kind 2 into `songs`.
 * Bind indexes follow the column order in createQuery.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final Object dao;
    /**
     * Picks the table for both createQuery and bind; it never changes after construction.
     */
    public final int kind;

    public InsertAdapter(Object dao, RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR REPLACE: a row that clashes with a stored account row deletes that row and
                // writes this one in its place.
                return "INSERT OR REPLACE INTO `mbid` (`id`,`uuid`,`username`,`email`,`encryptToken`,`token`) VALUES (?,?,?,?,?,?)";
            case 1:
                // OR ABORT: a row that breaks a constraint makes the insert fail with an exception
                // rather than being skipped or overwriting.
                return "INSERT OR ABORT INTO `playlists` (`playlist_id`,`playlist_name`,`playlist_owner_name`,`playlist_owner_id`,`playlist_item_count`,`playlist_subs_count`,`comment_count`,`playlist_cover`,`is_album`,`display_name`,`owner_thumbnail`,`playlist_source`,`is_series`,`auto_play`,`is_continue_play`,`public_state`,`is_on_popular_ranking`,`is_on_newest_ranking`,`is_on_my_beat`,`is_submitted`,`ranking`,`last_update_time`,`can_edit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // A row id of 0 becomes NULL, so SQLite assigns the next _ID. A row that breaks a
                // constraint is skipped and its insert returns -1.
                return "INSERT OR IGNORE INTO `songs` (`_ID`,`song_id`,`name`,`song_time`,`song_yt_id`,`tm`,`song_order`,`song_source`,`song_thumbnail`,`artist_in_metadata`,`is_playable`,`is_sharable`,`recommended_next_playlist`,`db_index`,`status_code`,`episode_id`,`podcast_publisher`,`episode_audio_len`,`episode_publish_time`,`can_download_episode`,`episode_download_url`,`podcast_id`,`mb_podcast_id`,`podcast_name`,`redirect_from`,`guid`,`is_episode_from_mb`,`post_id`,`membership_url`,`seek_to_sec`,`stop_time`,`playlist_id`,`listening_duration`,`domain_black_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0: {
                // Bind indexes start at 1 and match the column list of case 0; the id is bound as
                // a long, the rest as text or NULL.
                MbId m = (MbId) obj;
                statement.bindLong(1, m.getId());
                bindText(statement, 2, m.getUuid());
                bindText(statement, 3, m.getUsername());
                bindText(statement, 4, m.getEmail());
                bindText(statement, 5, m.getEncryptToken());
                bindText(statement, 6, m.getToken());
                break;
            }
            case 1: {
                PlaylistEntity p = (PlaylistEntity) obj;
                bindText(statement, 1, p.playlistId);
                bindText(statement, 2, p.playlistName);
                bindText(statement, 3, p.playlistOwnerName);
                bindText(statement, 4, p.playlistOwnerId);
                bindText(statement, 5, p.playlistItemCount);
                bindText(statement, 6, p.playlistSubsCount);
                bindText(statement, 7, p.commentCount);
                bindText(statement, 8, p.playlistCover);
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(9, p.isAlbum ? 1 : 0);
                bindText(statement, 10, p.displayName);
                bindText(statement, 11, p.ownerThumbnail);
                statement.bindLong(12, p.playlistSource);
                statement.bindLong(13, p.isSeries ? 1 : 0);
                statement.bindLong(14, p.autoPlay ? 1 : 0);
                statement.bindLong(15, p.isContinuePlay ? 1 : 0);
                statement.bindLong(16, p.publicState ? 1 : 0);
                statement.bindLong(17, p.isOnPopularRanking ? 1 : 0);
                statement.bindLong(18, p.isOnNewestRanking ? 1 : 0);
                statement.bindLong(19, p.isOnMyBeat ? 1 : 0);
                statement.bindLong(20, p.isSubmitted ? 1 : 0);
                statement.bindLong(21, p.ranking);
                statement.bindLong(22, p.lastUpdateTime);
                statement.bindLong(23, p.canEdit ? 1 : 0);
                break;
            }
            case 2: {
                SongEntity s = (SongEntity) obj;
                // This value fills the nullif placeholder, so a song whose recordId is 0 gets a
                // fresh _ID, while a nonzero id is written as given.
                statement.bindLong(1, s.recordId);
                bindText(statement, 2, s.songId);
                bindText(statement, 3, s.name);
                bindText(statement, 4, s.songTime);
                bindText(statement, 5, s.songYtId);
                statement.bindLong(6, s.trackTime);
                statement.bindLong(7, s.songOrder);
                statement.bindLong(8, s.songSource);
                bindText(statement, 9, s.songThumbnail);
                bindText(statement, 10, s.artistInMetadata);
                statement.bindLong(11, s.isPlayable ? 1 : 0);
                statement.bindLong(12, s.isSharable ? 1 : 0);
                bindText(statement, 13, s.recommendedNextPlaylist);
                statement.bindLong(14, s.dbIndex);
                statement.bindLong(15, s.statusCode);
                bindText(statement, 16, s.episodeId);
                bindText(statement, 17, s.podcastPublisher);
                statement.bindLong(18, s.episodeAudioLen);
                bindText(statement, 19, s.episodePublishTime);
                statement.bindLong(20, s.canDownloadEpisode ? 1 : 0);
                bindText(statement, 21, s.episodeDownloadUrl);
                bindText(statement, 22, s.podcastId);
                bindText(statement, 23, s.mbPodcastId);
                bindText(statement, 24, s.podcastName);
                bindText(statement, 25, s.redirectFrom);
                bindText(statement, 26, s.guid);
                statement.bindLong(27, s.isEpisodeFromMb ? 1 : 0);
                bindText(statement, 28, s.postId);
                bindText(statement, 29, s.membershipUrl);
                statement.bindLong(30, s.seekToSec);
                statement.bindLong(31, s.stopTime);
                bindText(statement, 32, s.playlistId);
                statement.bindLong(33, s.listeningDuration);
                // The block list is stored as JSON text, e.g. ["a","b"].
                statement.bindString(34, new Gson().toJson(s.domainBlackList));
                break;
            }
            default:
                // Matches the default of createQuery, which fails first for the same kind.
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }

    /** Null strings are stored as SQL NULL. */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // SQLite's bindString rejects null on Android, so null values take the bindNull path.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
