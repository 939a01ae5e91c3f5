/*
 * List item that supplies the horizontal topic-tag strip in a feed list. getView builds a
 * RecyclerView with a new TopicTagAdapter and a horizontal layout manager only when no view is
 * passed in. A passed-in view is returned unchanged, so adapter and layoutManager point to
 * whichever strip was built last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class TopicContainerProvider implements ListItem {
    public final MainPage activity;
    public final MultiCallback viewFactory;
    public LinearLayoutManager layoutManager;
    public TopicTagAdapter adapter;

    public TopicContainerProvider(final MainPage activity, final MultiCallback viewFactory) {
        this.activity = activity;
        this.viewFactory = viewFactory;
    }

    @Override
    public final View getView(final LayoutInflater layoutInflater, final View view, final int position) {
        View itemView = view;
        if (view == null) {
            // Each new strip gets its own adapter and replaces the field value, while a reused
            // view keeps the adapter it was built with.
            this.adapter = new TopicTagAdapter(this);
            this.layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            final RecyclerView recyclerView = new RecyclerView(this.activity);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(this.layoutManager);
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Adds 12 dp of padding above and below, converted to pixels for this activity.
            final int paddingPx = MixerBoxUtils.dpToPx(this.activity, 12);
            recyclerView.setPadding(0, paddingPx, 0, paddingPx);
            itemView = recyclerView;
        }
        return itemView;
    }

    @Override
    public final JSONObject getJson() {
        // No JSON data belongs to this item, so an empty object is returned.
        return new JSONObject();
    }

    @Override
    public final int getViewType() {
        // The view type is the enum ordinal, so reordering ItemType changes this value.
        return ItemType.SOCIAL_FEED_TOPIC_CONTAINER_ITEM.ordinal();
    }
}
