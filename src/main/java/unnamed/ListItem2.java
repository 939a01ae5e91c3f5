package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A text section of a page: kind 1 a height-limited text, 2 a recommendation. */
public final class ListItem2 implements ListItem {
    public final JSONObject json;
    public final Context context;
    public final int kind;

    public ListItem2(int kind, Context context, JSONObject json) {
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
