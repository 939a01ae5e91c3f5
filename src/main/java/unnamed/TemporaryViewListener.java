package unnamed;

import android.view.View;
import android.view.animation.Animation;

import lanmevia.mb32.info.PopInfoView;

/**
 * Hide listener set by PopInfoView.showTemporarily: when a hide ends, the temporary view is taken
 * off the overlay, then the usual hide handling runs.
 */
public final class TemporaryViewListener implements Animation.AnimationListener {
    public final PopInfoView popInfoView;
    public final View view;
    public final int mode;

    public TemporaryViewListener(PopInfoView popInfoView, View view, int mode) {
        this.popInfoView = popInfoView;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        PopInfoView popInfoView = this.popInfoView;
        popInfoView.removeView(this.view);
        if (popInfoView.currentView == this.view) {
            popInfoView.currentView = null;
        }
        popInfoView.onHideEnd();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
