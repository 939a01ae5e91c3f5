/*
 * Drives an animated hide of an ExtendedFloatingActionButton. startAnimation cancels any running
 * animator, stores the new one, makes the button visible and sets its w field to 1. onAnimationEnd
 * clears the stored animator, sets w to 0 and hides the button, unless a cancel arrived in
 * between. isVisibleOrShowing answers from the button's visibility together with w.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabVisibilityHelper extends ShowHideStrategy {
  public final ExtendedFloatingActionButton extendedFab;
  /**
   * Set by onAnimationCancel and cleared at start; while true, onAnimationEnd leaves visibility
   * unchanged.
   */
  public boolean hideCancelled;

  public ExtendedFabVisibilityHelper(ExtendedFloatingActionButton extendedFab, AnimatorHolder animatorHolder) {
    super(extendedFab, animatorHolder);
    this.extendedFab = extendedFab;
  }

  @Override
  public final void onAnimationStart() {
    super.onAnimationStart();
    // Clearing here stops a cancel from an earlier run from suppressing this run's hide.
    this.hideCancelled = false;
  }

  /**
   * A cancelled hide is marked, so onAnimationEnd leaves the button's visibility as it is.
   */
  @Override
  public final void onAnimationCancel() {
    this.hideCancelled = true;
  }

  @Override
  public final void onAnimationEnd() {
    // Dropping the stored animator leaves nothing for a later startAnimation to cancel.
    this.animatorHolder.animator = null;
    ExtendedFloatingActionButton fab = this.extendedFab;
    fab.w = 0;
    if (!this.hideCancelled) {
      // 8 is View.GONE.
      fab.setVisibility(8);
    }
  }

  @Override
  public final boolean isVisibleOrShowing() {
    int unused = ExtendedFloatingActionButton.L;
    ExtendedFloatingActionButton fab = this.extendedFab;
    // While visible (0), returns true only when w is 1; otherwise returns true unless w is 2.
    // Example: visible with w 0 gives false, and gone with w 0 gives true.
    return fab.getVisibility() == 0 ? fab.w == 1 : fab.w != 2;
  }

  @Override
  public final void startAnimation(Animator animator) {
    AnimatorHolder holder = this.animatorHolder;
    Animator current = (Animator)holder.animator;
    // Any running animator is cancelled before the new one is stored, and the flag is cleared
    // afterwards, so the new run starts clean.
    if (current != null) {
      current.cancel();
    }
    holder.animator = animator;
    this.hideCancelled = false;
    ExtendedFloatingActionButton fab = this.extendedFab;
    // 0 is View.VISIBLE.
    fab.setVisibility(0);
    fab.w = 1;
  }

  @Override
  public final void hideImmediately() {
    ExtendedFloatingActionButton fab = this.extendedFab;
    // Hides at once without an animator and without touching w or the flag.
    fab.setVisibility(8);
  }

  @Override
  public final int getMotionSpecId() {
    return AnimatorRes.mtrl_extended_fab_hide_motion_spec;
  }
}
