/*
 * Static player event callbacks that each take the event listener as the first argument and return
 * at once without reading any argument. Because every method is empty, calling one has no effect
 * on the listener, the player or any state, so each event type is simply ignored.
 */
package unnamed;

import java.util.List;

/**
 * Abstract and holding only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class EmptyPlayerEventListeners {

  public static void onRenderedFirstFrame(com.applovin.impl.qh.e eventListener) {
    // Do nothing.
  }

  public static void onVolumeChanged(com.applovin.impl.qh.e eventListener, float volume) {
    // Do nothing.
  }

  public static void onPlaybackStateChanged(com.applovin.impl.qh.e eventListener, int state) {
    // Do nothing.
  }

  public static void onSurfaceSizeChanged(
      com.applovin.impl.qh.e eventListener, int width, int height) {
    // Do nothing.
  }

  public static void onMetadata(com.applovin.impl.qh.e eventListener, com.applovin.impl.bf metadata) {
    // Do nothing.
  }

  public static void onTimelineChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.fo timeline, int reason) {
    // Do nothing.
  }

  /**
   * The error object is neither logged nor rethrown, so a player error passed here has no visible
   * result.
   */
  public static void onPlayerError(com.applovin.impl.qh.e eventListener, com.applovin.impl.nh error) {
    // Do nothing.
  }

  public static void onTrackSelectionParametersChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.ph parameters) {
    // Do nothing.
  }

  public static void onLoadCompleted(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.po po, com.applovin.impl.to to) {
    // Do nothing.
  }

  public static void onAvailableCommandsChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.qh.b commands) {
    // Do nothing.
  }

  /**
   * Both positions and the reason are dropped, and no position is stored or compared.
   */
  public static void onPositionDiscontinuity(
      com.applovin.impl.qh.e eventListener,
      com.applovin.impl.qh.f oldPosition,
      com.applovin.impl.qh.f newPosition,
      int reason) {
    // Do nothing.
  }

  /**
   * The player and the event set arrive together but are ignored like the single events.
   */
  public static void onEvents(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.qh player, com.applovin.impl.qh.d events) {
    // Do nothing.
  }

  public static void onDeviceInfoChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.r6 deviceInfo) {
    // Do nothing.
  }

  public static void onMediaItemTransition(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.td mediaItem, int reason) {
    // Do nothing.
  }

  public static void onPlaybackParametersChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.vd parameters) {
    // Do nothing.
  }

  public static void onTracksChanged(com.applovin.impl.qh.e eventListener, com.applovin.impl.xq tracks) {
    // Do nothing.
  }

  /**
   * The raw List is never read, so its element type is never checked.
   */
  public static void onCues(com.applovin.impl.qh.e eventListener, List cues) {
    // Do nothing.
  }

  public static void onLoadingChanged(com.applovin.impl.qh.e eventListener, boolean loading) {
    // Do nothing.
  }

  public static void onPlayWhenReadyChanged(
      com.applovin.impl.qh.e eventListener, boolean playWhenReady, int reason) {
    // Do nothing.
  }

  public static void onRepeatModeChanged(com.applovin.impl.qh.e eventListener, int repeatMode) {
    // Do nothing.
  }

  public static void onDeviceVolumeChanged(
      com.applovin.impl.qh.e eventListener, int volume, boolean muted) {
    // Do nothing.
  }

  /**
   * The changed error is dropped in the same way as in onPlayerError.
   */
  public static void onPlayerErrorChanged(
      com.applovin.impl.qh.e eventListener, com.applovin.impl.nh error) {
    // Do nothing.
  }

  public static void onIsLoadingChanged(com.applovin.impl.qh.e eventListener, boolean isLoading) {
    // Do nothing.
  }

  public static void onPlaybackSuppressionReasonChanged(
      com.applovin.impl.qh.e eventListener, int reason) {
    // Do nothing.
  }

  public static void onIsPlayingChanged(com.applovin.impl.qh.e eventListener, boolean isPlaying) {
    // Do nothing.
  }

  public static void onShuffleModeEnabledChanged(
      com.applovin.impl.qh.e eventListener, boolean enabled) {
    // Do nothing.
  }
}
