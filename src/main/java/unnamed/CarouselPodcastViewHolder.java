package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;

/**
 * Podcast tile (layout listitem_carousel_podcast) of CarouselAdapter. Views are looked up once; a
 * field is null if the layout lacks that id.
 */
public final class CarouselPodcastViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final CustomLineSpaceTextView titleView;
    public final TextView publisherView;
    public final View container;
    public final View backgroundView;
    public final TextView followLabel;

    public CarouselPodcastViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.publisherView = view.findViewById(R.id.tv_subtitle);
        this.container = view.findViewById(R.id.container);
        this.backgroundView = view.findViewById(R.id.background);
        this.followLabel = view.findViewById(R.id.tv_follow);
    }
}
