package unnamed;

import android.view.LayoutInflater;
import android.view.View;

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

    /**
     * The list is built only when no view is passed in. A passed view is returned unchanged, and
     * adapter and layoutManager keep the instances from the latest build.
     */
    @Override
    public final View getView(final LayoutInflater layoutInflater, final View view, final int n) {
        View view2 = view;
        if (view == null) {
            this.adapter = new TopicTagAdapter(this);
            this.layoutManager = new LinearLayoutManager(this.activity, 0, false);
            final RecyclerView recyclerView = new RecyclerView(this.activity);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(this.layoutManager);
            // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // 12 dp of top and bottom padding, converted to pixels for the screen density.
            final int dpToPx = MixerBoxUtils.dpToPx(this.activity, 12);
            recyclerView.setPadding(0, dpToPx, 0, dpToPx);
            view2 = recyclerView;
        }
        return view2;
    }

    @Override
    public final JSONObject getJson() {
        // Returns a new empty object on every call.
        return new JSONObject();
    }

    @Override
    public final int getViewType() {
        return ItemType.SOCIAL_FEED_TOPIC_CONTAINER_ITEM.ordinal();
    }
}
