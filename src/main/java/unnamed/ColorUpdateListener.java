/*
 * Sets a view's background color on each animation frame, using the animator's current value as
 * the color.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

/** Applies the animated color as the background of {@code view}. */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final View view;

  public ColorUpdateListener(RelativeLayout target) {
    view = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be an Integer. Any other type fails this cast, and null fails on
    // unboxing.
    int color = (Integer) animation.getAnimatedValue();
    view.setBackgroundColor(color);
  }
}
