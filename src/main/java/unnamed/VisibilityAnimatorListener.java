/*
 * Toggles a view's visibility around an animation. An appearing listener makes the view visible
 * when the animation starts; a disappearing one hides it when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean appearing;
    public final View target;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        // Showing the view at the start lets the animation be seen from its first frame, and
        // hiding it only at the end keeps the view on screen while the animation plays out.
        if (this.appearing) {
            this.target.setVisibility(View.VISIBLE);
        }
    }

    public VisibilityAnimatorListener(boolean appearing, View view) {
        this.appearing = appearing;
        this.target = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        if (this.appearing) {
            return;
        }
        // INVISIBLE keeps the hidden view's layout space, unlike GONE.
        this.target.setVisibility(View.INVISIBLE);
    }
}
