/*
 * Animator listener whose mode is set by the constructor used. Mode 0 sets a ClipLayoutHolder's
 * reveal progress to its start value when the animation starts and to its end value when it ends,
 * with reveal choosing the direction. Mode 1 restarts the animation each time it ends until it is
 * cancelled, reusing reveal as the cancelled flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final Object target;
	public final int mode;

    /**
     * Mode 0: true goes from 0 to 1 and false from 1 to 0. Mode 1: cancel sets it to true, and
     * each start resets it to false.
     */
    public boolean reveal;

    public RevealAnimatorListener(ClipLayoutHolder holder, boolean reveal) {
        this.mode = 0;
        this.target = holder;
        this.reveal = reveal;
    }

    public RevealAnimatorListener(WidgetTutorialDialog frag) {
        this.mode = 1;
        this.target = frag;
    }

	@Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                // Applied at start so the first frame already shows the start state: 0 when
                // revealing, 1 when hiding.
                ClipLayoutHolder.applyRevealProgress((ClipLayoutHolder)target, reveal ? 0.0f : 1.0f);
                break;
            case 1:
                reveal = false;
                break;
        }
	}

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                ClipLayoutHolder holder = (ClipLayoutHolder)target;
                ClipLayoutHolder.applyRevealProgress(holder, reveal ? 1.0f : 0.0f);
                if (reveal) {
                    ClippableRoundedCornerLayout layout = holder.clipLayout;
                    // After a full reveal, the layout's b is cleared and the layout is redrawn;
                    // when hiding, b is left as it was.
                    layout.b = null;
                    layout.invalidate();
                }
                break;
            case 1:
                // Loops the animation until it gets cancelled.
                if (!reveal) {
                    animation.start();
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationCancel(animation);
                break;
            case 1:
                // Android calls onAnimationEnd right after onAnimationCancel, so setting this here
                // stops the restart there.
                reveal = true;
                break;
        }
    }
}
