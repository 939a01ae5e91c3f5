/*
 * RecyclerView holder for a media list row. The constructor looks up the row's root, thumbnail,
 * title, subtitle, continue-play mask and delete button once, so binding code can reuse these
 * references instead of searching the view each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final ImageView thumbnail;
    public final CustomLineSpaceTextView titleView;
    public final TextView subtitleView;
    public final View continuePlayMask;
    public final ImageView deleteButton;

    public MediaItemViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the inflated layout, which would leave
        // that field null.
        root = itemView.findViewById(R.id.root);
        thumbnail = itemView.findViewById(R.id.iv);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        continuePlayMask = itemView.findViewById(R.id.continue_play_mask);
        deleteButton = itemView.findViewById(R.id.iv_delete);
    }
}
