/*
 * Holds one playlist row for Room as a mutable record of public fields, with value-based equals,
 * hashCode and toString over all of them. The full constructor checks each String argument through
 * Preconditions2.requireNotNull before storing anything. The no-argument constructor passes empty
 * strings, zeros and false so those checks are met. equals and hashCode read the fields in
 * declaration order, so instances with the same field values compare equal and hash alike. A field
 * added to the class has to be added to the constructor, equals, hashCode and toString together to
 * keep that true.
 */
package lanmevia.mb32.room.entities;

import androidx.room.Entity;

import unnamed.Preconditions2;
import unnamed.UrlUtils;

@Entity
public final class PlaylistEntity {
    /**
     * hashCode reads this field through playlistId.hashCode() directly, so hashing needs it
     * non-null; the constructors only store a checked argument or an empty string here.
     */
    public String playlistId;
    public String playlistName;
    public String playlistOwnerName;
    public String playlistOwnerId;
    /**
     * The item, subscriber and comment counts are kept as text, so equals compares them as
     * strings: "10" and "010" count as different values.
     */
    public String playlistItemCount;
    public String playlistSubsCount;
    public String commentCount;
    public String playlistCover;
    public boolean isAlbum;
    public String displayName;
    public String ownerThumbnail;
    public int playlistSource;
    public boolean isSeries;
    public boolean autoPlay;
    public boolean isContinuePlay;
    public boolean publicState;
    public boolean isOnPopularRanking;
    public boolean isOnNewestRanking;
    public boolean isOnMyBeat;
    public boolean isSubmitted;
    public int ranking;
    public long lastUpdateTime;
    public boolean canEdit;

    /**
     * Prints every field as name=value in declaration order, with String fields as stored.
     */
    @Override
    public final String toString() {
        return "PlaylistEntity(playlistId=" + this.playlistId + ", playlistName=" + this.playlistName + ", playlistOwnerName=" + this.playlistOwnerName + ", playlistOwnerId=" + this.playlistOwnerId + ", playlistItemCount=" + this.playlistItemCount + ", playlistSubsCount=" + this.playlistSubsCount + ", commentCount=" + this.commentCount + ", playlistCover=" + this.playlistCover + ", isAlbum=" + this.isAlbum + ", displayName=" + this.displayName + ", ownerThumbnail=" + this.ownerThumbnail + ", playlistSource=" + this.playlistSource + ", isSeries=" + this.isSeries + ", autoPlay=" + this.autoPlay + ", isContinuePlay=" + this.isContinuePlay + ", publicState=" + this.publicState + ", isOnPopularRanking=" + this.isOnPopularRanking + ", isOnNewestRanking=" + this.isOnNewestRanking + ", isOnMyBeat=" + this.isOnMyBeat + ", isSubmitted=" + this.isSubmitted + ", ranking=" + this.ranking + ", lastUpdateTime=" + this.lastUpdateTime + ", canEdit=" + this.canEdit + ")";
    }
    /**
     * Mixes every field that equals compares, in the same order, with multiplier 31. String fields
     * go through UrlUtils.accumulateHash with the running result and 31; int fields are added, and
     * booleans add 1 or 0 before the next multiply. int arithmetic wraps silently on overflow, so
     * large or negative intermediate values are normal.
     */
    @Override
    public final int hashCode() {
        // Booleans contribute 1 or 0
        int result = this.playlistId.hashCode() * 31;
        // The seed passed here is playlistId.hashCode() * 31, which is why playlistId must be
        // non-null when hashCode runs.
        result = UrlUtils.accumulateHash(this.playlistName, result, 31);
        result = UrlUtils.accumulateHash(this.playlistOwnerName, result, 31);
        result = UrlUtils.accumulateHash(this.playlistOwnerId, result, 31);
        result = UrlUtils.accumulateHash(this.playlistItemCount, result, 31);
        result = UrlUtils.accumulateHash(this.playlistSubsCount, result, 31);
        result = UrlUtils.accumulateHash(this.commentCount, result, 31);
        result = UrlUtils.accumulateHash(this.playlistCover, result, 31);
        // Example: with a running result of 10, isAlbum true gives (10 + 1) * 31 = 341, and false
        // gives 10 * 31 = 310.
        result = (result + (this.isAlbum ? 1 : 0)) * 31;
        result = UrlUtils.accumulateHash(this.displayName, result, 31);
        // playlistSource is added to the value returned for ownerThumbnail, and the sum is
        // multiplied by 31, the same step used for each int field.
        result = (UrlUtils.accumulateHash(this.ownerThumbnail, result, 31) + this.playlistSource) * 31;
        result = (result + (this.isSeries ? 1 : 0)) * 31;
        result = (result + (this.autoPlay ? 1 : 0)) * 31;
        result = (result + (this.isContinuePlay ? 1 : 0)) * 31;
        result = (result + (this.publicState ? 1 : 0)) * 31;
        result = (result + (this.isOnPopularRanking ? 1 : 0)) * 31;
        result = (result + (this.isOnNewestRanking ? 1 : 0)) * 31;
        result = (result + (this.isOnMyBeat ? 1 : 0)) * 31;
        // isSubmitted and ranking are mixed in one expression: with a running result of 0,
        // isSubmitted true and ranking 5, it gives ((0 + 1) * 31 + 5) * 31 = 1116.
        result = ((result + (this.isSubmitted ? 1 : 0)) * 31 + this.ranking) * 31;
        long updateTime = this.lastUpdateTime;
        // The long is folded as updateTime ^ (updateTime >>> 32), since >>> binds tighter than ^,
        // and then cast to int; for 0x100000002 that is 0x100000003, which casts to 3. canEdit is
        // added last with no trailing multiply.
        return (result + (int) (updateTime ^ updateTime >>> 32)) * 31 + (this.canEdit ? 1 : 0);
    }

