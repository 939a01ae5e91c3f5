package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.R;

import org.json.JSONObject;

/**
 * The "create playlist" row. A click (ViewClickDispatcher mode 16) asks for a new playlist's name,
 * or, inside a playlist picker, opens the picker's create step.
 */
public final class CreatePlaylistItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    public final boolean createNewPlaylist;
    public final boolean isAddToNewPlaylist;
    /** The add-to-playlist sheet this row stands in, when it stands in one. */
    public AddToPlaylistDialog owner;

    public CreatePlaylistItem(Context context, JSONObject json, boolean createNewPlaylist) {
        this(context, json, createNewPlaylist, false);
    }

    public CreatePlaylistItem(Context context, JSONObject json, boolean createNewPlaylist, boolean isAddToNewPlaylist) {
        this.context = context;
        this.json = json;
        this.createNewPlaylist = createNewPlaylist;
        this.isAddToNewPlaylist = isAddToNewPlaylist;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View row = ListRows.column(context, ListRows.text(context, context.getString(R.string.feed_create_a_playlist), 16));
        row.setOnClickListener(new ViewClickDispatcher(this, 16));
        return row;
    }

    @Override
    public int getViewType() {
        return ItemType.GENERAL_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
