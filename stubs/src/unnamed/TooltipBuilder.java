// Stand-in for the builder of the tooltip library the hints were built with (not served by any
// registry): it collects the text, the anchor offsets and the options the hints set, and builds a
// Tooltip that shows the text in a PopupWindow next to the anchor.
package unnamed;

import android.content.Context;
import android.view.View;

public final class TooltipBuilder {
    public final Context context;
    public CharSequence text;
    /** Tapping the tooltip closes it. */
    public boolean dismissOnClick;
    /** Tapping outside the tooltip closes it. */
    public boolean cancelable;
    public boolean showArrow;
    /** The widest the tooltip may be, in pixels; 0 for no limit. */
    public int maxWidth;
    public int styleRes;
    public TooltipTextListener textListener;
    public View anchor;
    public int offsetX;
    public int offsetY;
    /** The tooltip closes by itself a few seconds after it shows. */
    public boolean autoHide;
    /** Where along the anchor's edge the tooltip sits; DEFAULT centres it. */
    public TipAlign align = TipAlign.DEFAULT;

    public TooltipBuilder(Context context) {
        this.context = context;
    }

    /** The view the tooltip points at, and how far (pixels) it is moved from its place there. */
    public void setAnchor(View anchor, int offsetX, int offsetY) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** The style (text appearance) of the tooltip's text. */
    public void setStyle(int styleRes) {
        this.styleRes = styleRes;
    }

    public void setTextListener(TooltipTextListener listener) {
        this.textListener = listener;
    }

    public Tooltip build() {
        return new Tooltip(this);
    }
}
