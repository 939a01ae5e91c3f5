/*
 * Holds a video tile's thumbnail, texts and subscript views, found by id when the holder is
 * created, so binding needs no further lookups. Each cast requires its id to name a view of the
 * declared class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CarouselVideoViewHolder extends RecyclerView.ViewHolder {
   public final ImageView thumbnail;
   public final TextView title;
   public final TextView subtitle;
   public final LinearLayout subscriptContainer;
   public final TextView subscript;

   /**
    * Child views are looked up once here. Any id missing from itemView's layout leaves its field
    * null.
    */
   public CarouselVideoViewHolder(View itemView) {
      super(itemView);
      // The root is looked up and cast but not kept, so a root that is not a LinearLayout still
      // throws here even though no field uses it.
      LinearLayout root = (LinearLayout)itemView.findViewById(R.id.root);
      this.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
      this.title = (TextView)itemView.findViewById(R.id.tv_title);
      this.subtitle = (TextView)itemView.findViewById(R.id.tv_subtitle);
      this.subscriptContainer = (LinearLayout)itemView.findViewById(R.id.subscript_container);
      this.subscript = (TextView)itemView.findViewById(R.id.tv_subscript);
   }
}
