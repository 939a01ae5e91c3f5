/*
 * Each get() call returns the result of ExoPlayer.Builder.h for kind 0, or ExoPlayer.Builder.p for
 * any other kind, applied to the stored track selector.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class PlayerBuilderSupplier implements ObjectSupplier {
  // Selects which builder factory receives the selector.
  public final int kind;
  public final TrackSelector selector;

  public PlayerBuilderSupplier(TrackSelector selector, int kind) {
    this.kind = kind;
    this.selector = selector;
  }

  @Override
  public final Object get() {
    // A fresh call is made on every get(); nothing is cached.
    switch (kind) {
      case 0:
        return ExoPlayer.Builder.h(selector);
      default:
        return ExoPlayer.Builder.p(selector);
    }
  }
}
