// Stand-in for the tooltip of the tooltip library the hints were built with (not served by any
// registry): it shows the builder's text in a PopupWindow at one edge of the anchor view.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    public final TooltipBuilder builder;
    /** Told (with this tooltip) when the tooltip is tapped. */
    public Mapper2 clickListener;
    /** Told (with this tooltip) when the tooltip closes. */
    public Mapper2 onDismissListener;
    /** Told (with this tooltip) once the tooltip shows. */
    public Mapper2 onShowListener;
    public PopupWindow popupWindow;
    /** How long an auto-hiding tooltip stays. */
    static final long AUTO_HIDE_MS = 3000L;

    public Tooltip(TooltipBuilder builder) {
        this.builder = builder;
    }

    /** Shows the text at the given edge of the anchor, moved by the builder's offsets. */
    public void show(View anchor, Edge edge) {
        TextView textView = new TextView(builder.context);
        if (builder.styleRes != 0) {
            textView.setTextAppearance(builder.styleRes);
        }
        textView.setText(builder.text);
        if (builder.maxWidth > 0) {
            textView.setMaxWidth(builder.maxWidth);
        }
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(false);
        textView.setOnClickListener(v -> {
            if (this.clickListener != null) {
                this.clickListener.invoke(this);
            }
            if (builder.dismissOnClick) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(() -> {
            if (this.onDismissListener != null) {
                this.onDismissListener.invoke(this);
            }
        });
        this.popupWindow = popup;
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        // showAsDropDown places the popup's top-left corner below the anchor's bottom-left corner.
        int x;
        int y;
        switch (edge) {
            case TOP:
                x = (anchor.getWidth() - width) / 2;
                y = -anchor.getHeight() - height;
                break;
            case LEFT:
                x = -width;
                y = -(anchor.getHeight() + height) / 2;
                break;
            case RIGHT:
                x = anchor.getWidth();
                y = -(anchor.getHeight() + height) / 2;
                break;
            case CENTER:
                x = (anchor.getWidth() - width) / 2;
                y = -(anchor.getHeight() + height) / 2;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                y = 0;
                break;
        }
        popup.showAsDropDown(anchor, x + builder.offsetX, y + builder.offsetY);
        if (this.onShowListener != null) {
            this.onShowListener.invoke(this);
        }
        if (builder.autoHide) {
            textView.postDelayed(popup::dismiss, AUTO_HIDE_MS);
        }
    }

    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
