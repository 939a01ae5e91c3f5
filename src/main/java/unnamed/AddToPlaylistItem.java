/*
 * Renders one playlist row for a pick-a-playlist list from a JSON object. The constructor reads
 * title, song count, thumbnail, source and ref once. getView then inflates or recycles a row
 * through a tagged view holder and binds those values, choosing the thumbnail by ref, source and
 * selection. The mutable selected flag is the only field that changes after construction. getView
 * reads it on every bind to choose the icon image type, the grayscale filter and the check mark,
 * so a changed flag shows only after the row is bound again.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class AddToPlaylistItem implements ListItem {
   /**
    * Saturation 0 strips all colour. One filter instance is shared by every item and applied to
    * unselected icons.
    */
   public static final ColorMatrixColorFilter GRAYSCALE_FILTER;
   public boolean selected;
   public final String title;
   public final int songCount;
   public final String thumbnailUrl;
   public final int source;
   public final int textColor;
   public final JSONObject json;
   public final Context context;
   public final String playlistRef;

   static {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0.0F);
      GRAYSCALE_FILTER = new ColorMatrixColorFilter(matrix);
   }

   public AddToPlaylistItem(JSONObject data, Context ctx) {
      this.selected = false;
      this.textColor = ThemeManager.getSubtitleColor(ctx);
      this.json = data;
      this.context = ctx;
      this.title = data.optString("title");
      data.optString("subText");

      int count;
      try {
         // The size is read as text and parsed, so a missing key gives "-1" and a non-numeric
         // value such as "abc" also ends as -1, which getView treats as unknown and hides the
         // subtitle.
         count = Integer.parseInt(data.optString("size", "-1"));
      } catch (NumberFormatException e) {
         count = -1;
      }
      this.songCount = count;

      // optString returns an empty string for a missing key, so the empty check covers both an
      // absent and a blank thumbnailHQ before falling back to thumbnail.
      String thumbnail = data.optString("thumbnailHQ");
      if (thumbnail.isEmpty()) {
         thumbnail = data.optString("thumbnail");
      }
      this.thumbnailUrl = thumbnail;

      this.source = data.optInt("source", PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal());
      this.playlistRef = data.optString("ref");
   }

   @Override
   public View getView(LayoutInflater inflater, View converterView, int position) {
      AddToPlaylistItemHolder holder;
      // A recycled view is assumed to come from this same layout with its holder in the tag;
      // getViewType keeps other item kinds from being passed here.
      if (converterView == null) {
         converterView = inflater.inflate(R.layout.listitem_add_to_playlist, null);
         holder = new AddToPlaylistItemHolder();
         holder.rootView = converterView.findViewById(R.id.divider);
         holder.titleView = (TextView)converterView.findViewById(R.id.tv_playlist_maintext);
         holder.subtitleView = (TextView)converterView.findViewById(R.id.tv_playlist_subtext);
         holder.iconView = (ImageView)converterView.findViewById(R.id.iv_playlist);
         holder.actionView = (ImageView)converterView.findViewById(R.id.iv_checked);
         converterView.setTag(holder);
      } else {
         holder = (AddToPlaylistItemHolder)converterView.getTag();
      }

      holder.titleView.setText(this.title);
      holder.titleView.setTextColor(this.textColor);
      Context ctx = this.context;
      int count = this.songCount;
      // For example, a size of 12 formats number_of_songs with 12 and passes it to
      // setSpacedUpperText; -1 collapses the subtitle with GONE so it takes no room.
      if (count != -1) {
         MixerBoxUtils.setSpacedUpperText(holder.subtitleView, String.format(ctx.getResources().getString(R.string.number_of_songs), new Object[]{count}), 0.4F);
         holder.subtitleView.setVisibility(View.VISIBLE);
      } else {
         holder.subtitleView.setVisibility(View.GONE);
      }

      // Each image branch breaks out of the labelled block once it has loaded an image, so later
      // branches are skipped; any exception loads a fixed placeholder resource instead.
      label138: {
         try {
            if (this.playlistRef.equals("PLAYLISTLIKEDMUSICID")) {
               holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
               ImageLoader2.loadResource(ctx, R.drawable.ic_liked_music, holder.iconView, ImageType.IMAGE_TYPE_HISTORY_THUMBNAIL.ordinal());
               break label138;
            }

            // Device playlists without artwork get a placeholder image.
            if (this.source == PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal()) {
               String thumbnail = this.thumbnailUrl;
               if (thumbnail == null || thumbnail.isEmpty()) {
                  ImageLoader2.loadResourceRounded(ctx, 2131232315, holder.iconView, 4, ctx.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                  break label138;
               }
            }

            // Reached for non-device sources, and for device playlists that do have a thumbnail
            // URL; selection switches only the image type passed to the loader.
            if (this.selected) {
               ImageLoader2.loadUrlRounded(ctx, this.thumbnailUrl, holder.iconView, 4, ctx.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL_BLUE.ordinal());
            } else {
               ImageLoader2.loadUrlRounded(ctx, this.thumbnailUrl, holder.iconView, 4, ctx.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
            }
         } catch (Exception e) {
            ImageLoader2.loadResourceRounded(ctx, 2131232314, holder.iconView, 4, ctx.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
         }
      }

      // Clearing the filter matters because a recycled row may still carry the grayscale filter
      // from an unselected item; the text colours are the same in both states.
      if (this.selected) {
         holder.iconView.setColorFilter(null);
         UrlUtils.setTextColorFromResource(ctx, R.color.black, holder.titleView);
         UrlUtils.setTextColorFromResource(ctx, R.color.blue, holder.subtitleView);
      } else {
         holder.iconView.setColorFilter(GRAYSCALE_FILTER);
         UrlUtils.setTextColorFromResource(ctx, R.color.black, holder.titleView);
         UrlUtils.setTextColorFromResource(ctx, R.color.blue, holder.subtitleView);
      }

      int padding = (int)ctx.getResources().getDimension(R.dimen.playlist_item_checked_iv_padding);
      holder.actionView.setPadding(padding, padding, padding, padding);
      // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not shift
      // when selection changes.
      if (this.selected) {
         holder.actionView.setVisibility(View.VISIBLE);
         ImageLoader2.loadResource(ctx, 2131231495, holder.actionView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
      } else {
         holder.actionView.setVisibility(View.INVISIBLE);
      }

      padding = (int)ctx.getResources().getDimension(R.dimen.divider_horizontal_margin);
      // The cast requires the divider's parent to be a LinearLayout; margins are set on every bind
      // so recycled rows match.
      ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams)holder.rootView.getLayoutParams();
      params.setMargins(padding, 0, padding, 0);
      holder.rootView.setLayoutParams(params);
      Context ctx0 = this.context;
      ImageView icon = holder.iconView;
      MixerBoxUtils.applyCompactSize(ctx0, icon, (View)icon.getParent(), (int)ctx.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int)ctx.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
      return converterView;
   }

   @Override
   public int getViewType() {
      return ItemType.ADD_TO_PLAYLIST_ITEM.ordinal();
   }

   @Override
   public JSONObject getJson() {
      return this.json;
   }
}
