package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/** A row of the app's lists: it builds its own view and says which kind of row it is. */
public interface ListItem {
    View getView(LayoutInflater inflater, View convertView, int position);

    int getViewType();
}
