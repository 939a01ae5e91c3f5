/*
 * RecyclerView row holder that finds the root layout, icon and two text views once, when it is
 * built, so binding needn't search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout root;
   public final ImageView icon;
   public final TextView title;
   public final TextView subtitle;

   public ItemViewHolder(View view) {
      super(view);
      // A view of another type under one of these ids makes its cast throw ClassCastException.
      this.root = (LinearLayout)view.findViewById(R.id.root);
      this.icon = (ImageView)view.findViewById(R.id.iv);
      this.title = (TextView)view.findViewById(R.id.tv_title);
      this.subtitle = (TextView)view.findViewById(R.id.tv_subtitle);
   }
}
