package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    public final FloatEvaluator evaluator = new FloatEvaluator();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        Float f2 = (Float) startValue;
        Float f3 = (Float) endValue;
        float floatValue = ((Number) this.evaluator.evaluate(f, f2, f3)).floatValue();
        return floatValue < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(floatValue);
    }
}
