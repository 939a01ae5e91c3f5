/*
 * Wraps one JSON object as a list row for an adapter. getView ignores convertView and position, so
 * each call builds a new row from the JSON title. getViewType reports the GENERAL_ITEM ordinal so
 * the adapter can tell this kind of row apart, and getJson returns the same object that was passed
 * in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A general row of a server page: its title, opening its link when clicked. */
public final class GeneralItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public GeneralItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View row = ListRows.column(context, ListRows.text(context, ListRows.title(json), 16));
        ListRows.linkOnClick(row, context, json);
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
