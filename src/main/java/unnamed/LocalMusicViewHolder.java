package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Local song tile (layout listitem_container_local_music) of CarouselAdapter. Views are looked up
 * once; a field is null if the layout lacks that id.
 */
public final class LocalMusicViewHolder extends RecyclerView.ViewHolder {
    public final View rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView timeView;
    public final ImageView iconView;

    public LocalMusicViewHolder(View view) {
        super(view);
        this.rootLayout = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.timeView = view.findViewById(R.id.tv_time);
        this.iconView = view.findViewById(R.id.iv_more);
    }
}
