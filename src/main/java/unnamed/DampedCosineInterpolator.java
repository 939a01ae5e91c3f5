/*
 * Interpolator that starts at 0 and settles toward 1 by a cosine wave whose swing decays
 * exponentially, so it can briefly pass above 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator
{
    public double decayTime = 1.0d;

    public double frequency = 10.0d;

    public DampedCosineInterpolator()
    {
        // The constructor replaces the field defaults of 1.0 and 10.0 with 0.1 and 8.0.
        decayTime = 0.1d;
        frequency = 8.0d;
    }

    @Override
    public final float getInterpolation(float f)
    {
        // Computes 1 - e^(-f / decayTime) * cos(f * frequency); f = 0.1 gives 1 - 0.368 * 0.697 ≈
        // 0.744, and f = 0.4 gives about 1.018.
        double d = Math.pow(2.718281828459045d, (-f) / decayTime) * -1.0d;
        double d2 = frequency;
        return (float)((Math.cos(f * d2) * d) + 1.0d);
    }
}
