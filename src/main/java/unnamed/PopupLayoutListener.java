package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

/**
 * Watches the layout of a PopupPanel: the part of the screen below the visible frame is the soft
 * keyboard, and its height is handed to the panel as bottom padding (0 when it is closed).
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupPanel panel;

    public PopupLayoutListener(PopupPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        Rect frame = new Rect();
        panel.layout.getWindowVisibleDisplayFrame(frame);
        int screenHeight = panel.contentView != null ? panel.contentView.getRootView().getHeight() : panel.activity.getResources().getDisplayMetrics().heightPixels;
        if (panel.contentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = panel.contentView.getRootView().getRootWindowInsets();
            if (insets != null) {
                screenHeight -= insets.getStableInsetBottom();
            }
        }
        panel.applyBottomPadding(Math.max(0, screenHeight - frame.bottom));
    }
}
