/*
 * Holds the views of one carousel item so an adapter can bind them without repeated lookups; the
 * constructor finds each child by id once, including a follow button, a following label and a
 * progress bar for the follow action. A view missing from the item's layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CarouselDjViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View rootView;
    public final TextView titleView;
    public final TextView followButton;
    public final TextView followingLabel;
    public final ProgressBar followProgress;

    public CarouselDjViewHolder(View view) {
        super(view);
        this.rootView = view.findViewById(R.id.root);
        this.imageView = (ImageView) view.findViewById(R.id.iv);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.followButton = (TextView) view.findViewById(R.id.follow_button);
        this.followingLabel = (TextView) view.findViewById(R.id.following_text);
        this.followProgress = (ProgressBar) view.findViewById(R.id.follow_button_progress_bar);
    }
}
