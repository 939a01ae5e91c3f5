package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Animations of the app's own toast: after the fade-in the text starts its fade-out; after the
 * fade-out the toast view leaves the window (its tag tells whether it is attached).
 */
public final class ToastAnimationListener implements Animation.AnimationListener {
    public final TextView textView;
    public final Animation next;
    public final WindowManager windowManager;
    public final View toastView;
    public final int mode;

    public ToastAnimationListener(TextView textView, Animation next) {
        this.textView = textView;
        this.next = next;
        this.windowManager = null;
        this.toastView = null;
        this.mode = 0;
    }

    public ToastAnimationListener(WindowManager windowManager, View toastView, int mode) {
        this.textView = null;
        this.next = null;
        this.windowManager = windowManager;
        this.toastView = toastView;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.next != null) {
            this.textView.startAnimation(this.next);
        } else if (Boolean.TRUE.equals(this.toastView.getTag())) {
            this.toastView.setTag(Boolean.FALSE);
            this.windowManager.removeView(this.toastView);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
