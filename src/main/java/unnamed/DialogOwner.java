package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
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
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.optJSONObject(i));
        }
    }

    public final void setRecommendationMode() {
        this.recommendationMode = true;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View header = ListRows.text(context, ListRows.title(json), 16);
        ListRows.linkOnClick(header, context, json);
        if (recommendationMode) {
            // the recommendations' header refreshes them (ViewClickDispatcher 21: refreshRecommendPodcasts)
            header.setOnClickListener(new ViewClickDispatcher(this, 21));
        }
        // the entries below the header, in the section's columnCount columns
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, json.optInt("columnCount")));
        grid.setAdapter(new HomeGridAdapter(context, json.optInt("columnCount"), items));
        return ListRows.column(context, header, grid);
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
