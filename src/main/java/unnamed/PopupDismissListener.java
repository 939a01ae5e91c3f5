/*
 * Resets the onboarding screen when its popup closes: a kind 1 listener turns the arrow image back
 * to the down shape. Any other kind does nothing.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Popup dismiss listener; kind 1: the onboarding "have an account" popup closed, so its arrow
 * points down again.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int kind;

    public PopupDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        // kind is fixed at construction, and each case casts target to the type it needs.
        switch (kind) {
            case 1: {
                OnBoardingActivity activity = (OnBoardingActivity) target;
                // If target is not an OnBoardingActivity, the cast throws ClassCastException on
                // dismiss.
                activity.binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.arrow_down_shape));
                return;
            }
            default:
                return;
        }
    }
}
