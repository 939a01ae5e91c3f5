/*
 * Plain field holder for one list row: its root view, icon and action images, and title and
 * subtitle text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView actionView;
    public ImageView iconView;
    public View rootView;
    public TextView subtitleView;
    public TextView titleView;
}
