package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one vector row (layout listitem_vector), kept as the row's tag.
 */
public final class VectorHolder {
    public View dividerView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
}
