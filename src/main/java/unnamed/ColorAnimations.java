/*
 * Collects color transitions, each pairing a color array with its animator. Every added animator
 * is given the one shared repeat listener, which is built with this object and kind 3, so all
 * transitions report back to the same place.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class ColorAnimations {
    public final ArrayList animations = new ArrayList();
    public ValueAnimator currentAnimator = null;
    public final IndicatorRepeatListener listener = new IndicatorRepeatListener(this, 3);

    public final void addAnimation(int[] colors, ValueAnimator animator) {
        Uninitialized arrayColorTransition = new Uninitialized(colors, animator);
        animator.addListener(this.listener);
        this.animations.add(arrayColorTransition);
    }
}
