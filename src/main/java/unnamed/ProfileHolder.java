package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the profile row (listitem_my_profile), looked up once and kept in the row's tag. */
public final class ProfileHolder {
    public ImageView photoView;
    public ImageView headerBackgroundView;
    public TextView followerCountView;
    public TextView followingCountView;
    public TextView nameView;
    public TextView nonLoginHintView;
    public TextView personalFeedView;
    public LinearLayout followerLayout;
    public LinearLayout followingLayout;
    public ImageView fadingEdgeView;
    public TextView moreView;
}
