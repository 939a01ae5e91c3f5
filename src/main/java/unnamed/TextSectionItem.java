/*
 * Turns a JSON object into a list row: getView stacks a size-16 main line over an optional size-13
 * message line, and ListRows.linkOnClick adds the JSON's click action to the row. Every instance
 * reports the general item view type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** A text section of a page: kind 1 a height-limited text, 2 a recommendation. */
public final class TextSectionItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    public final int kind;

    public TextSectionItem(int kind, Context context, JSONObject json) {
        this.kind = kind;
        this.json = json;
        this.context = context;
    }

    /** Header row of the related-accounts list: a title over a hint line. */
    public TextSectionItem(Context context, String title, String message) {
        // The JSONObject starts empty, so title and message are its only keys. A null message
        // removes its key in put, so that header shows one line.
        this(0, context, new JSONObject());
        try {
            json.put("title", title);
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // mainText wins when present; otherwise ListRows.title(json) gives the main line. Example:
        // {"title":"A","message":"B"} gives A at size 16 over B at size 13.
        View row = json.has("message") ? ListRows.column(context, ListRows.text(context, json.optString("mainText", ListRows.title(json)), 16), ListRows.text(context, json.optString("message"), 13))
                : ListRows.column(context, ListRows.text(context, json.optString("mainText", ListRows.title(json)), 16));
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
