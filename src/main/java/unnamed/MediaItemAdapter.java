/*
 * ListView adapter that draws a list of songs, subscribed podcasts, episodes or playlists as rows
 * of the listitem_reorder layout. viewType is fixed at construction and chooses which item class
 * each element of items is cast to. Count, item and id lookups read items directly. getView reuses
 * a row's holder when a recycled row is passed in, then sets the title, colours and cover from the
 * item at that position. The items list is kept by reference, so the adapter always reads the
 * list's current contents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MediaItemAdapter extends BaseAdapter {
    /**
     * Used for resources, theme lookups and image loading; getView case 0 casts it back to
     * MainPage, which the constructor's parameter type guarantees.
     */
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * 0 means SongItem, 1 SubscribedPodcastItem, 2 EpisodeItem2, and any other value PlaylistItem,
     * matching the casts in getView.
     */
    public final int viewType;

    public MediaItemAdapter(MainPage context, int viewType, ArrayList items) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
        // activity's inflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        // Every viewType returns the list size, so an empty list yields 0 rows.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Each branch returns the element at position; a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException from ArrayList.
        switch (viewType) {
            case 0:
                return items.get(position);
            case 1:
                return items.get(position);
            case 2:
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so after items are moved or removed an id refers to whatever
        // element now sits at that index.
        switch (viewType) {
            case 0:
                return (long) position;
            case 1:
                return (long) position;
            case 2:
                return (long) position;
            default:
                return (long) position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every branch follows the same holder pattern: it inflates and tags a new row only when
        // convertView is null, and otherwise takes the holder back from the recycled row's tag.
        switch (viewType) {
            case 0: {
                View itemView;
                ListItemHolder holder;
                if (convertView == null) {
                    // Inflating with a null root drops the layout_ attributes of the row's root
                    // element.
                    itemView = this.inflater.inflate(R.layout.listitem_reorder, null);
                    holder = new ListItemHolder();
                    holder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    holder.coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
                    holder.handleView = (ImageView) itemView.findViewById(R.id.iv_handle);
                    // Storing the holder as the tag lets a recycled row skip the three
                    // findViewById lookups on later binds.
                    itemView.setTag(holder);
                    // The divider margin is set once, at inflation; recycled rows keep it, so the
                    // else branch needs no margin work.
                    int margin = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                    View divider = itemView.findViewById(R.id.divider);
                    // This cast requires the divider's parent in the layout to be a LinearLayout.
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    layoutParams.setMargins(margin, 0, margin, 0);
                    divider.setLayoutParams(layoutParams);
                } else {
                    holder = (ListItemHolder) convertView.getTag();
                    itemView = convertView;
                }

                // Background and title colour are reapplied on every bind so that a recycled row
                // follows the current theme.
                itemView.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
                TextView titleView = holder.titleView;
                // The cast assumes a viewType 0 list holds only SongItem; any other element throws
                // ClassCastException here.
                SongItem item = (SongItem) this.items.get(position);
                MainPage page = (MainPage) this.context;
                // The song's ytId is the key for both the alias lookup and the thumbnail URL
                // below.
                String songId = item.ytId;
                // A non-empty alias wins over the song title; a null or empty alias falls back to
                // the song's name.
                String alias = page.getLocalizedString(AliasType.ALIAS_TYPE_SONG.ordinal(), songId);
                titleView.setText(alias == null || alias.length() == 0 ? item.getNameOrEmpty() : alias);
                holder.titleView.setTextColor(ThemeManager.getTitleColor(this.context));
                if (ThemeManager.isDarkTheme()) {
                    // -1 is opaque white as an ARGB int, so the handle image is tinted white on a
                    // dark theme and left untinted otherwise.
                    holder.handleView.setColorFilter(-1);
                } else {
                    holder.handleView.clearColorFilter();
                }

                // The cover comes from a thumbnail URL built from ytId; a null or empty result
                // falls back to the placeholder drawable with the same styling arguments.
                String imageUrl = ApiClient.getThumbnailUrl(((SongItem) this.items.get(position)).ytId);
                if (imageUrl != null && imageUrl.length() > 0) {
                    ImageLoader2.load(this.context, imageUrl, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                } else {
                    ImageLoader2.loadPlaceholder(this.context, 2131232314, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                }

                Context ctx = this.context;
                ImageView coverView = holder.coverView;
                // Both size arguments use the same thumbnail_minimum_width dimension, and the
                // cover's parent view is passed along with the cover.
                MixerBoxUtils.applyCompactSize(ctx, coverView, (View) coverView.getParent(), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
                return itemView;
            }
            case 1: {
                View itemView;
                ListItemHolder holder;
                if (convertView == null) {
                    itemView = this.inflater.inflate(R.layout.listitem_reorder, null);
                    holder = new ListItemHolder();
                    holder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    holder.coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
                    holder.handleView = (ImageView) itemView.findViewById(R.id.iv_handle);
                    itemView.setTag(holder);
                    int margin = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                    View divider = itemView.findViewById(R.id.divider);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    layoutParams.setMargins(margin, 0, margin, 0);
                    divider.setLayoutParams(layoutParams);
                } else {
                    holder = (ListItemHolder) convertView.getTag();
                    itemView = convertView;
                }

                itemView.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
                holder.titleView.setTextColor(ThemeManager.getTitleColor(this.context));
                if (ThemeManager.isDarkTheme()) {
                    holder.handleView.setColorFilter(-1);
                } else {
                    holder.handleView.clearColorFilter();
                }

                // Podcast rows show the stored title as it is, with no alias lookup as song rows
                // have.
                holder.titleView.setText(((SubscribedPodcastItem) this.items.get(position)).title);
                String imageUrl = ((SubscribedPodcastItem) this.items.get(position)).imageUrl;
                // A null or empty imageUrl loads the placeholder instead, exactly as in the song
                // branch.
                if (imageUrl != null && imageUrl.length() > 0) {
                    ImageLoader2.load(this.context, imageUrl, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                } else {
                    ImageLoader2.loadPlaceholder(this.context, 2131232314, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                }

                Context ctx = this.context;
                ImageView coverView = holder.coverView;
                MixerBoxUtils.applyCompactSize(ctx, coverView, (View) coverView.getParent(), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
                return itemView;
            }
            // Episode branch: it uses the same holder and theming as the other branches, but wraps
            // the item binding in a try block.
            case 2: {
                View itemView;
                ListItemHolder holder;
                if (convertView == null) {
                    itemView = this.inflater.inflate(R.layout.listitem_reorder, null);
                    holder = new ListItemHolder();
                    holder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    holder.coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
                    holder.handleView = (ImageView) itemView.findViewById(R.id.iv_handle);
                    itemView.setTag(holder);
                    int margin = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                    View divider = itemView.findViewById(R.id.divider);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    layoutParams.setMargins(margin, 0, margin, 0);
                    divider.setLayoutParams(layoutParams);
                } else {
                    holder = (ListItemHolder) convertView.getTag();
                    itemView = convertView;
                }

                itemView.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
                holder.titleView.setTextColor(ThemeManager.getTitleColor(this.context));
                if (ThemeManager.isDarkTheme()) {
                    holder.handleView.setColorFilter(-1);
                } else {
                    holder.handleView.clearColorFilter();
                }

                // An Exception from the cast or the image load is caught and dropped, so binding
                // still reaches the sizing step and returns the row.
                try {
                    EpisodeItem2 item = (EpisodeItem2) this.items.get(position);
                    holder.titleView.setText(item.title);
                    String imageUrl = item.imageUrl;
                    if (imageUrl != null && imageUrl.length() > 0) {
                        ImageLoader2.load(this.context, imageUrl, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                    } else {
                        ImageLoader2.loadPlaceholder(this.context, 2131232314, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                    }
                } catch (Exception e) {
                }

                Context ctx = this.context;
                ImageView coverView = holder.coverView;
                MixerBoxUtils.applyCompactSize(ctx, coverView, (View) coverView.getParent(), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
                return itemView;
            }
            // Playlist branch, used for any viewType other than 0, 1 or 2.
            default: {
                View itemView;
                ListItemHolder holder;
                if (convertView == null) {
                    itemView = this.inflater.inflate(R.layout.listitem_reorder, null);
                    holder = new ListItemHolder();
                    holder.titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    holder.coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
                    holder.handleView = (ImageView) itemView.findViewById(R.id.iv_handle);
                    itemView.setTag(holder);
                    int margin = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                    View divider = itemView.findViewById(R.id.divider);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    layoutParams.setMargins(margin, 0, margin, 0);
                    divider.setLayoutParams(layoutParams);
                } else {
                    holder = (ListItemHolder) convertView.getTag();
                    itemView = convertView;
                }

                // Playlist rows take their name and cover from the PlaylistItem. This branch sets
                // no background or handle tint, and it uses the subtitle colour for the title.
                holder.titleView.setText(((PlaylistItem) this.items.get(position)).name);
                holder.titleView.setTextColor(ThemeManager.getSubtitleColor(this.context));
                String imageUrl = ((PlaylistItem) this.items.get(position)).cover;
                // A null or empty cover URL falls back to the placeholder.
                if (imageUrl != null && imageUrl.length() > 0) {
                    ImageLoader2.load(this.context, imageUrl, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                } else {
                    ImageLoader2.loadPlaceholder(this.context, 2131232314, holder.coverView, 4, this.context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                }

                Context ctx = this.context;
                ImageView coverView = holder.coverView;
                MixerBoxUtils.applyCompactSize(ctx, coverView, (View) coverView.getParent(), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) this.context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0F);
                return itemView;
            }
        }
    }

    /** The views of one listitem_reorder row, kept as the row's tag. */
    static final class ListItemHolder {
        /**
         * Filled once for each inflated row and only read after that; branches 0 to 2 also tint
         * the handle view.
         */
        TextView titleView;
        ImageView coverView;
        ImageView handleView;
    }
}
