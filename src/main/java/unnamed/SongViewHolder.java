/*
 * Keeps one queue row's title, icon and content views, each looked up once by id from the inflated
 * row; the adapter sets which view is the drag handle and whether dragging starts from it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;

import lanmevia.mb32.R;

/** A row of the player's queue (layout listitem_player_info_song), dragged by its handle. */
public final class SongViewHolder extends DragItemAdapter.ViewHolder {
    public final View contentView;
    public final TextView titleText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;

    public SongViewHolder(SongListAdapter adapter, View view) {
        // The super call must come first; each later lookup returns null if the row's layout lacks
        // that id.
        super(view, adapter.handleId, adapter.handleEnabled);
        this.contentView = view.findViewById(R.id.root);
        this.titleText = view.findViewById(R.id.tv_title);
        this.primaryIcon = view.findViewById(R.id.iv_play);
        this.secondaryIcon = view.findViewById(R.id.iv_more);
    }
}
