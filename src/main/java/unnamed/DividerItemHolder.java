package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one divider (section title) row, kept as the row's tag.
 */
public final class DividerItemHolder {
    public View dividerView;
    public TextView titleView;
}
