/*
 * Animates a TextView's scale between two scenes. Both capture hooks store the view's horizontal
 * scale under one shared key in the values map, and createAnimator reads the start and end entries
 * back. It builds a float animator from the start scale to the end scale and hands each frame to
 * TypedAnimatorUpdateListener with the end view. Non-text views and equal scales get no animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.HashMap;

public final class TextScaleTransition extends Transition{

    @Override // androidx.transition.Transition
    public final void d(TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            view = (TextView) view;
            // Only scaleX is recorded, stored as a boxed Float that createAnimator reads back.
            transitionValues.a.put("android:textscale:scale", (view.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final void h(TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            view = (TextView) view;
            transitionValues.a.put("android:textscale:scale", (view.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null || !(startValues.b instanceof TextView) || !(endValues.b instanceof TextView)) {
            return null;
        }
        HashMap hashMap = startValues.a;
        HashMap hashMap2 = endValues.a;
        float f = 1.0f;
        // A missing value counts as scale 1; for example, a missing start and an end of 1.5
        // animate from 1 to 1.5.
        float floatValue = hashMap.get("android:textscale:scale") != null ? (Float) hashMap.get("android:textscale:scale") : 1.0f;
        if (hashMap2.get("android:textscale:scale") != null) {
            f = (Float) hashMap2.get("android:textscale:scale");
        }
        // Returning null tells the transition framework there is nothing to animate for this view.
        if (floatValue == f) {
            return null;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, f);
        ofFloat.addUpdateListener(new TypedAnimatorUpdateListener(1, this, (TextView) endValues.b));
        return ofFloat;
    }
}
