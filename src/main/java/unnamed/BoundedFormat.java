package unnamed;

import java.text.Format;

/**
 * Format with optional paired bounds. Either both bounds are set or both are null.
 */
public abstract class BoundedFormat extends Format {

  private static final long serialVersionUID = -4964390515840164416L;

  /** The lower bound, or null if no lower bound is set. */
  public ViewMode lower;

  /** The upper bound, or null if no upper bound is set. */
  public ViewMode upper;

  /**
   * Sets both bounds.
   *
   * @throws IllegalArgumentException If exactly one of the bounds is null.
   */
  public final void setBounds(ViewMode lower, ViewMode upper) {
    // Passes only when both bounds are null or both are set.
    if ((lower == null) != (upper == null)) {
      throw new IllegalArgumentException();
    }
    this.lower = lower;
    this.upper = upper;
  }

}
