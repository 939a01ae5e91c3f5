/*
 * RecyclerView holder that only wraps its view and adds no fields or binding logic.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromoEmptyViewHolder extends RecyclerView.ViewHolder {
   public PromoEmptyViewHolder(View view) {
      super(view);
   }
}
