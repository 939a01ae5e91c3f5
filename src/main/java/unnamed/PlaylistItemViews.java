package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one small list row, kept in the row's tag or its holder. Two kinds of row use it: a
 * live room's user slot (container, initials text, avatar image) and an alarm list row (divider,
 * icon, title).
 */
public final class PlaylistItemViews {
    public View container;
    public TextView iconText;
    public ImageView iconView;
    public View divider;
    public ImageView icon;
    public TextView title;
}
