/*
 * Holds one row for Room as a mutable record of public fields, with value-based equals, hashCode
 * and toString over all of them, including the domainBlackList list. The full constructor checks
 * every String argument and the list through Preconditions2.requireNotNull before it assigns any
 * field. The no-argument constructor supplies non-null defaults. equals and hashCode walk the
 * fields in the same declaration order, so equal instances hash alike. Adding a field means
 * updating the constructor, equals, hashCode and toString together.
 */
package lanmevia.mb32.room.entities;

import androidx.room.Entity;

import java.util.List;

import unnamed.Preconditions2;
import unnamed.UrlUtils;

@Entity
public final class SongEntity {
    public long recordId;
    public String songId;
    public String name;
    public String songTime;
    public String songYtId;
    public int trackTime;
    public int songOrder;
    public int songSource;
    public String songThumbnail;
    public String artistInMetadata;
    public boolean isPlayable;
    public boolean isSharable;
    public String recommendedNextPlaylist;
    public int dbIndex;
    public int statusCode;
    public String episodeId;
    public String podcastPublisher;
    public int episodeAudioLen;
    public String episodePublishTime;
    public boolean canDownloadEpisode;
    public String episodeDownloadUrl;
    public String podcastId;
    public String mbPodcastId;
    public String podcastName;
    public String redirectFrom;
    public String guid;
    public boolean isEpisodeFromMb;
    public String postId;
    public String membershipUrl;
    public int seekToSec;
    /**
     * stopTime and listeningDuration are longs, so hashCode folds their two 32-bit halves into an
     * int before mixing them in, as it does for recordId.
     */
    public long stopTime;
    public String playlistId;
    public long listeningDuration;
    /**
     * Raw List with no element type. equals compares it through Preconditions2.areEqual, and
     * hashCode calls its own hashCode directly, so it must be non-null when hashing. For standard
     * List implementations that hash depends on the elements and their order.
     */
    public List domainBlackList;

