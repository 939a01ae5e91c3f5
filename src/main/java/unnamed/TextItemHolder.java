package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one text row (title over subtitle), kept as the row's tag.
 */
public final class TextItemHolder {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
}
