package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

/** A grid section of a page; in recommendation mode its entries are recommended podcasts. */
public final class DialogOwner implements ListItem {
    public final JSONObject json;
    public final Context context;
    public boolean recommendationMode;
    public int viewType = ItemType.GENERAL_ITEM.ordinal();
    /** The grid's entries; a refresh of the recommendations replaces them. */
    public final ArrayList<JSONObject> items = new ArrayList<>();

    public DialogOwner(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    public final void setRecommendationMode() {
        this.recommendationMode = true;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View row = ListRows.column(context, ListRows.text(context, ListRows.title(json), 16));
        ListRows.linkOnClick(row, context, json);
        if (recommendationMode) {
            // the recommendations' header refreshes them (ViewClickDispatcher 21: refreshRecommendPodcasts)
            row.setOnClickListener(new ViewClickDispatcher(this, 21));
        }
        return row;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
