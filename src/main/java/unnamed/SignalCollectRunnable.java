/*
 * Defers a call to AdLoader.a for kind 0, or AdLoader.b for any other kind, passing the callback
 * and data captured at construction. Nothing happens until run() is called, on whatever thread
 * runs it.
 */
package unnamed;

import com.elvovia.ad.AdLoader;

public final class SignalCollectRunnable implements Runnable {
  /**
   * Only 0 is tested; every other value takes the default branch.
   */
  public final int kind;
  public final AdLoader.CollectSignalCallback callback;
  public final com.elvovia.ad.internal.util.f data;

  public SignalCollectRunnable(AdLoader.CollectSignalCallback callback, com.elvovia.ad.internal.util.f data, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.data = data;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    com.elvovia.ad.internal.util.f data = this.data;
    AdLoader.CollectSignalCallback callback = this.callback;
    switch(kind) {
      case 0:
        AdLoader.a(callback, data);
        return;
      default:
        AdLoader.b(callback, data);
        return;
    }
  }
}
