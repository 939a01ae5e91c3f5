/*
 * Animates a shadow size on the holder's ShadowDrawable. On the first update of a run it records
 * the current shadow size as the start and picks an end elevation from the ElevationAnimator
 * subtype's type. Each frame's size is then set by linear interpolation truncated to an int. At
 * the end it applies the end value and clears initialized, so the next run captures fresh values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class ValueAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public boolean initialized;
    public float startValue;
    public float endValue;
    public final FloatingActionButtonImpl holder;

    public ValueAnimatorListener(FabLollipopImpl impl) {
        this.holder = impl;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The end value is truncated to a whole number, for example 6.8 becomes 6, which matches
        // the per-frame truncation.
        float value = (int)endValue;
        ShadowDrawable shadow = this.holder.shadow;
        if (shadow != null) {
            shadow.setShadowSize(value);
        }
        initialized = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float view;
        if (!initialized) {
            view = 0.0F;
            ShadowDrawable target = this.holder.shadow;
            if(target == null){
                // With no shadow, the start is 0.
                startValue = 0;
            }else{
                startValue = target.state.size;
            }

            // This cast requires every concrete subclass to be an ElevationAnimator.
            ElevationAnimator animator = (ElevationAnimator) this;
            FloatingActionButtonImpl impl = animator.impl;
            // Type 0 targets zero, 1 elevation plus translationZ, 2 elevation plus
            // pressedTranslationZ, and any other type plain elevation.
            switch (animator.type) {
                case 0:
                    view = 0.0F;
                    break;
                case 1:
                    view = impl.elevation + impl.translationZ;
                    break;
                case 2:
                    view = impl.elevation + impl.pressedTranslationZ;
                    break;
                default:
                    view = impl.elevation;
            }

            endValue = view;
            initialized = true;
        }

        view = startValue;
        float end = endValue;
        // Example: start 2, end 8 and fraction 0.4 give 0.4 × 6 + 2 = 4.4, truncated to 4.
        float size = (int)(animation.getAnimatedFraction() * (end - view) + view);
        ShadowDrawable target = this.holder.shadow;
        if (target != null) {
            target.setShadowSize(size);
        }
    }
}
