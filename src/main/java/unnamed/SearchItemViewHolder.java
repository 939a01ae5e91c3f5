package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one listitem_search row, kept as the row's tag.
 */
public final class SearchItemViewHolder {
    public TextView nameView;
    public ImageView searchIcon;
    public ImageView actionButton;
}
