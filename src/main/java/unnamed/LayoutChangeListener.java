package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * The library role that R8 merged into this class (a view's bounds sent to a stream on layout
 * change) is in LayoutChangeListenerInternals.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 2: the onboarding email field's layout changed (keyboard shown or hidden). The domain
     * grid pops up under the field while it has focus and holds text without '@', and closes
     * otherwise.
     */
    @Override
    public final void onGlobalLayout() {
        if (kind != 2) {
            return;
        }
        OnBoardingActivity activity = (OnBoardingActivity) target;
        PopupWindow popup = activity.emailAutoCompletePopup;
        String text = activity.binding.emailEditText.getText().toString();
        if (activity.binding.emailEditText.hasFocus() && !text.isEmpty() && !text.contains("@")) {
            if (!popup.isShowing()) {
                popup.showAsDropDown(activity.binding.emailEditText);
                activity.logEmailAutoCompleteAction("impression");
            }
        } else if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
