/*
 * Turns one DJ JSON object into a list row. The constructor parses the data and fixes the subtitle
 * once. getView then inflates or recycles a row and binds the theme background, thumbnail, name,
 * subtitle, divider margins and a follow button. The button's state comes from MainPage, and
 * clicks go to ProgressClickHandler together with the row's progress bar. getViewType and getJson
 * expose the row kind and the source JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class DjListItem implements ListItem {
   public boolean dirty = false;
   public final Context context;
   public final JSONObject json;
   public final DjData data;
   public final String subtitle;

   /**
    * The subtitle is chosen once. A non-null "subText" wins even if it is empty. Otherwise a count
    * of zero or less gives "", and any other count is prefixed to a singular or plural label. For
    * example, an artist with listCount 3 gives "3 " plus the dj_albums string, and a non-artist
    * with listCount 1 gives "1 " plus the dj_playlist string.
    */
   public DjListItem(JSONObject itemData, Context context) {
      this.context = context;
      this.json = itemData;
      this.data = new DjData(itemData);
      if (!itemData.isNull("subText")) {
         this.subtitle = itemData.optString("subText");
      } else if (this.data.listCount <= 0) {
         this.subtitle = "";
      } else {
         boolean isArtist = this.data.artist;
         if (this.data.listCount == 1) {
            this.subtitle = this.data.listCount + " " + (isArtist ? context.getString(R.string.dj_album) : context.getString(R.string.dj_playlist));
         } else {
            this.subtitle = this.data.listCount + " " + (isArtist ? context.getString(R.string.dj_albums) : context.getString(R.string.dj_playlists));
         }
      }

   }

   /**
    * The second argument is the inverse of the artist flag, so artist and non-artist entries are
    * looked up with opposite flag values.
    */
   public final boolean isFollowing(MainPage mainPage) {
      return mainPage.containsItem(this.data.mediaId, !this.data.artist);
   }

   /**
    * Static, so it takes the item explicitly. It makes the view visible and then shows the done or
    * off checkbox drawable depending on multi-select.
    */
   public static void bindThumbnail(final DjListItem this_, ImageView imageView, boolean isMultiSelectOn) {
      imageView.setVisibility(View.VISIBLE);
      Context con = this_.context;
      if (isMultiSelectOn) {
         ImageLoader2.loadDrawable(con, R.drawable.yourdj_checkbox_done, imageView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
      } else {
         ImageLoader2.loadDrawable(con, R.drawable.yourdj_checkbox_off, imageView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
      }
   }

   @Override
   public final View getView(LayoutInflater inflater, View convertView, final int position) {
      View rowView = convertView;
      FollowItemViewHolder holder;
      // A recycled row must carry a FollowItemViewHolder as its tag, because the cast below
      // assumes one. Keeping the holder on the tag avoids looking the child views up again.
      if (convertView == null) {
         rowView = inflater.inflate(R.layout.listitem_dj, (ViewGroup)null);
         holder = new FollowItemViewHolder(rowView);
         rowView.setTag(holder);
      } else {
         holder = (FollowItemViewHolder)convertView.getTag();
      }

      // The background is set on every bind because a recycled row may still have the other
      // theme's background.
      if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
         rowView.setBackground(this.context.getResources().getDrawable(R.drawable.selector_item_black_bg));
      } else {
         rowView.setBackground(this.context.getResources().getDrawable(R.drawable.selector_item_bg));
      }

      MixerBoxUtils.applyCompactSize(this.context, holder.imageView, (View)holder.imageView.getParent(), (int)this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int)this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);

      ImageLoader2.loadImage(this.context, this.data.thumbnailUrl, holder.imageView, 100, -16777216, 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
      holder.nameView.setText(this.data.mediaName);
      holder.nameView.setTextColor(ThemeManager.getTitleColor(this.context));
      // GONE rather than INVISIBLE removes the subtitle's space when there is no text.
      if (!TextUtils.isEmpty(this.subtitle)) {
         holder.subTextView.setVisibility(View.VISIBLE);
         MixerBoxUtils.setSpacedUpperText(holder.subTextView, this.subtitle, 0.4F);
      } else {
         holder.subTextView.setVisibility(View.GONE);
      }

      // All follow controls start hidden on each bind, so a recycled row never shows a button left
      // over from another entry. They are shown again only for a MainPage context.
      holder.followButtonImage.setVisibility(View.GONE);

      holder.followButton.setVisibility(View.GONE);
      holder.followProgressBar.setVisibility(View.GONE);
      if (this.context instanceof MainPage) {
         MainPage ma = (MainPage)this.context;
         // No follow button on the user's own DJ entry
         if (!ma.userId.equals(this.data.mediaId)) {
            this.bindFollowButton(holder.followButton, this.isFollowing(ma));
            // The click handler is replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            holder.followButton.setOnClickListener(new ProgressClickHandler(this, holder.followProgressBar, ma));
         }
      }

      // The divider's left and right margins are reapplied on each bind from the same dimension
      // value.
      int marginPx = (int)this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
      View dividerView = holder.dividerView;
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
      params.setMargins(marginPx, 0, marginPx, 0);
      dividerView.setLayoutParams(params);
      return rowView;
   }

   /**
    * A following state gives gray text on a gray outline, and a not-following state gives white
    * text on a blue rounded button.
    */
   public final void bindFollowButton(TextView followButton, boolean isFollowing) {
      followButton.setVisibility(View.VISIBLE);
      followButton.setText(isFollowing ? R.string.following : R.string.follow);
      followButton.setTextColor(this.context.getResources().getColor(isFollowing ? R.color.gray : R.color.white));
      followButton.setBackground(isFollowing ? this.context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline) : this.context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
   }

   @Override
   public final int getViewType() {
      return ItemType.DJ_ITEM.ordinal();
   }


   @Override
   public final JSONObject getJson() {
      return this.json;
   }
}