    /**
     * Labels recordId as _id and trackTime as tm, so log output shows those labels instead of the
     * field names; every other field appears under its own name.
     */
    @Override
    public final String toString() {
        return "SongEntity(_id=" + this.recordId + ", songId=" + this.songId + ", name=" + this.name + ", songTime=" + this.songTime + ", songYtId=" + this.songYtId + ", tm=" + this.trackTime + ", songOrder=" + this.songOrder + ", songSource=" + this.songSource + ", songThumbnail=" + this.songThumbnail + ", artistInMetadata=" + this.artistInMetadata + ", isPlayable=" + this.isPlayable + ", isSharable=" + this.isSharable + ", recommendedNextPlaylist=" + this.recommendedNextPlaylist + ", dbIndex=" + this.dbIndex + ", statusCode=" + this.statusCode + ", episodeId=" + this.episodeId + ", podcastPublisher=" + this.podcastPublisher + ", episodeAudioLen=" + this.episodeAudioLen + ", episodePublishTime=" + this.episodePublishTime + ", canDownloadEpisode=" + this.canDownloadEpisode + ", episodeDownloadUrl=" + this.episodeDownloadUrl + ", podcastId=" + this.podcastId + ", mbPodcastId=" + this.mbPodcastId + ", podcastName=" + this.podcastName + ", redirectFrom=" + this.redirectFrom + ", guid=" + this.guid + ", isEpisodeFromMb=" + this.isEpisodeFromMb + ", postId=" + this.postId + ", membershipUrl=" + this.membershipUrl + ", seekToSec=" + this.seekToSec + ", stopTime=" + this.stopTime + ", playlistId=" + this.playlistId + ", listeningDuration=" + this.listeningDuration + ", domainBlackList=" + this.domainBlackList + ")";
    }
    /**
     * Uses the same scheme as the playlist entity: multiplier 31, UrlUtils.accumulateHash for each
     * String, int fields added, booleans adding 1 or 0, and long fields folded to int. int
     * overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        // Booleans contribute 1 or 0
        long id = this.recordId;
        // recordId is folded to an int as id ^ (id >>> 32) and multiplied by 31 to form the seed
        // passed with songId. For recordId 5 the seed is 5 * 31 = 155.
        int result = UrlUtils.accumulateHash(this.songId, (int) (id ^ id >>> 32) * 31, 31);
        result = UrlUtils.accumulateHash(this.name, result, 31);
        result = UrlUtils.accumulateHash(this.songTime, result, 31);
        // trackTime, songOrder and songSource are chained onto the value h returned for songYtId.
        // With 200, 3 and 1, the line gives (((h + 200) * 31 + 3) * 31 + 1) * 31.
        result = (((UrlUtils.accumulateHash(this.songYtId, result, 31) + this.trackTime) * 31 + this.songOrder) * 31 + this.songSource) * 31;
        result = UrlUtils.accumulateHash(this.songThumbnail, result, 31);
        result = UrlUtils.accumulateHash(this.artistInMetadata, result, 31);
        result = (result + (this.isPlayable ? 1 : 0)) * 31;
        result = (result + (this.isSharable ? 1 : 0)) * 31;
        // dbIndex and statusCode are chained onto the recommendedNextPlaylist value the same way,
        // each added and then multiplied by 31.
        result = ((UrlUtils.accumulateHash(this.recommendedNextPlaylist, result, 31) + this.dbIndex) * 31 + this.statusCode) * 31;
        result = UrlUtils.accumulateHash(this.episodeId, result, 31);
        result = (UrlUtils.accumulateHash(this.podcastPublisher, result, 31) + this.episodeAudioLen) * 31;
        result = UrlUtils.accumulateHash(this.episodePublishTime, result, 31);
        result = (result + (this.canDownloadEpisode ? 1 : 0)) * 31;
        result = UrlUtils.accumulateHash(this.episodeDownloadUrl, result, 31);
        result = UrlUtils.accumulateHash(this.podcastId, result, 31);
        result = UrlUtils.accumulateHash(this.mbPodcastId, result, 31);
        result = UrlUtils.accumulateHash(this.podcastName, result, 31);
        result = UrlUtils.accumulateHash(this.redirectFrom, result, 31);
        result = UrlUtils.accumulateHash(this.guid, result, 31);
        result = (result + (this.isEpisodeFromMb ? 1 : 0)) * 31;
        result = UrlUtils.accumulateHash(this.postId, result, 31);
        // seekToSec is added to the membershipUrl value before the multiply, so two rows differing
        // only in seek position usually hash apart.
        result = (UrlUtils.accumulateHash(this.membershipUrl, result, 31) + this.seekToSec) * 31;
        long stop = this.stopTime;
        // stopTime is folded like recordId, added to the running result, and multiplied by 31. The
        // product is the running value passed with playlistId. A stopTime of 0 folds to 0 and adds
        // nothing.
        result = UrlUtils.accumulateHash(this.playlistId, (result + (int) (stop ^ stop >>> 32)) * 31, 31);
        long duration = this.listeningDuration;
        // duration >>> 32 ^ duration is the same fold as the other longs, because ^ is
        // commutative. The list hash is added last with no trailing multiply; for an empty list it
        // is 1, per the List hashCode contract.
        return this.domainBlackList.hashCode() + (result + (int) (duration >>> 32 ^ duration)) * 31;
    }

    /**
     * Every String argument and the list are checked before the first assignment; int, long and
     * boolean arguments are stored unchecked. The list reference itself is stored, so later
     * changes to the caller's list show up in equals, hashCode and toString.
     */
    public SongEntity(long recordId, String songId, String name, String songTime, String songYtId, int trackTime, int songOrder, int songSource, String songThumbnail, String artistInMetadata, boolean isPlayable, boolean isSharable, String recommendedNextPlaylist, int dbIndex, int statusCode, String episodeId, String podcastPublisher, int episodeAudioLen, String episodePublishTime, boolean canDownloadEpisode, String episodeDownloadUrl, String podcastId, String mbPodcastId, String podcastName, String redirectFrom, String guid, boolean isEpisodeFromMb, String postId, String membershipUrl, int seekToSec, long stopTime, String playlistId, long listeningDuration, List domainBlackList) {
        Preconditions2.requireNotNull(songId, "songId");
        Preconditions2.requireNotNull(name, "name");
        Preconditions2.requireNotNull(songTime, "songTime");
        Preconditions2.requireNotNull(songYtId, "songYtId");
        Preconditions2.requireNotNull(songThumbnail, "songThumbnail");
        Preconditions2.requireNotNull(artistInMetadata, "artistInMetadata");
        Preconditions2.requireNotNull(recommendedNextPlaylist, "recommendedNextPlaylist");
        Preconditions2.requireNotNull(episodeId, "episodeId");
        Preconditions2.requireNotNull(podcastPublisher, "podcastPublisher");
        Preconditions2.requireNotNull(episodePublishTime, "episodePublishTime");
        Preconditions2.requireNotNull(episodeDownloadUrl, "episodeDownloadUrl");
        Preconditions2.requireNotNull(podcastId, "podcastId");
        Preconditions2.requireNotNull(mbPodcastId, "mbPodcastId");
        Preconditions2.requireNotNull(podcastName, "podcastName");
        Preconditions2.requireNotNull(redirectFrom, "redirectFrom");
        Preconditions2.requireNotNull(guid, "guid");
        Preconditions2.requireNotNull(postId, "postId");
        Preconditions2.requireNotNull(membershipUrl, "membershipUrl");
        Preconditions2.requireNotNull(playlistId, "playlistId");
        Preconditions2.requireNotNull(domainBlackList, "domainBlackList");
        this.recordId = recordId;
        this.songId = songId;
        this.name = name;
        this.songTime = songTime;
        this.songYtId = songYtId;
        this.trackTime = trackTime;
        this.songOrder = songOrder;
        this.songSource = songSource;
        this.songThumbnail = songThumbnail;
        this.artistInMetadata = artistInMetadata;
        this.isPlayable = isPlayable;
        this.isSharable = isSharable;
        this.recommendedNextPlaylist = recommendedNextPlaylist;
        this.dbIndex = dbIndex;
        this.statusCode = statusCode;
        this.episodeId = episodeId;
        this.podcastPublisher = podcastPublisher;
        this.episodeAudioLen = episodeAudioLen;
        this.episodePublishTime = episodePublishTime;
        this.canDownloadEpisode = canDownloadEpisode;
        this.episodeDownloadUrl = episodeDownloadUrl;
        this.podcastId = podcastId;
        this.mbPodcastId = mbPodcastId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
        this.guid = guid;
        this.isEpisodeFromMb = isEpisodeFromMb;
        this.postId = postId;
        this.membershipUrl = membershipUrl;
        this.seekToSec = seekToSec;
        this.stopTime = stopTime;
        this.playlistId = playlistId;
        this.listeningDuration = listeningDuration;
        this.domainBlackList = domainBlackList;
    }

