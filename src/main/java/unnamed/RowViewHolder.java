/*
 * RecyclerView holder that looks up a row's root layout, icon and two text views once, so binding
 * code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public RowViewHolder(View rootView) {
        super(rootView);

        // A missing id leaves the field null; a root view that is not a LinearLayout throws
        // ClassCastException here.
        this.root = rootView.findViewById(R.id.root);
        this.icon = rootView.findViewById(R.id.iv);
        this.title = rootView.findViewById(R.id.tv_title);
        this.subtitle = rootView.findViewById(R.id.tv_subtitle);
    }
}
