/*
 * When the owner's animator ends, it cancels the owner's animation and then, if a callback is set,
 * passes the owner's drawable to that callback's a method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class LinearIndeterminateEndListener extends AnimatorListenerAdapter {
   public final LinearIndeterminateAnimator owner;

   public LinearIndeterminateEndListener(LinearIndeterminateAnimator owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      LinearIndeterminateAnimator owner = this.owner;
      owner.cancelAnimation();
      Animatable2Compat.AnimationCallback callback = owner.animationCallback;
      // The callback is optional; with none set, the end only cancels the animation.
      if (callback != null) {
         callback.a(owner.drawable);
      }
   }
}
