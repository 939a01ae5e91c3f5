/*
 * Holds a RecyclerView item view, adding nothing to the base ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromoMarginViewHolder extends RecyclerView.ViewHolder 
{
    public PromoMarginViewHolder(View itemView) {
        super(itemView);
    }
}
