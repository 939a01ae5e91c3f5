/*
 * Caches the views of one followed-item row for binding. It extends no RecyclerView type, so
 * whatever adapter uses it must keep the instance alongside the row view itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;

public final class FollowViewHolder {
    public final TextView titleView;
    public final TextView publisherView;
    public final ImageView coverView;
    public final TextView unfollowButton;
    public final ImageView updateHintView;
    public final ImageView rankIconView;

    public  FollowViewHolder(View itemView) {
        // A view of a different type under any of these ids throws ClassCastException when its
        // field is assigned.
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
        publisherView = (TextView)itemView.findViewById(R.id.publisher);
        coverView = (ImageView)itemView.findViewById(R.id.iv_cover);
        unfollowButton = itemView.findViewById(R.id.unfollow_btn);
        updateHintView=itemView.findViewById(R.id.update_hint);
        rankIconView=itemView.findViewById(R.id.iv_rank);
    }

}
