package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A small native ad slot of a list. Native ads come from the ad stand-in, which fills none, so the slot stays empty. */
public final class NativeAdItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    /** Set when the ad row sits among search results (VectorListFragment). */
    public boolean inSearchResults;
    /** Set when the ad row keeps the list's side margin (genre pages). */
    public boolean margin;

    public NativeAdItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    /** Asks for the ad. The ad stand-in fills no native ads, so the slot stays empty. */
    public void loadAd() {
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        return new EmptyItem().getView(inflater, convertView, position);
    }

    @Override
    public int getViewType() {
        return ItemType.EMPTY_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
