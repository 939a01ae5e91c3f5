package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one add-to-playlist row, kept in the row's tag; rootView is the row's divider.
 */
public final class AddToPlaylistItemHolder {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView actionView;
}
