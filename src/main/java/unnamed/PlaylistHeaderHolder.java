package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of the "my playlists" header row (listitem_my_playlist_header): title, sort and batch-edit buttons. */
public final class PlaylistHeaderHolder {
    public TextView titleView;
    public View batchEditView;
    public View sortView;
}
