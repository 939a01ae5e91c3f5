/*
 * On each animation frame, turns the animator's current value into two alpha levels, applies the
 * first to one view and the second to the other, and skips either view that is null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class AlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
   public final View firstView;
   public final float[] alphaValues;
   public final View secondView;

   public AlphaFadeListener(ActionMenuView firstView, ActionMenuView secondView) {
      this.firstView = firstView;
      this.secondView = secondView;
      this.alphaValues = new float[2];
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      Object animValue = animator.getAnimatedValue();
      // The cast needs Float animated values, and the two-slot array is refilled in place on each
      // frame instead of being allocated.
      float progress = ((Float)animValue).floatValue();
      float[] values = this.alphaValues;
      GeneralUtils.splitWeights(values, progress);
      View view = this.firstView;
      if (view != null) {
         view.setAlpha(values[0]);
      }

      view = this.secondView;
      if (view != null) {
         view.setAlpha(values[1]);
      }
   }
}
