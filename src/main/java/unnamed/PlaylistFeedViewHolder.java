package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the playlist card views of a playlist feed row, which are assigned from outside.
 */
public final class PlaylistFeedViewHolder extends FeedViewHolder {
    public ImageView ownerThumbnail;
    public ImageView thumbnail;
    public TextView title;
    public TextView songCount;
    public TextView likeCount;
}
