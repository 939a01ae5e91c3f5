/*
 * Groups one View, two ImageViews and one TextView as public fields for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViews {
    public View rootView;
    public ImageView iconView;
    public TextView titleView;
    public ImageView badgeView;
}
