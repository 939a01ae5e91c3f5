/*
 * Supplies a list row that shows the discover title as a themed TextView, with the episode-list
 * header's view type and an empty JSON payload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.R;

import org.json.JSONObject;

/** The first row of the discover page: its title. */
public final class DiscoverHeader implements ListItem {
    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        // A recycled view is reused only when it is already a TextView; otherwise a new one is
        // built from the inflater's context.
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(inflater.getContext());
        title.setText(R.string.discover);
        title.setTextColor(ThemeManager.getTitleColor(inflater.getContext()));
        return title;
    }

    @Override
    public final int getViewType() {
        return ItemType.EPISODE_LIST_HEADER_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return new JSONObject();
    }
}
