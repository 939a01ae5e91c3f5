package unnamed;

import android.view.View;

/**
 * Layout listitem_simple_divider_thin: a single thin line, which is its root.
 */
public final class ListitemSimpleDividerThinBinding {
    public final View dividerLine;

    private ListitemSimpleDividerThinBinding(View dividerLine) {
        this.dividerLine = dividerLine;
    }

    public static ListitemSimpleDividerThinBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListitemSimpleDividerThinBinding(view);
    }
}
