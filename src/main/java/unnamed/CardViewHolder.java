/*
 * Holds a list card's root layout, image, mask image and title views, so an adapter can bind them
 * without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView maskView;
    public final RelativeLayout root;
    public final TextView titleView;

    /**
     * The views are looked up once here; findViewById yields null when the inflated layout lacks
     * an id, which leaves that field null.
     */
    public CardViewHolder(View view) {
        super(view);
        this.root = (RelativeLayout) view.findViewById(R.id.root);
        this.imageView = (ImageView) view.findViewById(R.id.iv);
        this.maskView = (ImageView) view.findViewById(R.id.iv_mask);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
    }
}
