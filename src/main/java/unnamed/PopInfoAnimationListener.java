package unnamed;

import android.view.animation.Animation;

import lanmevia.mb32.info.PopInfoView;

/**
 * Listener of PopInfoView's show (mode 0) and hide (mode 1) animations. Only the end of a hide does
 * work: the hidden views leave the overlay and the next stacked info is shown.
 */
public final class PopInfoAnimationListener implements Animation.AnimationListener {
    public final PopInfoView view;
    public final int mode;

    public PopInfoAnimationListener(PopInfoView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.mode == 1) {
            this.view.onHideEnd();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
