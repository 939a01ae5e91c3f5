package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * A section header: a divider line, the section title and an optional "more" button whose link opens
 * the rest of the section. A "url" in the JSON makes the title open that address.
 */
public final class DividerItem implements ListItem {
    public final JSONObject json;
    public final Context page;
    public final String url;
    public boolean showDivider = true;
    public boolean showHeader = true;
    /** Set when the section offers a "view all" button rather than a "more" link. */
    public boolean hasButton = false;

    public DividerItem(JSONObject json, Context page) {
        this.json = json;
        this.page = page;
        this.url = json.optString("url", null);
    }

    public DividerItem(Context page, String title) {
        this(titleJson(title), page);
    }

    private static JSONObject titleJson(String title) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "divider");
            json.put("title", title);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        TextView title = ListRows.text(page, ListRows.title(json), 18);
        if (url != null) title.setOnClickListener(new ViewClickDispatcher(this, 17));
        JSONObject more = json.optJSONObject("more");
        if (more == null) more = json.optJSONObject("button");
        TextView moreView = null;
        if (more != null) {
            moreView = ListRows.text(page, more.optString("text"), 14);
            moreView.setGravity(android.view.Gravity.END);
            ListRows.linkOnClick(moreView, page, more);
        }
        return ListRows.column(page, showDivider && showHeader ? ListRows.line(page) : null, title, moreView);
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
