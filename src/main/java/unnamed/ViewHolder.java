package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one row's views. The fields are set and read by callers; this class has no logic of its
 * own.
 */
public final class ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout actionsLayout;
    public View root;
}
