/*
 * Turns one page section's JSON into a list row: getView builds a single column holding the title
 * read from json at text size 16, then has ListRows attach click handling from the same json.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A horizontal scroller section of a page (the horizontalScroller template), at its position in the page. */
public final class ViewPagerItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    public final int position;

    public ViewPagerItem(int position, Context context, JSONObject json) {
        this.position = position;
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // inflater, convertView and the position argument are all ignored, so a fresh row is built
        // on every call and none is recycled.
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
        return this.json;
    }
}
