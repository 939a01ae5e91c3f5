/*
 * Caches the views that a playlist cell's binder fills: the cover, the overlay icon, the title and
 * the subtitle.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Views of one playlist cell of the home grid (listitem_recycleview_playlist), looked up once.
 */
public final class GridPlaylistViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView thumbnail;
    public final ImageView autoPlayIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    public GridPlaylistViewHolder(View view) {
        super(view);
        // The container is the view with id root. findViewById also matches the passed view
        // itself, so a layout whose root carries that id returns it.
        this.container = view.findViewById(R.id.root);
        this.thumbnail = view.findViewById(R.id.iv_thumbnail);
        // This uses the same overlay id that GridMusicViewHolder reads into its overlayIcon.
        this.autoPlayIcon = view.findViewById(R.id.thumbnail_overlay_icon);
        this.titleText = view.findViewById(R.id.tv_title);
        this.subtitleText = view.findViewById(R.id.tv_subtitle);
    }
}
