package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The cached child views of a playlist or folder row (layout listitem_playlists). */
public final class PlaylistRowHolder {
    public View divider;
    public ImageView icon;
    public TextView title;
    public TextView countView;
    public ImageView optionButton;
    public View playButton;
}
