/*
 * Maps input linearly onto 0.4 to 1.0: input 0 gives 0.4, input 0.5 gives 0.7.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class DampedInterpolator extends BaseInterpolator {
    @Override
    public final float getInterpolation(float input, float output) {
        LinearInterpolator linear = InterpolationUtils.linearInterpolator;
        return input * 0.6f + 0.4f;
    }
}
