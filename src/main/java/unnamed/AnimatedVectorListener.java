/*
 * Relays animator start and end events to the animation callbacks registered on a DrawListener,
 * and kind chooses which event it relays. Kind 0 relays only starts. Kind 1 first calls
 * DrawListener.onAnimatorEnded and then relays ends. Every other case only calls the adapter's
 * default handler. Callbacks are skipped when the target's list is null or its callbacksPaused
 * flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public final class AnimatedVectorListener extends AnimatorListenerAdapter {
   /**
    * 0 relays onAnimationStart and 1 relays onAnimationEnd; any other value relays neither event.
    */
   public final int kind;
   public final DrawListener drawable;

   public AnimatedVectorListener(DrawListener drawable, int kind) {
      this.kind = kind;
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.kind) {
         case 1:
            super.onAnimationEnd(animator);
            DrawListener target = this.drawable;
            // This runs before the callbacks are told, so the target's own end handling is done
            // before any callback sees the end.
            DrawListener.onAnimatorEnded(target);
            ArrayList callbacks = target.animationCallbacks;
            if (callbacks != null && !target.callbacksPaused) {
               for (Animatable2Compat.AnimationCallback callback : (ArrayList<Animatable2Compat.AnimationCallback>) callbacks) {
                  callback.onAnimationEnd(target);
               }
            }
            break;
         default:
            super.onAnimationEnd(animator);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.kind) {
         case 0:
            super.onAnimationStart(animator);
            DrawListener target = this.drawable;
            ArrayList callbacks = target.animationCallbacks;
            if (callbacks != null && !target.callbacksPaused) {
               for (Animatable2Compat.AnimationCallback callback : (ArrayList<Animatable2Compat.AnimationCallback>) callbacks) {
                  callback.onAnimationStart(target);
               }
            }
            break;
         default:
            super.onAnimationStart(animator);
      }
   }
}
