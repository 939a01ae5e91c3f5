/*
 * Plain holder with no logic: two groups of three public fields, each a container layout with its
 * label and icon, filled and read elsewhere.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the sort / batch-edit accessory row (listitem_my_page_listview_accessory). */
public final class AccessoryViewHolder {
    public LinearLayout sortView;
    public TextView sortTextView;
    public ImageView sortImageView;
    public LinearLayout batchEditView;
    public TextView batchEditTextView;
    public ImageView batchEditImageView;
}
