/*
 * RecyclerView view holder that only wraps the given view and adds no state or behavior.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselMarginViewHolder extends RecyclerView.ViewHolder {
   public CarouselMarginViewHolder(View view) {
      super(view);
   }
}
