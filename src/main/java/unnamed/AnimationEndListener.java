/*
 * Bridges an Animator's end to a compat animated drawable: when the animator finishes, the
 * drawable is stopped first, and only then is its registered AnimationCallback, if any, handed the
 * vector drawable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedDrawableCompat drawable;

    public AnimationEndListener(AnimatedDrawableCompat drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimatedDrawableCompat drawable = this.drawable;
        drawable.stopAnimation();
        Animatable2Compat.AnimationCallback animationCallback = drawable.animationCallback;
        // The callback is optional; with none set, the drawable is only stopped.
        if (animationCallback != null) {
            animationCallback.a(drawable.vectorDrawable);
        }
    }
}