    /**
     * Two instances built this way are equal and hash alike, since every field, the list included,
     * matches.
     */
    public SongEntity() {
        // Non-null defaults for every reference argument, so the checks in the main constructor
        // are met. isSharable defaults to true, while every other flag defaults to false.
        // domainBlackList starts as the shared empty list.
        this(0L, "", "", "", "", 0, 0, 0, "", "", false, true, "", 0, 0, "", "", 0, "", false, "", "", "", "", "", "", false, "", "", 0, 0L, "", 0L, java.util.Collections.EMPTY_LIST);
    }

    /**
     * Returns true for the same reference and false for null or another type, since instanceof is
     * false for null. Otherwise it checks each field in declaration order and returns false at the
     * first mismatch; Strings and the list go through Preconditions2.areEqual and primitives
     * through ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongEntity)) {
            return false;
        }
        SongEntity songEntity = (SongEntity) obj;
        // recordId is compared first, so rows with different ids are unequal even when every other
        // field matches.
        if (this.recordId != songEntity.recordId) {
            return false;
        }
        if (!Preconditions2.areEqual(this.songId, songEntity.songId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.name, songEntity.name)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.songTime, songEntity.songTime)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.songYtId, songEntity.songYtId)) {
            return false;
        }
        if (this.trackTime != songEntity.trackTime) {
            return false;
        }
        if (this.songOrder != songEntity.songOrder) {
            return false;
        }
        if (this.songSource != songEntity.songSource) {
            return false;
        }
        if (!Preconditions2.areEqual(this.songThumbnail, songEntity.songThumbnail)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.artistInMetadata, songEntity.artistInMetadata)) {
            return false;
        }
        if (this.isPlayable != songEntity.isPlayable) {
            return false;
        }
        if (this.isSharable != songEntity.isSharable) {
            return false;
        }
        if (!Preconditions2.areEqual(this.recommendedNextPlaylist, songEntity.recommendedNextPlaylist)) {
            return false;
        }
        if (this.dbIndex != songEntity.dbIndex) {
            return false;
        }
        if (this.statusCode != songEntity.statusCode) {
            return false;
        }
        if (!Preconditions2.areEqual(this.episodeId, songEntity.episodeId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.podcastPublisher, songEntity.podcastPublisher)) {
            return false;
        }
        if (this.episodeAudioLen != songEntity.episodeAudioLen) {
            return false;
        }
        if (!Preconditions2.areEqual(this.episodePublishTime, songEntity.episodePublishTime)) {
            return false;
        }
        if (this.canDownloadEpisode != songEntity.canDownloadEpisode) {
            return false;
        }
        if (!Preconditions2.areEqual(this.episodeDownloadUrl, songEntity.episodeDownloadUrl)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.podcastId, songEntity.podcastId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.mbPodcastId, songEntity.mbPodcastId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.podcastName, songEntity.podcastName)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.redirectFrom, songEntity.redirectFrom)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.guid, songEntity.guid)) {
            return false;
        }
        if (this.isEpisodeFromMb != songEntity.isEpisodeFromMb) {
            return false;
        }
        if (!Preconditions2.areEqual(this.postId, songEntity.postId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.membershipUrl, songEntity.membershipUrl)) {
            return false;
        }
        if (this.seekToSec != songEntity.seekToSec) {
            return false;
        }
        if (this.stopTime != songEntity.stopTime) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistId, songEntity.playlistId)) {
            return false;
        }
        if (this.listeningDuration != songEntity.listeningDuration) {
            return false;
        }
        // domainBlackList is the last field compared, so a match here means every field matched.
        if (Preconditions2.areEqual(this.domainBlackList, songEntity.domainBlackList)) {
            return true;
        }
        return false;
    }
}
