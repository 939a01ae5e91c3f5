package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.R;

import org.json.JSONObject;

/** The "more" row at the end of a list: its text (or "More") opens its link when clicked. */
public final class LoadMoreItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public LoadMoreItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        String text = ListRows.title(json);
        View row = ListRows.column(context, ListRows.text(context, text.length() > 0 ? text : context.getString(R.string.more), 14));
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
