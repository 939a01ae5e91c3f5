package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Genre tile (layout listitem_container_genre) of CarouselAdapter. Views are looked up once; a
 * field is null if the layout lacks that id.
 */
public final class CarouselGenreViewHolder extends RecyclerView.ViewHolder {
    public final View rootLayout;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleView;

    public CarouselGenreViewHolder(View view) {
        super(view);
        this.rootLayout = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.iconView = view.findViewById(R.id.iv_logo);
        this.titleView = view.findViewById(R.id.tv_title);
    }
}
