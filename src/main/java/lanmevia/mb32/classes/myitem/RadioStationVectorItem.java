/*
 * A list entry for a radio station that plugs into a list adapter keyed by item type. getViewType
 * reports the radio-station ordinal, getView inflates or recycles a row through a cached
 * ViewHolder, and the selected flag backs the selection interface. The item is built from the
 * SongItem constructor that takes a Parcel, which is given null.
 */
package lanmevia.mb32.classes.myitem;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

import unnamed.ItemType;
import unnamed.ListItem;
import unnamed.SelectableItem;

public class RadioStationVectorItem extends SongItem implements SelectableItem, ListItem {
    public boolean selected;


    protected RadioStationVectorItem() {
        // The cast picks the Parcel overload among the SongItem constructors.
        super((Parcel) null);
    }


    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public int getViewType() {
        ItemType type = ItemType.RADIO_STATION_ITEM;
        // Adapters that mix row types use this ordinal to decide which recycled rows can be handed
        // back to this item, so it must stay distinct from other item types.
        return type.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View vi, final int position) {

        RadioStationVectorItem.ViewHolder holder;
        // A null view means there is no row to recycle. The layout is inflated once, its child
        // views are looked up, and they are cached in the tag so later calls skip findViewById.
        if (vi == null) {
            vi = inflater.inflate(R.layout.listitem_radiostation, null);
            holder = new RadioStationVectorItem.ViewHolder();
            holder.divider = vi.findViewById(R.id.divider);
            holder.container = vi.findViewById(R.id.music_item_container);
            holder.nameText = (TextView) vi.findViewById(R.id.song_listitem_tv_name);
            holder.thumbnail = (ImageView) vi.findViewById(R.id.music_item_thumbnail);
            holder.mask = vi.findViewById(R.id.music_item_mask);
            vi.setTag(holder);
        } else {
            // A recycled row must come from this same layout, because its tag is cast straight to
            // this ViewHolder.
            holder = (ViewHolder) vi.getTag();
        }
        ImageView tempImageView = (ImageView) holder.thumbnail;

        // always ends with a NullPointerException
        throw null;
    }


    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * Holds the row's child views, which are looked up once when the row is inflated.
     */
    public static class ViewHolder {
        public View mask;
        public ViewGroup container;
        public TextView nameText;
        public ImageView thumbnail;
        public View divider;
    }
}
