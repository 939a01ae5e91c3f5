package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Song tile (layout listitem_container_music) of CarouselAdapter. Views are looked up once; a
 * field is null if the layout lacks that id.
 */
public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public final View rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView playButton;
    public final View menuButton;

    public MusicViewHolder(View view) {
        super(view);
        this.rootLayout = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.timeView = view.findViewById(R.id.tv_time);
        this.playButton = view.findViewById(R.id.btn_play);
        this.menuButton = view.findViewById(R.id.iv_more);
    }
}
