/*
 * Interpolates between two Float values and snaps any result below 0.1 to exactly 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator evaluator = new FloatEvaluator();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        float value = this.evaluator.evaluate(fraction, start, end).floatValue();
        // Negative results snap to 0 too; e.g. from 0 to 1 at fraction 0.05 the raw 0.05 becomes
        // 0.
        return value < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(value);
    }
}
