/*
 * Looks up the root, image, title, subtitle and mask views of one carousel item once, at
 * construction, so binding code reads fields instead of repeating findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CarouselExternalLinkViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout maskView;

    public CarouselExternalLinkViewHolder(View view) {
        super(view);

        // Each id must exist in the inflated layout; a missing one leaves its field null.
        this.rootView = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.subtitleView = view.findViewById(R.id.tv_subtitle);
        this.maskView = view.findViewById(R.id.continue_play_mask);
    }
}
