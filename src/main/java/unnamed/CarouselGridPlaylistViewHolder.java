package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Wide playlist tile (layout listitem_container_playlist_grid) of CarouselAdapter. Views are
 * looked up once; a field is null if the layout lacks that id.
 */
public final class CarouselGridPlaylistViewHolder extends RecyclerView.ViewHolder {
    public final View rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View maskView;

    public CarouselGridPlaylistViewHolder(View view) {
        super(view);
        this.rootLayout = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.subtitleView = view.findViewById(R.id.tv_subtitle);
        this.maskView = view.findViewById(R.id.iv_mask);
    }
}
