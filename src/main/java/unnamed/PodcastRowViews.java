package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;

/**
 * Holds one podcast row's views; an id missing from the row layout leaves its field null.
 */
public final class PodcastRowViews {
   public final TextView title;
   public final TextView publisher;
   public final ImageView cover;
   public final ImageView unfollowButton;
   public final ImageView updateHint;

   public PodcastRowViews(View view) {
      this.title = (TextView)view.findViewById(R.id.tv_title);
      this.publisher = (TextView)view.findViewById(R.id.publisher);
      this.cover = (ImageView)view.findViewById(R.id.iv_cover);
      this.unfollowButton = (ImageView)view.findViewById(R.id.unfollow_btn);
      this.updateHint = (ImageView)view.findViewById(R.id.update_hint);
   }
}
