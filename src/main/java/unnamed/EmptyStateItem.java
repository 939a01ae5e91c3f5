/*
 * Builds one centred text row whose wording comes from the mutable state field. Each getView call
 * ignores convertView and makes new views, so a change to state shows on the next redraw. The row
 * carries no JSON and reports the hint-text view type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import lanmevia.mb32.R;

/**
 * The hint row of the podcast tab's saved-episodes part. state 0: nothing saved yet; 1: episodes
 * are saved but no show is followed; 2: nothing saved and nothing followed.
 */
public final class EmptyStateItem implements ListItem {
    public final Context context;
    public int state = 0;

    public EmptyStateItem(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        String text;
        // Any state other than 1 or 2, including 0 and unexpected values, falls to the default:
        // the save-episode title alone.
        switch (state) {
            case 1:
                text = context.getString(R.string.podcast_tab_follow_shows_title);
                break;
            case 2:
                // State 2 stacks both titles on two lines, the save-episode one first.
                text = context.getString(R.string.podcast_tab_save_episode_title) + "\n"
                        + context.getString(R.string.podcast_tab_follow_shows_title);
                break;
            default:
                text = context.getString(R.string.podcast_tab_save_episode_title);
                break;
        }
        TextView tv = ListRows.text(context, text, 14);
        tv.setGravity(android.view.Gravity.CENTER);
        return ListRows.column(context, tv);
    }

    @Override
    public int getViewType() {
        return ItemType.HINT_TEXT_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        // The hint is not backed by an entry, so there is no JSON to hand out.
        return null;
    }
}
