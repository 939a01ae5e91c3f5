package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

/**
 * Views of one genre or button cell of the home grid (listitem_recycleview_genre), looked up once.
 */
public final class GenreViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public GenreViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.iv_thumbnail);
        this.iconView = view.findViewById(R.id.iv);
        this.titleText = view.findViewById(R.id.tv_title);
        this.subtitleText = view.findViewById(R.id.tv_subtitle);
    }
}
