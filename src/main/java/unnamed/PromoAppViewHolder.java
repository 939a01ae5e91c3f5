/*
 * Holds the root layout, icon and title views of one promo app row, looked up once when the holder
 * is created so that binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class PromoAppViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public PromoAppViewHolder(View view) {
        super(view);
        this.root = (LinearLayout) view.findViewById(R.id.root);
        this.icon = (ImageView) view.findViewById(R.id.iv);
        this.title = (TextView) view.findViewById(R.id.tv_title);
    }
}
