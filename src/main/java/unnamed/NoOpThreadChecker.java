package unnamed;

import androidx.test.internal.platform.ThreadChecker;

/**
 * A {@link ThreadChecker}  which does nothing.
 */
public final class NoOpThreadChecker implements ThreadChecker {
  /**
   * Never checks anything and never throws, whatever thread calls it.
   */
  @Override
  public void a() {
    // Do nothing.
  }
}
