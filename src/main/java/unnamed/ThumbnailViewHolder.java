/*
 * Holds a recycler row's root view, plus thumbnail and title slots that stay null until the
 * binding code assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public ImageView thumbnail;
    public TextView titleText;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
