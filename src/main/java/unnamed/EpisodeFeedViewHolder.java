package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the episode card views of an episode feed row, which are assigned from outside.
 */
public final class EpisodeFeedViewHolder extends FeedViewHolder {
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView durationView;
}
