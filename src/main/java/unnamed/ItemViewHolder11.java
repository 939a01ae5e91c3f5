package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder11 extends RecyclerView.ViewHolder {
   /**
    * Holds only the item view. Any lookups go through itemView.
    */
   public ItemViewHolder11(View view) {
      super(view);
   }
}
