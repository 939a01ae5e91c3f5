/*
 * Looks up each header view once by id under the given root and keeps it in a final field, so
 * holders can read the views without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;

/**
 * Views of layout layout_djpage_header: the DJ's picture, name, counts, follow button and actions.
 */
public final class DjPageHeaderBinding {
    public final View root;
    public final ImageView thumbnail;
    public final ImageView background;
    public final TextView nameText;
    public final TextView followerCount;
    public final TextView followingCount;
    public final TextView followButton;
    public final View leftAction;
    public final View rightAction;
    public final View followingInfoLayout;
    public final View djFollowInfo;
    public final View dividerView;

    private DjPageHeaderBinding(View root) {
        this.root = root;
        // findViewById returns null when an id is absent from this tree, so a layout lacking one
        // of these views leaves that field null rather than failing here.
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.background = root.findViewById(R.id.iv_bg);
        this.nameText = root.findViewById(R.id.tv_name);
        this.followerCount = root.findViewById(R.id.tv_follower_count);
        this.followingCount = root.findViewById(R.id.tv_following_count);
        this.followButton = root.findViewById(R.id.btn_follow);
        this.leftAction = root.findViewById(R.id.btn_more);
        this.rightAction = root.findViewById(R.id.btn_share);
        this.followingInfoLayout = root.findViewById(R.id.ll_following);
        this.djFollowInfo = root.findViewById(R.id.ll_follower);
        this.dividerView = root.findViewById(R.id.divider);
    }

    /**
     * Builds a new binding on every call, so binding the same view twice gives two objects and two
     * rounds of lookups.
     */
    public static DjPageHeaderBinding bind(View view) {
        return new DjPageHeaderBinding(view);
    }
}
