package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that only wraps the given item view and binds no fields.
 */
public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
   public ItemViewHolder4(View view) {
      super(view);
   }
}
