/*
 * Offers one static hook for each ExoPlayer Player.Listener callback. Each hook takes the listener
 * followed by that event's arguments. Every body is empty, so calling any hook has no effect. Two
 * names are overloaded: notifyCues accepts either a CueGroup or a plain cue list, and
 * notifyPositionDiscontinuity accepts either a reason alone or old and new positions plus a
 * reason.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public abstract class PlayerEventDispatcher {
    /**
     * repeatMode carries one of Player's REPEAT_MODE values: off, one or all.
     */
    public static void notifyRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    /**
     * The seek increments here and in the next hook are in milliseconds.
     */
    public static void notifySeekBackIncrementChanged(Player.Listener listener, long increment) {
    }

    public static void notifySeekForwardIncrementChanged(Player.Listener listener, long increment) {
    }

    public static void notifySeekProcessed(Player.Listener listener) {
    }

    public static void notifyShuffleModeEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    public static void notifySkipSilenceEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    /**
     * The width and height are the output surface size in pixels.
     */
    public static void notifySurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    /**
     * The reason carries a Player TIMELINE_CHANGE_REASON value, such as a playlist change or a
     * source update.
     */
    public static void notifyTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void notifyTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters parameters) {
    }

    public static void notifyTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void notifyVideoSizeChanged(Player.Listener listener, VideoSize size) {
    }

    /**
     * The player volume is a float gain, where 0 is silent and 1 is unchanged.
     */
    public static void notifyVolumeChanged(Player.Listener listener, float volume) {
    }

    public static void notifyAudioAttributesChanged(Player.Listener listener, AudioAttributes attributes) {
    }

    public static void notifyAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void notifyAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    public static void notifyCues(Player.Listener listener, CueGroup group) {
    }

    public static void notifyCues(Player.Listener listener, List cues) {
    }

    public static void notifyDeviceInfoChanged(Player.Listener listener, DeviceInfo info) {
    }

    /**
     * The device volume comes paired with the muted flag, so both are reported together.
     */
    public static void notifyDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * The events argument gathers the event flags raised together in one player iteration.
     */
    public static void notifyEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void notifyIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void notifyIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void notifyLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void notifyMaxSeekToPreviousPositionChanged(Player.Listener listener, long positionMs) {
    }

    /**
     * ExoPlayer allows a null item here; the reason carries a MEDIA_ITEM_TRANSITION_REASON value.
     */
    public static void notifyMediaItemTransition(Player.Listener listener, MediaItem item, int reason) {
    }

    public static void notifyMediaMetadataChanged(Player.Listener listener, MediaMetadata metadata) {
    }

    public static void notifyMetadata(Player.Listener listener, Metadata metadata) {
    }

    /**
     * The reason carries a PLAY_WHEN_READY_CHANGE_REASON value, such as a user request or audio
     * focus loss.
     */
    public static void notifyPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void notifyPlaybackParametersChanged(Player.Listener listener, PlaybackParameters parameters) {
    }

    /**
     * The state carries one of Player's STATE values: idle, buffering, ready or ended.
     */
    public static void notifyPlaybackStateChanged(Player.Listener listener, int state) {
    }

    public static void notifyPlaybackSuppressionReasonChanged(Player.Listener listener, int reason) {
    }

    public static void notifyPlayerError(Player.Listener listener, PlaybackException error) {
    }

    /**
     * ExoPlayer passes null here when a previous error is cleared.
     */
    public static void notifyPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    public static void notifyPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int state) {
    }

    public static void notifyPlaylistMetadataChanged(Player.Listener listener, MediaMetadata metadata) {
    }

    public static void notifyPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    /**
     * Unlike the reason-only overload, this one receives the positions before and after the jump.
     */
    public static void notifyPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void notifyRenderedFirstFrame(Player.Listener listener) {
    }
}
