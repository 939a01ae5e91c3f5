/*
 * Feed view holder keeping a track's title and artist text views and thumbnail.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class TrackViewHolder extends FeedViewHolder {
        public TextView titleView;
        public TextView artistView;
        public ImageView thumbnail;
}
