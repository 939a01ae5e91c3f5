/*
 * Caches the views of one podcast cell: the cover, the title, the publisher and a follow control
 * that a binder fills and wires up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Views of one podcast cell of the home grid (listitem_recycleview_podcast), looked up once.
 */
public final class GridPodcastViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView publisherText;
    public final TextView followButton;

    public GridPodcastViewHolder(View view) {
        super(view);
        // The container is the passed view itself, unlike the playlist holder, which looks up an
        // id.
        this.container = view;
        this.thumbnail = view.findViewById(R.id.iv_thumbnail);
        this.titleText = view.findViewById(R.id.tv_video_name);
        this.publisherText = view.findViewById(R.id.tv_subText);
        // The follow control is held as a TextView.
        this.followButton = view.findViewById(R.id.podcast_follow_btn_template);
    }
}
