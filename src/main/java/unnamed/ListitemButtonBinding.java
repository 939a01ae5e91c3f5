/*
 * Holds the views of one button row, already found, so callers reach the icon, title, arrow and
 * divider through fields instead of searching the view tree. The constructor only stores what it
 * is given, and every field is final, so a binding stays tied to one row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout listitem_button: a row with an icon, a title, a navigation arrow and a divider.
 */
public final class ListitemButtonBinding {
    public final LinearLayout root;
    public final ConstraintLayout container;
    /**
     * The divider is itself a binding; its dividerLine field is the thin line view.
     */
    public final ListitemSimpleDividerThinBinding divider;
    public final ImageView iconView;
    public final ImageView navigationIcon;
    public final TextView titleText;

    public ListitemButtonBinding(LinearLayout root, ConstraintLayout container, ListitemSimpleDividerThinBinding divider,
                                 ImageView iconView, ImageView navigationIcon, TextView titleText) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.iconView = iconView;
        this.navigationIcon = navigationIcon;
        this.titleText = titleText;
    }
}
