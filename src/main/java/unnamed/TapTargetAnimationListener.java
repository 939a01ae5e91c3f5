/*
 * Updates a TapTargetView's fields from an animation fraction n. The phase fixed at construction
 * picks one of three formulas. Phase 2 forwards n to g0.b. Phase 1 and every other phase write
 * several fields, then call a() and invalidate the view. onAnimationStart starts i0 and sets d.
 */
package unnamed;

import android.graphics.Path;

import com.getkeepsafe.taptargetview.TapTargetView;

public final class TapTargetAnimationListener implements AnimationStartListener, AnimationUpdateListener
{
    public final int phase;
    public final TapTargetView target;
    
    @Override
    public final void onAnimationStart() {
        this.target.i0.start();
        this.target.d = true;
    }
    
    @Override
    public final void onAnimationUpdate(final float n) {
        final int phase = this.phase;
        final TapTargetView target = this.target;
        switch (phase) {
            case 2: {
                target.g0.b(n);
                break;
            }
            // For n below 0.5, n2 stays 0 while n3 rises from 0 to 1. From 0.5 on, n2 rises from 0
            // to 1 while n3 falls back to 0. For example, n = 0.75 gives n2 = 0.5, R = 1.5 * g, S
            // = (int) 127.5 = 127, n3 = 0.5 and T = g + 0.5 * h.
            case 1: {
                float n2;
                if (n < 0.5f) {
                    n2 = 0.0f;
                }
                else {
                    n2 = (n - 0.5f) / 0.5f;
                }
                target.R = (1.0f + n2) * target.g;
                target.S = (int)((1.0f - n2) * 255.0f);
                float n3;
                if (n < 0.5f) {
                    n3 = n / 0.5f;
                }
                else {
                    n3 = (1.0f - n) / 0.5f;
                }
                target.T = target.g + target.h * n3;
                if (target.N != target.O) {
                    target.N = target.O;
                }
                target.a();
                target.invalidate(target.K);
                break;
            }
            default: {
                // min reaches 1 at half the animation. For example, n = 0.25 gives min = 0.5, N =
                // 1.1 * O and Q = (int) (0.5 * 0.96 * 255) = 122.
                final float min = Math.min(1.0f, n * 2.0f);
                target.N = target.O * (1.0f + 0.2f * min);
                target.q.getClass();
                target.Q = (int)((1.0f - min) * 0.96f * 255.0f);
                // The Path M is rebuilt as one clockwise circle of radius N, centred on the first
                // two entries of P.
                target.M.reset();
                final int[] p2 = target.P;
                target.M.addCircle((float)p2[0], (float)p2[1], target.N, Path.Direction.CW);
                target.T = target.g * (1.0f - n);
                target.U = (int)((1.0f - n) * 255.0f);
                target.R = target.g * (n + 1.0f);
                target.S = (int)(target.S * (1.0f - n));
                target.V = (int)((1.0f - min) * 255.0f);
                target.a();
                target.invalidate(target.K);
                break;
            }
        }
    }
    
    public TapTargetAnimationListener(final TapTargetView target, final int phase) {
        this.phase = phase;
        this.target = target;
    }
}
