package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A one-line row of a page: kind 0 a brand row, 1 a divider of the player window's list, 2 a divider of the 2015 templates. */
public final class SimpleRowItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    public final int kind;

    public SimpleRowItem(JSONObject json, Context context) {
        this(0, context, json);
    }

    public SimpleRowItem(int kind, Context context, JSONObject json) {
        this.kind = kind;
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
