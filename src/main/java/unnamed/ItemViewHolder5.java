/*
 * Holds one list row's views, looked up by id once when the holder is created so that later
 * binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder5(View itemView) {
        super(itemView);
        // Each cast assumes the row layout has these ids with these view types; a missing id
        // leaves the field null, and a different view type throws ClassCastException.
        this.rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
        this.icon       = (ImageView) itemView.findViewById(R.id.iv);
        this.titleView  = (TextView) itemView.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
    }
}