    /**
     * All the non-null checks run before the first assignment; primitive arguments have no checks,
     * and any int or long value is stored as given.
     */
    public PlaylistEntity(String playlistId, String playlistName, String playlistOwnerName, String playlistOwnerId, String playlistItemCount, String playlistSubsCount, String commentCount, String playlistCover, boolean isAlbum, String displayName, String ownerThumbnail, int playlistSource, boolean isSeries, boolean autoPlay, boolean isContinuePlay, boolean publicState, boolean isOnPopularRanking, boolean isOnNewestRanking, boolean isOnMyBeat, boolean isSubmitted, int ranking, long lastUpdateTime, boolean canEdit) {
        Preconditions2.requireNotNull(playlistId, "playlistId");
        Preconditions2.requireNotNull(playlistName, "playlistName");
        Preconditions2.requireNotNull(playlistOwnerName, "playlistOwnerName");
        Preconditions2.requireNotNull(playlistOwnerId, "playlistOwnerId");
        Preconditions2.requireNotNull(playlistItemCount, "playlistItemCount");
        Preconditions2.requireNotNull(playlistSubsCount, "playlistSubsCount");
        Preconditions2.requireNotNull(commentCount, "commentCount");
        Preconditions2.requireNotNull(playlistCover, "playlistCover");
        Preconditions2.requireNotNull(displayName, "displayName");
        Preconditions2.requireNotNull(ownerThumbnail, "ownerThumbnail");
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistOwnerName = playlistOwnerName;
        this.playlistOwnerId = playlistOwnerId;
        this.playlistItemCount = playlistItemCount;
        this.playlistSubsCount = playlistSubsCount;
        this.commentCount = commentCount;
        this.playlistCover = playlistCover;
        this.isAlbum = isAlbum;
        this.displayName = displayName;
        this.ownerThumbnail = ownerThumbnail;
        this.playlistSource = playlistSource;
        this.isSeries = isSeries;
        this.autoPlay = autoPlay;
        this.isContinuePlay = isContinuePlay;
        this.publicState = publicState;
        this.isOnPopularRanking = isOnPopularRanking;
        this.isOnNewestRanking = isOnNewestRanking;
        this.isOnMyBeat = isOnMyBeat;
        this.isSubmitted = isSubmitted;
        this.ranking = ranking;
        this.lastUpdateTime = lastUpdateTime;
        this.canEdit = canEdit;
    }

    /**
     * Delegates to the main constructor with an empty string for every String, 0 for
     * playlistSource, ranking and lastUpdateTime, and false for every flag. Default instances are
     * therefore all equal to one another.
     */
    public PlaylistEntity() {
        this("", "", "", "", "", "", "", "", false, "", "", 0, false, false, false, false, false, false, false, false, 0, 0L, false);
    }

    /**
     * Returns true for the same reference and false for null or any other type, since instanceof
     * is false for null. Otherwise fields are checked in declaration order and the first mismatch
     * returns false; Strings go through Preconditions2.areEqual and primitives through ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEntity)) {
            return false;
        }
        PlaylistEntity playlistEntity = (PlaylistEntity) obj;
        if (!Preconditions2.areEqual(this.playlistId, playlistEntity.playlistId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistName, playlistEntity.playlistName)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistOwnerName, playlistEntity.playlistOwnerName)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistOwnerId, playlistEntity.playlistOwnerId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistItemCount, playlistEntity.playlistItemCount)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistSubsCount, playlistEntity.playlistSubsCount)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.commentCount, playlistEntity.commentCount)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.playlistCover, playlistEntity.playlistCover)) {
            return false;
        }
        if (this.isAlbum != playlistEntity.isAlbum) {
            return false;
        }
        if (!Preconditions2.areEqual(this.displayName, playlistEntity.displayName)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.ownerThumbnail, playlistEntity.ownerThumbnail)) {
            return false;
        }
        if (this.playlistSource != playlistEntity.playlistSource) {
            return false;
        }
        if (this.isSeries != playlistEntity.isSeries) {
            return false;
        }
        if (this.autoPlay != playlistEntity.autoPlay) {
            return false;
        }
        if (this.isContinuePlay != playlistEntity.isContinuePlay) {
            return false;
        }
        if (this.publicState != playlistEntity.publicState) {
            return false;
        }
        if (this.isOnPopularRanking != playlistEntity.isOnPopularRanking) {
            return false;
        }
        if (this.isOnNewestRanking != playlistEntity.isOnNewestRanking) {
            return false;
        }
        if (this.isOnMyBeat != playlistEntity.isOnMyBeat) {
            return false;
        }
        if (this.isSubmitted != playlistEntity.isSubmitted) {
            return false;
        }
        if (this.ranking != playlistEntity.ranking) {
            return false;
        }
        if (this.lastUpdateTime != playlistEntity.lastUpdateTime) {
            return false;
        }
        // canEdit is the last field compared, so a match here means every field matched.
        if (this.canEdit == playlistEntity.canEdit) {
            return true;
        }
        return false;
    }
}
