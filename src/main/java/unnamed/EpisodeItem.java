/*
 * Shows one episode as a check box labelled with its title. The tick lives in selected, not in the
 * view: each getView builds a fresh box from selected, and ticking it writes back, so callers read
 * the user's choice from selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import org.json.JSONObject;

/** A podcast episode row that can be ticked (the selectable_episode type): the episode's title with a check box. */
public final class EpisodeItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    public boolean selected;

    public EpisodeItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        CheckBox box = new CheckBox(context);
        box.setText(ListRows.title(json));
        box.setChecked(selected);
        // setChecked runs before this listener is attached, so building the box never fires it;
        // only a user tick changes selected.
        box.setOnCheckedChangeListener((button, checked) -> selected = checked);
        return ListRows.column(context, box);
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
