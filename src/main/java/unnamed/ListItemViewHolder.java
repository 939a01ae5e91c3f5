/*
 * Looks up a row's root layout, image, title, subtitle and mask views once, when the holder is
 * made. RecyclerView binding can then reuse them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout maskView;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        // A layout lacking any of these ids leaves that field null.
        rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
        imageView = (ImageView) itemView.findViewById(R.id.iv);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        maskView = (FrameLayout) itemView.findViewById(R.id.iv_mask);
    }
}
