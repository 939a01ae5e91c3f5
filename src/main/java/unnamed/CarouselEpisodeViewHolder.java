package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Episode tile (layout listitem_recycleview_episode / listitem_container_playlist_big) of
 * CarouselAdapter. Views are looked up once; a field is null if the layout lacks that id.
 */
public final class CarouselEpisodeViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public CarouselEpisodeViewHolder(View view) {
        super(view);
        this.root = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.subtitleView = view.findViewById(R.id.tv_subtitle);
    }
}
