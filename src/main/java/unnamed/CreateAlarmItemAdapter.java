/*
 * List row that offers to open the music alarm. It inflates the playlist row layout, hides the
 * play, subtitle and extra controls, and shows the alarm icon with a fixed title. On click it
 * hands a SongItem built from the stored JSON to an ItemClickListener with code 11. The row is
 * fully set up only when no recycled view is passed in; a recycled view keeps its earlier setup
 * except for the title colour. getViewType and getJson let the hosting list tell rows apart and
 * read back the source JSON.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAlarmItemAdapter implements ListItem {
    public final Context context;

    /**
     * Source JSON for the row; getView attaches a click action only when it is non-null.
     */
    public JSONObject json = null;
    /**
     * Chooses the title colour: black when set, the theme's subtitle colour otherwise.
     */
    public boolean initialized = false;
    public ItemState2 state = null;

    public final PlaySource listener;

    public CreateAlarmItemAdapter(Context context, JSONObject json, PlaySource listener) {
        this.context = context;
        this.json = json;
        try {
            if (!json.isNull("isLocal")) {
                json.getBoolean("isLocal");
            }
        } catch (JSONException e) {
        }

        // Set true once the constructor finishes, so getView takes the black-title branch.
        initialized = true;
        this.listener = listener;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {

        final Context context = this.context;
        // Only a fresh view is inflated and configured here; a reused view skips all of this
        // setup.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listitem_playlists, null);
            convertView.findViewById(R.id.btn_play).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_playlist_subtext).setVisibility(View.GONE);
            convertView.findViewById(R.id.btn_playlist_extra).setVisibility(View.GONE);

            // The holder is stored as the view tag so the row's child views can be found again
            // without new lookups.
            PlaylistItemViews viewHolder = new PlaylistItemViews();
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_playlist);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_playlist_maintext);

            if (this.initialized) {
                UrlUtils.setTextColorFromResource(context, R.color.black, viewHolder.title);
            } else {
                viewHolder.title.setTextColor(ThemeManager.getSubtitleColor(context));
            }

            convertView.setTag(viewHolder);

            // The dark theme uses the black selector background; any other theme mode uses the
            // default one.
            if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
                convertView.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            } else {
                convertView.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            }
            ImageLoader2.displayImage(context, R.drawable.alarm_icon, viewHolder.icon, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
            // The same dimension is used for the left and right divider margins, and the vertical
            // margins are zero.
            int dividerMarginHorizontal = (int)context.getResources().getDimension(R.dimen.divider_horizontal_margin);
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            dividerParams.setMargins(dividerMarginHorizontal, 0, dividerMarginHorizontal, 0);
            viewHolder.divider.setLayoutParams(dividerParams);

            String title = context.getResources().getString(R.string.open_music_alarm);

            viewHolder.title.setText(title);
            // Without JSON there is no song to play, so the row gets no click listener.
            if (this.json != null) {
                final SongItem song = new SongItem(json);
                convertView.setOnClickListener(new ItemClickListener(11, this, song));
            }
            View parent = (View) viewHolder.icon.getParent();
            // Both size limits use the minimum thumbnail width, so the icon is sized as a square.
            MixerBoxUtils.applyCompactSize(this.context, viewHolder.icon, parent, (int)context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int)context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);

        } else if (!this.initialized) {
            ((TextView) convertView.findViewById(R.id.tv_playlist_maintext)).setTextColor(ThemeManager.getSubtitleColor(context));
        }
        return convertView;
    }

    @Override
    public final int getViewType() {
        // The enum ordinal keeps this row's type separate from other ListItem types in the same
        // adapter.
        return ItemType.CREATE_ALARM_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return json;
    }
}
