/*
 * Changes only the visibility of the search onboarding activity's drop-down view at the edges of
 * an animation and leaves the animation itself to the caller. Repeats are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import lanmevia.mb32.onboarding.SearchOnboardingActivity;

// Mode 0 shows the drop-down view when the animation starts; any other mode hides it when the animation ends.
public final class VisibilityAnimationListener implements Animation.AnimationListener{
    public final SearchOnboardingActivity activity;
    public final int mode;

    public VisibilityAnimationListener(SearchOnboardingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        switch (mode) {
            case 0: {
                // Making the view visible at the start lets an entrance animation be seen from its
                // first frame.
                this.activity.dropDownView.setVisibility(View.VISIBLE);
                return;
            }
        }
        return;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                // Hiding only at the end keeps the view on screen until an exit animation
                // finishes.
                this.activity.dropDownView.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
