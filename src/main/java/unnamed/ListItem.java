package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONObject;

/** A row of the app's lists: it builds its own view, says which kind of row it is, and holds its JSON. */
public interface ListItem {
    View getView(LayoutInflater inflater, View convertView, int position);

    int getViewType();

    JSONObject getJson();
}
