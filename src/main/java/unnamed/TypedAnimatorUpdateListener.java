/*
 * Applies each ValueAnimator frame to a target chosen by kind. Kind 0 passes the animated Float to
 * a FloatValueTarget, and kind 1 sets a TextView's horizontal and vertical scale to the same
 * value. Any other kind only invalidates a View so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class TypedAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public TypedAnimatorUpdateListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                FloatValueTarget view = (FloatValueTarget) target;
                // Kinds 0 and 1 cast the animated value, so the animator must produce Float
                // values.
                Float alpha = (Float) animator.getAnimatedValue();
                view.setValue(alpha);
                return;
            }
            case 1: {
                float scale = (Float) animator.getAnimatedValue();
                TextView view = (TextView) target;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
            default: {
                View rootView = (View) target;
                rootView.invalidate();
                return;
            }
        }
    }
}
