package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * A section of a page: kind 1 radio stations, 2 a three-column genre grid, 3 top charts with
 * ranking. Kind 0 (LOAD_MORE) is the "load more" row at the end of a list: a tap shows the loading
 * text and runs the click listener, and onLoadFinished shows the idle text again.
 */
public final class ItemBinder implements ListItem {
    public static final int LOAD_MORE = 0;
    public final JSONObject json;
    public final Context context;
    public final int kind;
    public ListView listView;
    public String idleText;
    public String loadingText;
    public boolean loading;
    public View.OnClickListener clickListener;

    public ItemBinder(int kind, Context context, JSONObject json) {
        this.kind = kind;
        this.json = json;
        this.context = context;
    }

    public ItemBinder(Context context, ListView listView, String idleText, String loadingText) {
        this(LOAD_MORE, context, new JSONObject());
        this.listView = listView;
        this.idleText = idleText;
        this.loadingText = loadingText;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setOnLoadMoreListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /** A page is being fetched: the row shows the loading text until onLoadFinished. */
    public final void showLoading() {
        this.loading = true;
        refreshList();
    }

    /** The page has arrived (or failed): the row can be tapped again. */
    public final void onLoadFinished() {
        this.loading = false;
        refreshList();
    }

    private void refreshList() {
        if (this.listView != null) {
            BaseAdapter adapter = MixerBoxUtils.findBaseAdapter(this.listView.getAdapter());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        if (this.kind == LOAD_MORE) {
            TextView label = ListRows.text(context, loading ? loadingText : idleText, 14);
            View row = ListRows.column(context, label);
            row.setOnClickListener(v -> {
                if (loading) {
                    return;
                }
                label.setText(loadingText);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            });
            return row;
        }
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
