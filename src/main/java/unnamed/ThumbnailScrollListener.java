/*
 * Loads a thumbnail into a separate ImageView when the carousel RecyclerView stops scrolling. The
 * image comes from the JSON item at the first fully visible position, and it is loaded only when
 * that position differs from the last one loaded.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

public final class ThumbnailScrollListener extends RecyclerView.OnScrollListener {
    public final CarouselAdapter host;
    public final ImageView thumbnailView;

    // Last position whose thumbnail was loaded; -1 until the first load.
    public int lastPosition = -1;

    public ThumbnailScrollListener(CarouselAdapter host, ImageView thumbnailView) {
        super();
        this.host = host;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is the idle state, so loading happens once per settled scroll, not on every
        // frame.
        if (i == 0) {
            if (this.thumbnailView == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // Assumes the carousel uses a LinearLayoutManager; any other manager makes this cast
            // throw.
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // A negative position means no item is fully visible, for example mid-way between
            // pages, so nothing is loaded and lastPosition is unchanged.
            if (currentPosition < 0) {
                return;
            }
            if (currentPosition != this.lastPosition) {
                // Recorded before loading, so a failed or empty-URL load is not retried for the
                // same position.
                this.lastPosition = currentPosition;
                CarouselAdapter adapter = this.host;
                Context ctx = adapter.context;
                String url;
                try {
                    JSONArray items = adapter.items;
                    if (items != null) {
                        // Wraps the adapter position onto the JSON items, so a position beyond the
                        // data reuses entries; with 5 items, position 7 maps to index 2.
                        int index = currentPosition % items.length();
                        url = items.getJSONObject(index).getString("thumbnail");
                    } else {
                        url = "";
                    }
                } catch (JSONException e) {
                    // A missing "thumbnail" key or malformed item falls back to an empty URL
                    // instead of aborting the load.
                    url = "";
                }

                // Passes the view's current size so the loader can scale the image to it.
                ImageLoader2.loadImage(ctx, url, this.thumbnailView, this.thumbnailView.getWidth(), this.thumbnailView.getHeight());
            }
        }
    }
}
