/*
 * Applies each frame of a ValueAnimator to the delegate's view, as a uniform X and Y scale in mode
 * 0 or as opacity in any other mode.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleFadeDelegate target;
    public final int mode;

    public AnimationUpdateListener(ScaleFadeDelegate delegate, int mode) {
        this.mode = mode;

        this.target = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value is cast to Float, so the animator must produce Float values (for
        // example from ValueAnimator.ofFloat), or each frame throws ClassCastException.
        switch (this.mode) {
            case 0:
                this.target.getClass();
                this.target.view.setScaleX((Float) animator.getAnimatedValue());
                this.target.view.setScaleY((Float) animator.getAnimatedValue());
                break;
            default:
                this.target.getClass();
                this.target.view.setAlpha((Float) animator.getAnimatedValue());
                break;
        }

    }
}
