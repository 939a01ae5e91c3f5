package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import org.json.JSONObject;

/** A row that shows nothing: it stands in for an entry that can't or mustn't be shown. */
public final class EmptyItem implements ListItem {
    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View view = new View(inflater.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public int getViewType() {
        return ItemType.EMPTY_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return null;
    }
}
