/*
 * Groups one row's title and subtitle text views and its icon image view in mutable fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    public TextView subtitleView;
    public TextView titleView;
    public ImageView iconView;
}
