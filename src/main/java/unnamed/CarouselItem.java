/*
 * Shows a list row holding a horizontal RecyclerView whose items come from this item's JSON.
 * getView inflates the row and caches its RecyclerView in a tag holder, or reuses a recycled
 * view's holder, then attaches a fresh adapter and layout manager on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;

import org.json.JSONObject;

public final class CarouselItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public CarouselItem(JSONObject jsonObject, WindowMusicService context) {
        this.json = jsonObject;
        this.context = (Context) context;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView1, final int position) {
        RecyclerHolder holder;
        View view = convertView1;

        if (view == null) {
            view = inflater.inflate(R.layout.listitem_player_explore_carousel, null);
            holder = new RecyclerHolder();
            holder.recyclerView = (RecyclerView) view.findViewById(R.id.carousel);
            view.setTag(holder);
        } else {
            // The tag is cast without a check, so a recycled view passed in must come from this
            // row type.
            holder = (RecyclerHolder) view.getTag();
        }

        // A new adapter is made on each bind, so the carousel shows this item's JSON even on a
        // recycled row.
        CarouselAdapter carouselAdapter = new CarouselAdapter(this.json, this.context);

        holder.recyclerView.setAdapter(carouselAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        return view;
    }


    @Override
    public int getViewType() {
        return ItemType.PLAYER_EXPLORE_CAROUSEL.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
