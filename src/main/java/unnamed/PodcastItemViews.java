/*
 * Groups the views of one podcast list row. Each field is null until whoever builds the row
 * assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PodcastItemViews {
    public RelativeLayout rel;
    public ImageView image;
    public ImageView icon;
    public TextView title;
    public TextView info;
    public View divider;
}
