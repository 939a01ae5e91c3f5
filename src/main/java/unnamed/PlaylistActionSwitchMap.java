/*
 * Maps every PlaylistAction constant's ordinal to a fixed case number from 1 to 15, so a switch
 * can branch on a stable int. Each assignment is independent, and a constant that is missing or
 * not listed keeps slot value 0, which matches no case.
 */
package unnamed;

// Ordinal lookup table for switches over PlaylistAction.
public abstract class PlaylistActionSwitchMap {
    /**
     * Sized from values().length when the class initializes, so every current ordinal has a slot,
     * even for constants not assigned below.
     */
    public static final int[] $SwitchMap$unnamed$PlaylistAction = new int[PlaylistAction.values().length];

    static {
        // Each write sits in its own try block, so a NoSuchFieldError for one missing constant
        // leaves only that slot at 0 and the rest still filled.
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.CREATE_PLAYLIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.SUBSCRIBE_PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.UPDATE_PLAYLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers do not depend on ordinals. If FOLLOW were ordinal 0, slot 0 would still
            // hold 4.
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.FOLLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.ENROLL_LEADERBOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.VOTE_LEADERBOARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.LIKE_MUSIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.COMMENT_PLAYLIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.SHARE_PLAYLIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.SHARE_MUSIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.SHARE_PODCAST_EPISODE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            // PODCAST_EPISODE gets case 12, separate from SHARE_PODCAST_EPISODE's 11, so a switch
            // can treat the two differently.
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.PODCAST_EPISODE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.REGULAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.SUBSCRIBE_PODCAST.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            // INVALID takes the last case, 15, rather than 0, so a switch can tell it apart from
            // an unmapped constant.
            $SwitchMap$unnamed$PlaylistAction[PlaylistAction.INVALID.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
    }
}
