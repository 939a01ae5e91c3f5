/*
 * Runs one of two actions when an animation ends, chosen by kind. Kind 0 sets the RevealView's
 * reveal radius to Float.MAX_VALUE through its RevealState; any other kind passes owner to
 * com.onesignal.i.a and then notifies the CompletionListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object callback;

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                RevealView revealView = (RevealView) this.callback;
                RevealState revealInfo = revealView.getRevealInfo();
                revealInfo.currentRadius = Float.MAX_VALUE;
                revealView.setRevealInfo(revealInfo);
                return;
            }
        }
        com.onesignal.i.a((com.onesignal.i) this.owner);
        CompletionListener completionListener = (CompletionListener) this.callback;
        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * What object and object2 hold depends on kind; for kinds other than 0 a null callback is
     * allowed.
     */
    public AnimationEndListener2(int n, Object object, Object object2) {
        this.kind = n;
        this.owner = object;
        this.callback = object2;
    }
}
