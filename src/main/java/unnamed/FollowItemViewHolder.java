/*
 * Caches the views of one follow-list row, each looked up by id once from the row's root. Later
 * binding can then use the fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.R;

public final class FollowItemViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView subTextView;
    public final ImageView followButtonImage;
    public final TextView followButton;
    public final ProgressBar followProgressBar;
    public final View dividerView;

    /**
     * A lookup yields null when rootView's layout lacks that id. The casts assume the layout's
     * view types match the field types.
     */
    public FollowItemViewHolder(View rootView) {
        this.imageView = (ImageView) rootView.findViewById(R.id.image_view);
        this.nameView = (TextView) rootView.findViewById(R.id.name);
        this.subTextView = (TextView) rootView.findViewById(R.id.sub_text);
        this.followButtonImage = (ImageView) rootView.findViewById(R.id.follow_button_image);
        this.followButton = (TextView) rootView.findViewById(R.id.follow_button);
        this.followProgressBar = (ProgressBar) rootView.findViewById(R.id.follow_button_progress_bar);
        this.dividerView = rootView.findViewById(R.id.divider);
    }
}
