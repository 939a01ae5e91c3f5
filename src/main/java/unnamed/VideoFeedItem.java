/*
 * Adapts one feed JSON object into a list item whose row is built from that object and reported
 * under the general item view type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A video row of a feed: its title, opening its link when clicked. */
public final class VideoFeedItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public VideoFeedItem(Context context, JSONObject json) {
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // A new row is built on every call, and convertView and position go unused.
        View row = ListRows.column(context, ListRows.text(context, ListRows.title(json), 16));
        ListRows.linkOnClick(row, context, json);
        return row;
    }

    @Override
    public int getViewType() {
        // The value is tied to the enum's declaration order, so reordering ItemType changes it.
        return ItemType.GENERAL_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
