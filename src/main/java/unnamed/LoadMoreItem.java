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
    /** While true the row shows the loading text instead of its title. */
    public boolean loading;
    /** Cleared on the radio tab's "more radios" row; this plain row draws no arrow either way. */
    public boolean showArrow = true;
    /** Cleared to keep the row hidden (popular podcasts list). */
    public boolean visible = true;

    public LoadMoreItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    public LoadMoreItem(Context context, JSONObject json, boolean loading) {
        this(json, context);
        this.loading = loading;
    }

    public final void startLoading() {
        this.loading = true;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        String text = loading ? context.getString(R.string.dialog_loading) : ListRows.title(json);
        View row = ListRows.column(context, ListRows.text(context, text.length() > 0 ? text : context.getString(R.string.more), 14));
        ListRows.linkOnClick(row, context, json);
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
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
