/*
 * A list row built from a JSON object in one of two shapes. The constructor treats viewType 1 as a
 * web channel and any other value as search music. It reads the JSON into four string fields and
 * sizes a thumbnail from the screen width. getView and getViewType treat 0 as search music and any
 * other value as a web channel; getView inflates or reuses a row and fills it from those fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class VideoListItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    // Search results keep thumbnail URL, title, view count and duration here;
    // web channels keep title, subtitle, thumbnail URL and subscript.
    public String mainText = "", subText = "", thumbnailUrl = "", badgeText = "";
    /**
     * Thumbnail width in pixels: half of what is left after subtracting 60dp from the screen
     * width.
     */
    public final int thumbWidth;
    /**
     * The height follows from the width: 16:9 for search rows and 4:3 for web channel rows.
     */
    public final int thumbHeight;
    public final int viewType;

    public VideoListItem(int viewType, Context context, JSONObject json) {
        this.viewType = viewType;
        if (viewType != 1) {
            this.context = context;
            this.json = json;
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            // For example, on a 1080 px screen where dpToPx gives 180, the width is (1080 - 180) /
            // 2 = 450, and integer division makes the 16:9 height 450 * 9 / 16 = 253.
            this.thumbWidth = (metrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / 2;
            this.thumbHeight = this.thumbWidth * 9 / 16;
            String videoId = json.optString("f");
            // An absent or empty id leaves mainText empty instead of building a thumbnail URL
            // around the id.
            if (videoId != null && !videoId.isEmpty()) {
                this.mainText = LayoutUtils.concatThreeStrings("http://i.ytimg.com/vi/", videoId, "/mqdefault.jpg");
            } else {
                this.mainText = "";
            }

            this.subText = json.optString("tt");
            // The view count and duration fall back to "0" and "0:00" when their keys are missing.
            this.thumbnailUrl = json.optString("views", "0");
            this.badgeText = json.optString("tm", "0:00");
        } else {
            this.context = context;
            this.json = json;
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            this.thumbWidth = (metrics.widthPixels - MixerBoxUtils.dpToPx(context, 60)) / 2;
            // With the same 450 px width, the 4:3 height is 450 * 3 / 4 = 337.
            this.thumbHeight = this.thumbWidth * 3 / 4;
            // A null json leaves all four fields at their empty defaults.
            if (json != null) {
                // isNull is checked first so that an explicit JSON null becomes an empty string;
                // optString alone would return the text "null".
                this.mainText = json.isNull("mainTitle") ? "" : json.optString("mainTitle");
                this.subText = json.isNull("subTitle") ? "" : json.optString("subTitle");
                // thumbnailHQ is used first, then thumbnail, then an empty string.
                String thumbnail = json.isNull("thumbnailHQ") ? (json.isNull("thumbnail") ? "" : json.optString("thumbnail")) : json.optString("thumbnailHQ");
                this.thumbnailUrl = thumbnail;
                this.badgeText = json.isNull("subscript") ? "" : json.optString("subscript");
            }
        }

    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        int viewType = this.viewType;
        int thumbHeight = this.thumbHeight;
        int thumbWidth = this.thumbWidth;
        Context context = this.context;
        switch (viewType) {
            case 0: {
                VideoListItemHolder holder;
                // A null convertView means a new row: it is inflated, its views are looked up once
                // and cached in a holder set as its tag. A recycled row reuses the holder from its
                // tag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.listitem_search_music, null, false);
                    holder = new VideoListItemHolder();
                    holder.badgeView = (ImageView) convertView.findViewById(R.id.btn_add_song);
                    holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.iconView = (ImageView) convertView.findViewById(R.id.iv_thumbnail);
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_music_name);
                    holder.captionView = (TextView) convertView.findViewById(R.id.tv_views);
                    convertView.setTag(holder);
                } else {
                    holder = (VideoListItemHolder) convertView.getTag();
                }

                // The thumbnail size is set again on every bind, including for recycled rows.
                ViewGroup.LayoutParams params = holder.iconView.getLayoutParams();
                params.width = thumbWidth;
                params.height = thumbHeight;
                holder.iconView.setLayoutParams(params);
                // In search rows, subText holds the title, thumbnailUrl the view count shown
                // through the search_views format, badgeText the duration, and mainText the image
                // URL loaded into iconView.
                holder.titleView.setText(this.subText);
                holder.titleView.setTextColor(ThemeManager.getSubtitleColor(context));
                holder.captionView.setText(String.format(context.getResources().getString(R.string.search_views), this.thumbnailUrl));
                holder.subtitleView.setText(MixerBoxUtils.formatDuration(this.badgeText));
                ImageLoader2.loadInto(context, this.mainText, holder.iconView, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_MUSIC_THUMBNAIL.ordinal());
                // The add button's click goes through a ClickAdapter built from this item and the
                // code 17.
                holder.badgeView.setOnClickListener(new ClickAdapter(this, 17));
                return convertView;
            }
            default: {
                MbIdDao binding;
                // Web channel rows rebind their views through MbIdDao on every call instead of
                // caching a holder in the tag.
                if (convertView == null) {
                    binding = MbIdDao.bind(inflater.inflate(R.layout.listitem_web_channel, null, false));
                    convertView = (LinearLayout) binding.primary;
                } else {
                    binding = MbIdDao.bind(convertView);
                }

                ViewGroup.LayoutParams params = ((ImageView) binding.insertAdapter).getLayoutParams();
                params.width = thumbWidth;
                params.height = thumbHeight;
                ((ImageView) binding.insertAdapter).setLayoutParams(params);
                ((TextView) binding.binaries).setText(this.mainText);
                ((TextView) binding.binaries).setTextColor(ThemeManager.getTitleColor(context));
                ImageLoader2.loadInto(context, this.thumbnailUrl, (ImageView) binding.insertAdapter, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                // Subtitle and subscript are set to GONE when empty, so a recycled row never keeps
                // text from an earlier item.
                if (!TextUtils.isEmpty(this.subText)) {
                    ((TextView) binding.deleteAdapter).setVisibility(View.VISIBLE);
                    ((TextView) binding.deleteAdapter).setText(this.subText);
                } else {
                    ((TextView) binding.deleteAdapter).setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(this.badgeText)) {
                    ((TextView) binding.appInfo).setText(this.badgeText);
                    ((TextView) binding.appInfo).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.appInfo).setVisibility(View.GONE);
                }
                return convertView;
            }
        }
    }

    @Override
    public final int getViewType() {
        // Only 0 maps to SEARCH_MUSIC_ITEM; every other viewType, including 1, reports
        // TV_WEB_CHANNEL_ITEM, which matches the branch getView takes for the same value.
        switch (this.viewType) {
            case 0:
                return ItemType.SEARCH_MUSIC_ITEM.ordinal();
            default:
                return ItemType.TV_WEB_CHANNEL_ITEM.ordinal();
        }
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
