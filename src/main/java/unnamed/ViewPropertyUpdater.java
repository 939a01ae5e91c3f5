/*
 * Applies each animation frame's value to a set of views. The dispatcher's kind picks one
 * property: 26 sets scale on both axes, 27 sets X translation, 28 sets Y translation, and any
 * other kind sets alpha. The animator must produce Float values, because every branch casts to
 * Float.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewPropertyUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedProperty property;
    public final View[] targets;

    /**
     * The dispatcher is stored in the field declared as AnimatedProperty. onAnimationUpdate casts
     * it back to read kind, so the field must hold a MultiTypeDispatcher.
     */
    public ViewPropertyUpdater(MultiTypeDispatcher property, View... targets) {
        super();
        this.property = property;
        this.targets = targets;
    }

    /**
     * Convenience factory that passes 28 to a new MultiTypeDispatcher and targets the given views.
     */
    public static ViewPropertyUpdater forViews(View... views) {
        return new ViewPropertyUpdater(new MultiTypeDispatcher(28), views);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View[] views = this.targets;
        int index = 0;

        // Each frame updates the views in array order. An empty array leaves the frame with no
        // effect.
        for(int count = views.length; index < count; ++index) {
            View view = views[index];
            switch(((MultiTypeDispatcher)this.property).kind) {
                case 26: {
                        Float animatedValue = (Float) animator.getAnimatedValue();
                        view.setScaleX(animatedValue.floatValue());
                        view.setScaleY(animatedValue.floatValue());
                        break;
                    }
                case 27:
                    view.setTranslationX(((Float)animator.getAnimatedValue()).floatValue());
                    break;
                case 28:
                    view.setTranslationY(((Float)animator.getAnimatedValue()).floatValue());
                    break;
                // Any kind not handled above, including values created elsewhere, falls through to
                // alpha.
                default:
                    view.setAlpha(((Float)animator.getAnimatedValue()).floatValue());
            }
        }

    }
}
