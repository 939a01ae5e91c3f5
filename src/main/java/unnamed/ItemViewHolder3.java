/*
 * Groups three view references for one item: a container layout, a thumbnail image and a selection
 * overlay.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ItemViewHolder3 {
    public RelativeLayout container;
    public ImageView thumbnail;
    public View selectionOverlay;
}
