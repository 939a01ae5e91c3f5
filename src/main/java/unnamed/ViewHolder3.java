/*
 * Holds four image views and three text views; every field is public, mutable and starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder3 {
    public ImageView iconView;
    public ImageView bannerView;
    public ImageView thumbView;
    public ImageView arrowView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
}
