package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder with no bound fields; it only wraps the item view.
 */
public final class ItemViewHolder12 extends RecyclerView.ViewHolder 
{
    public ItemViewHolder12(View itemView) {
        super(itemView);
    }
}
