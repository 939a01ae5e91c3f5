/*
 * Holds the views of one music cell in a RecyclerView grid, so a binder can fill the thumbnail,
 * duration, title, subtitle and overlay icon without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class GridMusicViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ImageView overlayIcon;
    public final ImageView thumbnail;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Views are looked up once per holder. An id missing from the inflated layout leaves its field
     * null.
     */
    public GridMusicViewHolder(View itemView) {
        super(itemView);
        // This field hides the superclass's own itemView field, and both hold the same root view.
        this.itemView = itemView;
        this.thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        this.timeText = itemView.findViewById(R.id.tv_time);
        // The title comes from tv_video_name, not from a tv_title id.
        this.titleText = itemView.findViewById(R.id.tv_video_name);
        this.overlayIcon = itemView.findViewById(R.id.thumbnail_overlay_icon);
        this.subtitleText = itemView.findViewById(R.id.tv_subtitle);
    }
}
