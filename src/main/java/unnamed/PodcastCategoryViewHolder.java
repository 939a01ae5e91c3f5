/*
 * RecyclerView holder that looks up a category's text view and icon once, so binding can reuse
 * them without repeated view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class PodcastCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView iconView;

    public PodcastCategoryViewHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.textView);
        // The icon id comes from the app.draritra R class, unlike the text view's id.
        this.iconView = (ImageView) view.findViewById(app.draritra.R.id.icon);
    }
}
