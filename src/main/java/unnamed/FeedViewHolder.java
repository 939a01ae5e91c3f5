/*
 * Holds no logic: every field is public and mutable, starting as null (position as 0) until the
 * row's setup fills it. Rows then read and change their views through it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one social feed row (listitem_social_feed), found once in SocialFeedItem.getView and
 * kept as the row's tag. Subclasses add the views of their own content.
 */
public class FeedViewHolder {
    public int position;
    public View rootView;
    public TextView timestampText;
    public TextView descriptionText;
    public TextView followButton;
    public ProgressBar followProgressBar;
    public ImageView userThumbnail;
    public View optionsButton;
    public TextView topicText;
    public TextView messageText;
    /**
     * FeedCard always hides it with GONE; FeedItemHolder hides it when there is no song and shows
     * it otherwise.
     */
    public View contentContainer;
    public View miscContainer;
    public View reactionCountContainer;
    public TextView reactionCountText;
    public TextView commentCountText;
    public View reactionButton;
    public ImageView reactionButtonImage;
    public TextView reactionButtonText;
    public View commentButton;
    public ImageView commentButtonImage;
    public TextView commentButtonText;
    /**
     * FeedItemHolder gives it the song-sharing click only when the row has a song.
     */
    public View shareButton;
    public TextView shareButtonText;
    public ImageView shareButtonImage;
    public View divider;
    public View pinIcon;
    public LinearLayout commentContainer;
    public View postBottomLayout;
    public View limitedPostTag;
}
