package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one button row (layout listitem_button), kept as the row's tag.
 */
public final class ButtonHolder {
    public ImageView iconView;
    public TextView titleView;
    public ImageView navigationIconView;
    public View dividerView;
}
