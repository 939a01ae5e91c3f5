package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final ReactiveStream stream;
    public final Object target;
    public final int kind;

    public LayoutChangeListener(ReactiveStream stream) {
        super();
        this.stream = stream;
        this.target = null;
        this.kind = 0;
    }

    public LayoutChangeListener(Object target, int kind) {
        this.stream = null;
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

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Only real bounds changes are forwarded. Each change sends the view's visible rect in
        // global coordinates.
        if (!(left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom)) {
            Preconditions2.checkNotNull(v, "v");
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            ((DelegatingJob) this.stream).awaitValue(rect);
        }
    }
}
