/*
 * A one-shot layout listener for an AnchoredPopup: it removes itself on its first call and then
 * does one of two jobs chosen by mode. Mode 0 starts scroll tracking on the anchor, registers the
 * arrow layout listener when there is an arrow, and moves the popup window to the computed
 * location. Any other mode slides the arrow inside the content so that it lines up with the
 * anchor's center.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final AnchoredPopup popup;

    public PopupPositionListener(AnchoredPopup anchoredPopup, int mode) {
        this.mode = mode;
        this.popup = anchoredPopup;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                AnchoredPopup popup = this.popup;
                // Removing itself first keeps later layout passes from repeating this work.
                popup.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewTreeObserver anchorObserver = popup.anchorView.getViewTreeObserver();
                if (anchorObserver != null) {
                    anchorObserver.addOnScrollChangedListener(popup.scrollChangedListener);
                }
                if (popup.arrowView != null) {
                    // The arrow listener goes on the same observer this listener just left, so it
                    // fires on a later layout pass.
                    popup.contentView.getViewTreeObserver().addOnGlobalLayoutListener(popup.arrowLayoutListener);
                }
                PointF pointF = AnchoredPopup.calculateLocation(popup);
                PopupWindow popupWindow = popup.popupWindow;
                // Clipping is enabled before update, so the window is kept within the screen.
                popupWindow.setClippingEnabled(true);
                popupWindow.update((int) pointF.x, (int) pointF.y, popupWindow.getWidth(), popupWindow.getHeight());
                return;
            }
            default: {
                AnchoredPopup popup = this.popup;
                popup.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RectF anchorRect = DialogUtils.getScreenRect(popup.anchorView);
                RectF contentRect = DialogUtils.getScreenRect(popup.contentView);
                int gravity = popup.gravity;
                float x;
                float y;
                // For top or bottom gravity the arrow slides horizontally; otherwise it slides
                // vertically.
                if (Gravity.isVertical(gravity)) {
                    float padding = popup.contentView.getPaddingLeft();
                    // The edge margin is the content padding plus 2 dp at system density.
                    padding = Resources.getSystem().getDisplayMetrics().density * 2.0f + padding;
                    // offset is the arrow position that centers it on the anchor, clamped to
                    // [padding, width - arrowWidth - padding]; e.g. content 200 wide, centerX 100,
                    // anchor centerX 60, arrow 20, padding 10 gives 100 - 10 - 40 = 50, which
                    // fits, so x = 50.
                    float offset = contentRect.width() / 2.0f - popup.arrowView.getWidth() / 2.0f - (contentRect.centerX() - anchorRect.centerX());
                    x = padding;
                    if (offset > padding) {
                        if (popup.arrowView.getWidth() + offset + padding > contentRect.width()) {
                            x = contentRect.width() - popup.arrowView.getWidth() - padding;
                        } else {
                            x = offset;
                        }
                    }
                    // The cross-axis position stays at the arrow's laid-out top, shifted 1 px up
                    // when gravity is 48 (Gravity.TOP) and 1 px down otherwise.
                    y = (float) popup.arrowView.getTop() + (gravity == 48 ? -1 : 1);
                } else {
                    float padding = popup.contentView.getPaddingTop();
                    padding = Resources.getSystem().getDisplayMetrics().density * 2.0f + padding;
                    float offset = contentRect.height() / 2.0f - popup.arrowView.getHeight() / 2.0f - (contentRect.centerY() - anchorRect.centerY());
                    y = padding;
                    if (offset > padding) {
                        if (popup.arrowView.getHeight() + offset + padding > contentRect.height()) {
                            y = contentRect.height() - popup.arrowView.getHeight() - padding;
                        } else {
                            y = offset;
                        }
                    }
                    // Likewise the x position stays at the arrow's laid-out left, shifted 1 px
                    // left for gravity 3 (Gravity.LEFT) and 1 px right otherwise.
                    x = (float) popup.arrowView.getLeft() + (gravity == 3 ? -1 : 1);
                }
                popup.arrowView.setX(x);
                popup.arrowView.setY(y);
                return;
            }
        }
    }
}
