/*
 * Adapts an ExoPlayer-backed wrapper to the MoviePlayer interface by turning calls into runnables
 * posted to a main-thread handler. The host calls start, pause, prepare, reset, release and
 * setSoundEnabled, and the player events onPlayerReady, onPlayerBuffering, onPlayerEnded, the
 * position events and both onError overloads all post rather than act inline. The handle* methods
 * do the actual work. The lifecycle ones replace the current ExoPlayerWrapper with the one its
 * transition returns. The event ones forward positions to the listener, which must be a
 * ViewEventHandler, or to the AdFacade that owns it.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.elvovia.ad.AdFacade;
import com.elvovia.ad.internal.AdEventCallback;
import com.elvovia.ad.internal.movie.MovieEventListener;
import com.elvovia.ad.internal.movie.MoviePlayer;
import com.elvovia.ad.internal.view.ViewEventHandler;

import unnamed.ControllerActionRunnable;
import unnamed.ControllerIndexedRunnable;
import unnamed.FlagActionRunnable;
import unnamed.MovieTask;
import unnamed.MultiActionRunnable;

public final class ExoPlayerController implements MoviePlayer, ExoPlayerControl, ExoPlayerEvents {
  /**
   * Bound to the main looper, so everything posted here runs on the main thread one task at a
   * time, in the order posted.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * The current state object: each transition called on it returns the wrapper to use next, which
   * is stored back here, so a reference held across a transition can go stale.
   */
  public ExoPlayerWrapper player;
  public final MovieEventListener listener;

  /**
   * Unlike the two-argument overload, this one lets the wrapper react to the error and keeps
   * whatever wrapper it returns.
   */
  public final void handleError(AdEventCallback adEventCallback) {
    this.player = player.onError(adEventCallback);
  }

  @Override
  public final void setSoundEnabled(boolean enabled) {
    this.mainHandler.post(new FlagActionRunnable(3, this, enabled));
  }

  /**
   * The position is ignored; only the callback reaches the listener, and the cast throws if the
   * listener is not a ViewEventHandler.
   */
  public final void handleError(int msec, AdEventCallback adEventCallback) {
    ((ViewEventHandler) this.listener).onError(adEventCallback);
  }

  public final void handlePlaybackPaused(int msec) {
    ((ViewEventHandler) this.listener).onPlaybackPaused(msec);
  }

  public final void handleSoundEnabled(boolean enabled) {
    this.player.setSoundEnabled(enabled);
  }

  @Override
  public final int getCurrentPositionMs() {
    // Not posted: this reads the wrapper directly on whatever thread calls it.
    return this.player.getCurrentPositionMs();
  }

  public final void handlePlayerBuffering() {
    this.player = this.player.onPlayerBuffering();
  }

  public final void handleStart() {
    this.player = this.player.start();
  }

  public final void handleReset() {
    this.player = this.player.reset();
  }

  public final void handlePlayerReady() {
    this.player = this.player.onPlayerReady();
  }

  public final void handleRelease() {
    this.player = this.player.release();
  }

  public final void handlePlayerEnded() {
    this.player = this.player.onPlayerEnded();
  }

  public final void handlePause() {
    this.player = this.player.pause();
  }

  public final void handlePrepare() {
    this.player = this.player.prepare();
  }

  public final void onError(int msec, AdEventCallback adEventCallback) {
    this.mainHandler.post(new androidx.media3.common.util.b(this, msec, adEventCallback, 5));
  }

  public final void handlePlaybackStarted(int msec) {
    ((ViewEventHandler) this.listener).onPlaybackStarted(msec);
  }

  public final void onError(AdEventCallback adEventCallback) {
    this.mainHandler.post(new MultiActionRunnable(27, this, adEventCallback));
  }

  /**
   * Rendering start and stop go to the listener through MovieTask without touching the wrapper.
   */
  public final void onRenderingStopped() {
    this.mainHandler.post(new MovieTask(this.listener, 0));
  }

  public final void handleProgress(int msec) {
    // Assumes the listener's owner is an AdFacade; progress is reported against that facade's ad
    // context.
    AdFacade adFacade = (AdFacade) ((ViewEventHandler) this.listener).owner;
    adFacade.reporter.reportProgress(msec, adFacade.adContext);
  }

  public final void handleStalled(int msec) {
    ((ViewEventHandler) this.listener).onStalled(msec);
  }

  public final void handlePlaybackCompleted(int msec) {
    AdFacade adFacade = (AdFacade) ((ViewEventHandler) this.listener).owner;
    // The facade's timer is cancelled before completion is reported, so no timer work follows the
    // completion report.
    adFacade.timer.cancel();
    adFacade.reporter.reportCompletion(msec, adFacade.adContext);
  }

  public final void onPlaybackPaused(int msec) {
    // The position is captured when the event arrives and delivered later, when the main thread
    // runs the task.
    this.mainHandler.post(new ControllerIndexedRunnable(this, msec, 1));
  }

  public final void onProgress(int msec) {
    this.mainHandler.post(new ControllerIndexedRunnable(this, msec, 2));
  }

  public final void onPlaybackStarted(int msec) {
    this.mainHandler.post(new ControllerIndexedRunnable(this, msec, 0));
  }

  public final void onStalled(int msec) {
    this.mainHandler.post(new ControllerIndexedRunnable(this, msec, 3));
  }

  public final void onPlaybackCompleted(int msec) {
    this.mainHandler.post(new ControllerIndexedRunnable(this, msec, 4));
  }

  public ExoPlayerController(ExoPlayerResourceBuilder builder, MovieEventListener listener) {
    // The listener is set before the wrapper is created so it is in place once player events start
    // arriving.
    this.listener = listener;
    // The callback must be registered before the builder can build the player.
    builder.setCallback(this);
    this.player = new ExoPlayerWrapperImpl(builder, this, 0, true);
  }

  @Override
  public final void start() {
    this.mainHandler.post(new ControllerActionRunnable(this, 1));
  }

  @Override
  public final void pause() {
    this.mainHandler.post(new ControllerActionRunnable(this, 6));
  }

  @Override
  public final void prepare() {
    this.mainHandler.post(new ControllerActionRunnable(this, 7));
  }

  @Override
  public final void reset() {
    this.mainHandler.post(new ControllerActionRunnable(this, 2));
  }

  public final void onPlayerBuffering() {
    this.mainHandler.post(new ControllerActionRunnable(this, 0));
  }

  public final void onPlayerEnded() {
    this.mainHandler.post(new ControllerActionRunnable(this, 5));
  }

  @Override
  public final void release() {
    // Release is posted like the rest, so requests already queued still run before it.
    this.mainHandler.post(new ControllerActionRunnable(this, 4));
  }

  public final void onPlayerReady() {
    this.mainHandler.post(new ControllerActionRunnable(this, 3));
  }

  public final void onRenderingStarted() {
    this.mainHandler.post(new MovieTask(this.listener, 1));
  }
}
