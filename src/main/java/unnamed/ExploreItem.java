/*
 * Models one row of an explore-style list built from a JSON object and renders it into a recycled
 * list view. A small integer code chosen by the constructor picks the row kind: button, genre,
 * carousel music, vector or tab. getViewType maps that code to an ItemType ordinal, and getView
 * inflates the matching layout, caching child views in a holder stored as the view tag. The
 * constructors pull display strings from kind-specific JSON keys into three loosely typed fields,
 * which getView reads back with casts that match each kind. Each of the four non-tab kinds hands
 * the raw JSON to a click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExploreItem implements ListItem {
    /**
     * Row kind code: 0 button, 1 genre, 2 carousel music, 3 vector, and 4 or any other value tab,
     * as mapped in getViewType.
     */
    public final int viewType;
    public final Context context;
    /**
     * Source JSON, also passed to the click listener of every non-tab row.
     */
    public final JSONObject data;
    // Strings for most view types; the tab item keeps its TabLayout, ViewPager and adapter here.
    public Object subtitle;
    /**
     * For button rows the template marker, for carousel music the time text, for genre and vector
     * rows the image URL, and for tab rows the SliderPagerAdapter.
     */
    public Object extra;
    /**
     * For button rows the icon URL, otherwise the title text; tab rows replace it with their
     * TabLayout in getView.
     */
    public Object title;

    /**
     * Builds a carousel music row (kind 2) from the short keys tt, f and tmStr, using an empty
     * string for each key that is null or absent.
     */
    public ExploreItem(JSONObject data, WindowMusicService context) {
        this.viewType = 2;
        this.data = data;
        try {
            if (data.isNull("tt")) {
                this.title = "";
            } else {
                this.title = data.getString("tt");
            }
            if (data.isNull("f")) {
                this.subtitle = "";
            } else {
                // The f value is inserted as a path segment into a fixed thumbnail URL, which
                // getView case 2 loads as the row image.
                this.subtitle = "http://i.ytimg.com/vi/" + data.getString("f") + "/mqdefault.jpg";
            }
            if (data.isNull("tmStr")) {
                this.extra = "";
            } else {
                this.extra = data.getString("tmStr");
            }
        } catch (JSONException e) {
        }
        // Set after the try, so the context is stored even if a JSON read fails; any fields not
        // yet reached then stay null.
        this.context = context;
    }

    @Override
    public JSONObject getJson() {
        return this.data;
    }

    @Override
    public int getViewType() {
        // Kind 4 shares the default label, so any unexpected code is reported as a tab row,
        // matching the default branch of getView.
        switch (this.viewType) {
            case 0:
                return ItemType.BUTTON_VECTOR_ITEM.ordinal();
            case 1:
                return ItemType.GENRE_ITEM.ordinal();
            default:
            case 4:
                return ItemType.TAB_ITEM.ordinal();
            case 3:
                return ItemType.VECTOR_ITEM.ordinal();
            case 2:
                return ItemType.PLAYER_EXPLORE_MUSIC.ordinal();
        }
    }

    /**
     * Builds rows of the other kinds; each non-tab branch reads different JSON keys, and keys that
     * are null or absent fall back to an empty string.
     */
    public ExploreItem(int viewType, Context context, JSONObject data) throws JSONException {
        String text = "";
        this.viewType = viewType;
        // Genre and vector rows read title, subText and img, presetting all three fields to empty
        // so that a swallowed JSONException still leaves usable strings.
        if (viewType == 1 || viewType == 3) {
            this.title = text;
            this.subtitle = text;
            this.extra = text;
            this.context = context;
            this.data = data;
            try {
                if (!data.isNull("title")) {
                    this.title = data.getString("title");
                }
                if (!data.isNull("subText")) {
                    this.subtitle = data.getString("subText");
                }
                if (!data.isNull("img")) {
                    this.extra = data.getString("img");
                }
            } catch (JSONException e) {
            }
        } else if (viewType != 4) {
            // Button and carousel rows, and any code other than 1, 3 and 4, put img into title and
            // title into subtitle, matching the button layout's use of title for the icon and
            // subtitle for the text.
            this.context = context;
            this.data = data;
            if (data != null) {
                this.title = data.optString("img", text);
                this.subtitle = data.optString("title", text);
                // extra is the template object's android string; a missing template, a non-object
                // value or a missing android key each give the empty string.
                if (!data.isNull("template")) {
                    JSONObject j = data.optJSONObject("template");
                    if (j != null) {
                        this.extra = j.optString("android", text);
                    } else {
                        this.extra = text;
                    }
                } else {
                    this.extra = text;
                }
            } else {
                this.title = text;
                this.subtitle = text;
                this.extra = text;
            }
        } else {
            // Tab rows keep only the pager adapter built from the tabs array, stored in extra.
            // title and subtitle stay null until getView stores the tab views there, and without a
            // tabs key extra stays null too.
            this.context = context;
            this.data = data;
            try {
                if (!data.isNull("tabs")) {
                    this.extra = new SliderPagerAdapter(context, data.getJSONArray("tabs"), 1);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public View getView(LayoutInflater layoutInflater, View view, int position) {
        View v;
        int i = this.viewType;
        JSONObject json = this.data;
        Context context = this.context;
        switch (i) {
            case 0:
                ButtonHolder holder;
                if (view == null) {
                    v = layoutInflater.inflate(R.layout.listitem_button, null);
                    holder = new ButtonHolder();
                    holder.iconView = (ImageView) v.findViewById(R.id.iv);
                    holder.titleView = (TextView) v.findViewById(R.id.tv);
                    holder.navigationIconView = (ImageView) v.findViewById(R.id.navigation_iv);
                    holder.dividerView = v.findViewById(R.id.divider);
                    v.setTag(holder);
                } else {
                    holder = (ButtonHolder) view.getTag();
                    v = view;
                }
                // Dark theme picks the black selector background and any other mode the light one;
                // this runs on each bind, so a recycled view follows the current theme.
                if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
                    v.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
                } else {
                    v.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
                }
                // INVISIBLE hides the icon but keeps its space in the layout, unlike the GONE used
                // for navigation links.
                if (this.title == null || ((String) this.title).isEmpty()) {
                    holder.iconView.setVisibility(View.INVISIBLE);
                } else {
                    holder.iconView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(context, (String) this.title, holder.iconView, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
                }
                holder.titleView.setText((String) this.subtitle);
                holder.titleView.setTextColor(ThemeManager.getTitleColor(context));
                // An empty JSONObject is passed as the listener's second argument here, while the
                // carousel row passes null.
                v.setOnClickListener(new MultiActionClickListener2(context, json, new JSONObject(), null));
                // Navigation links show an arrow instead of the icon and divider, with side margins.
                if (((String) this.extra).equals("navigationLink_20210525")) {
                    holder.dividerView.setVisibility(View.GONE);
                    holder.navigationIconView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.findViewById(R.id.btn).getLayoutParams();
                    params.leftMargin = MixerBoxUtils.dpToPx(context, 20);
                    params.rightMargin = MixerBoxUtils.dpToPx(context, 20);
                    v.findViewById(R.id.btn).setLayoutParams(params);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.navigationIconView.setVisibility(View.GONE);
                }
                return v;
            case 1:
                VectorHolder holder2;
                if (view == null) {
                    v = layoutInflater.inflate(R.layout.listitem_vector, null);
                    holder2 = new VectorHolder();
                    holder2.dividerView = v.findViewById(R.id.divider);
                    holder2.titleView = (TextView) v.findViewById(R.id.vector_listitem_tv_name);
                    holder2.subtitleView = (TextView) v.findViewById(R.id.vector_listitem_tv_subtext);
                    holder2.iconView = (ImageView) v.findViewById(R.id.vector_listitem_iv);
                    v.setTag(holder2);
                } else {
                    holder2 = (VectorHolder) view.getTag();
                    v = view;
                }
                // An empty title clears the text explicitly, so a recycled view does not keep the
                // previous row's title.
                if (((String) this.title).length() > 0) {
                    holder2.titleView.setText((String) this.title);
                } else {
                    holder2.titleView.setText("");
                }
                // The subtitle is shown through setWideSpacedUpperText when present; otherwise it
                // is collapsed with GONE, so the row shrinks instead of leaving a blank line.
                if (((String) this.subtitle).length() > 0) {
                    MixerBoxUtils.setWideSpacedUpperText(holder2.subtitleView, (String) this.subtitle);
                    holder2.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder2.subtitleView.setVisibility(View.GONE);
                }
                // The dark color filter is applied before the image URL in extra is loaded, and
                // any exception while loading is swallowed so the row still renders. An empty URL
                // clears the icon rather than leaving a recycled image in place.
                if (((String) this.extra).length() > 0) {
                    try {
                        holder2.iconView.setColorFilter(ItemStyler.darkFilter);
                        ImageLoader2.loadImage(context, (String) this.extra, holder2.iconView, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
                    } catch (Exception e) {
                    }
                } else {
                    holder2.iconView.setImageDrawable(null);
                }
                holder2.dividerView.setVisibility(View.VISIBLE);
                // Genre rows use fixed light colors and inset the divider by the
                // divider_horizontal_margin dimension, unlike vector rows, which leave the divider
                // margins as inflated.
                int margin = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder2.dividerView.getLayoutParams();
                params2.setMargins(margin, 0, margin, 0);
                holder2.dividerView.setLayoutParams(params2);
                holder2.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                holder2.titleView.setTextColor(context.getResources().getColor(R.color.black));
                v.setBackgroundColor(context.getResources().getColor(R.color.white));
                v.setOnClickListener(new MultiActionClickListener2(context, json, new JSONObject(), null));
                return v;
            case 2:
                CarouselMusicHolder holder3;
                String url;
                if (view == null) {
                    v = layoutInflater.inflate(R.layout.listitem_player_carousel_music, null);
                    holder3 = new CarouselMusicHolder();
                    holder3.titleView = (TextView) v.findViewById(R.id.song_listitem_tv_name);
                    holder3.subtitleView = (TextView) v.findViewById(R.id.song_listitem_tv_time);
                    holder3.iconView = (ImageView) v.findViewById(R.id.music_item_thumbnail);
                    v.setTag(holder3);
                } else {
                    holder3 = (CarouselMusicHolder) view.getTag();
                    v = view;
                }
                // Carousel rows use title for the name, extra for the time text and subtitle for
                // the thumbnail URL, matching the first constructor.
                holder3.titleView.setText((String) this.title);
                holder3.subtitleView.setText((String) this.extra);
                v.setOnClickListener(new MultiActionClickListener2(context, json, null, null));
                url = (String) this.subtitle;
                // The thumbnail is loaded with the transparent color and the playlist thumbnail
                // image type.
                ImageLoader2.loadImage(context, url, holder3.iconView, 4,
                        context.getResources().getColor(R.color.transparent), 0,
                        ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
                return v;
            case 3:
                VectorHolder holder4;
                if (view == null) {
                    v = layoutInflater.inflate(R.layout.listitem_vector, null);
                    holder4 = new VectorHolder();
                    // The divider view is tinted gray below.
                    holder4.dividerView = v.findViewById(R.id.divider);
                    holder4.titleView = (TextView) v.findViewById(R.id.vector_listitem_tv_name);
                    holder4.subtitleView = (TextView) v.findViewById(R.id.vector_listitem_tv_subtext);
                    holder4.iconView = (ImageView) v.findViewById(R.id.vector_listitem_iv);
                    v.setTag(holder4);
                } else {
                    holder4 = (VectorHolder) view.getTag();
                    v = view;
                }
                if (((String) this.title).length() > 0) {
                    holder4.titleView.setText((String) this.title);
                } else {
                    holder4.titleView.setText("");
                }
                if (((String) this.subtitle).length() > 0) {
                    MixerBoxUtils.setWideSpacedUpperText(holder4.subtitleView, (String) this.subtitle);
                    holder4.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder4.subtitleView.setVisibility(View.GONE);
                }
                if (((String) this.extra).length() > 0) {
                    try {
                        holder4.iconView.setColorFilter(ItemStyler.darkFilter);
                        ImageLoader2.loadImage(context, (String) this.extra, holder4.iconView, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
                    } catch (Exception e2) {
                    }
                } else {
                    holder4.iconView.setImageDrawable(null);
                }
                // Only the divider color is fixed here; the title and row background come from
                // ThemeManager, so vector rows follow the current theme.
                holder4.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                holder4.titleView.setTextColor(ThemeManager.getTitleColor(context));
                v.setBackgroundColor(ThemeManager.getBackgroundColor(context));
                v.setOnClickListener(new MultiActionClickListener2(context, json, new JSONObject(), null));
                return v;
            default:
                // TabLayout and ViewPager are stored on every call, whether the view is freshly
                // inflated or recycled; the adapter is bound only when the pager holds another one,
                // so a rebind of the same row keeps the selected tab.
                if (view == null) {
                    v = layoutInflater.inflate(R.layout.listitem_tab, null);
                } else {
                    v = view;
                }
                // From here on, title and subtitle hold views, so casting them to String for a tab
                // row would throw ClassCastException.
                this.title = (TabLayout) v.findViewById(R.id.tabs);
                ViewPager pager = (ViewPager) v.findViewById(R.id.viewpager);
                this.subtitle = pager;
                if (pager.getAdapter() != this.extra) {
                    pager.setAdapter((SliderPagerAdapter) this.extra);
                    ((TabLayout) this.title).setupWithViewPager((ViewPager) this.subtitle);
                }
                return v;
        }
    }
}
