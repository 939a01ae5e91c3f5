/*
 * Builds one horizontal carousel row of a list from a JSON description. The main constructor
 * copies the title, id, more link, brand, continue-play and following flags, title icon and row
 * count out of the JSON, marks grid rows and detects a YouTube brand among the items. The other
 * constructors add a leaderboard mode or an empty-state view. getView inflates or reuses a row
 * view, sets its layout manager, header, more link and brand icon, and hands the JSON to the
 * CarouselAdapter. It also attaches a scroll listener built with this item and restores
 * scrollPosition and scrollOffset.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarouselItem2 implements ListItem {
    /**
     * getView sets this either to a new adapter or to the one taken from a reused view, so it is
     * null until the first getView call.
     */
    public CarouselAdapter adapter;
    public boolean continuePlay;
    public boolean continuePlayEpisodes;
    public boolean continuePlayMixedType;
    public final Context context;
    /**
     * The row's JSON: the constructor writes ignoreMargin and isPlaylistLikeGrid into it, and
     * getView passes it to the adapter on every bind.
     */
    public JSONObject data;
    public View emptyView = null;
    public boolean followingPodcasts;
    public boolean leaderboard = false;
    /**
     * Header link object taken from data with the row id added; null when data has no more entry.
     */
    public JSONObject more;
    public String brand = "";
    public String brandUrl;
    public String title;
    /**
     * Shared item-view pool taken from a MainPage context so carousels can share views; stays null
     * for any other context.
     */
    public RecyclerView.RecycledViewPool recycledViewPool = null;
    /**
     * A value of 1 gives a horizontal LinearLayoutManager; a larger value gives a horizontal grid
     * with that many rows.
     */
    public int rowCount = 1;
    /**
     * Together with scrollPosition, this is restored in getView only when the carousel already had
     * children.
     */
    public int scrollOffset = 0;
    public int scrollPosition = 0;
    public String id = "";
    public boolean smallTitlePadding = false;
    /**
     * -1 means no drawable; together with an empty titleIconUrl it hides the header icon.
     */
    public int titleIconDrawable = -1;
    /**
     * Set when any item's brand is youtube; getView then shows the brand logo.
     */
    public boolean youtubeBrand = false;
    public String titleIconUrl = "";

    public CarouselItem2(JSONObject mData, Context context) {
        this.continuePlay = false;
        this.continuePlayEpisodes = false;
        this.followingPodcasts = false;
        this.continuePlayMixedType = false;
        this.data = mData;
        this.context = context;
        // Any JSONException stops parsing at that point, leaving later fields at their defaults;
        // the view pool is still set after the catch.
        try {
            if (!this.data.isNull("title")) {
                this.title = this.data.getString("title");
            } else {
                this.title = "";
            }
            if (!this.data.isNull("id")) {
                // id stays empty when the key is missing or null.
                this.id = this.data.optString("id");
                this.data.optString("id");
            }
            if (!this.data.isNull("more")) {
                this.more = this.data.getJSONObject("more");
                // The id is copied into more, so the more object later given to the header click
                // listener carries the row id.
                this.more.put("id", this.id);
            } else {
                this.more = null;
            }
            if (this.data.isNull("brand")) {
                this.brand = "";
            } else {
                this.brand = this.data.getString("brand");
            }
            if (this.data.isNull("brandUrl")) {
                this.brandUrl = "";
            } else {
                this.brandUrl = this.data.getString("brandUrl");
            }
            if (this.data.isNull("continuePlay")) {
                this.continuePlay = false;
            } else {
                // getBoolean throws JSONException on a non-boolean value, which ends parsing
                // early; the opt variants below fall back to false instead.
                this.continuePlay = this.data.getBoolean("continuePlay");
            }
            if (this.data.isNull("continuePlayEpisodes")) {
                this.continuePlayEpisodes = false;
            } else {
                this.continuePlayEpisodes = this.data.optBoolean("continuePlayEpisodes", false);
            }
            if (this.data.isNull("continuePlayMixedType")) {
                this.continuePlayMixedType = false;
            } else {
                this.continuePlayMixedType = this.data.optBoolean("continuePlayMixedType", false);
            }
            if (this.data.isNull("followingPodcasts")) {
                this.followingPodcasts = false;
            } else {
                this.followingPodcasts = this.data.optBoolean("followingPodcasts", false);
            }
            if (!this.data.isNull("smallTitlePadding")) {
                this.smallTitlePadding = this.data.getBoolean("smallTitlePadding");
            }
            // rowCount is assigned inside the test, so a missing or null key leaves it at 1, and
            // any value of 1 or less skips the grid handling. Example: rowCount 3 sets
            // ignoreMargin and checks the items.
            if (!(this.data.isNull("rowCount") || (this.rowCount = this.data.optInt("rowCount", 1)) <= 1)) {
                this.data.put("ignoreMargin", true);
                JSONArray items = this.data.optJSONArray("items");
                // A grid counts as playlist-like only if every item is a playlist
                boolean isPlaylistLikeGrid;
                if (items != null && items.length() > 0) {
                    isPlaylistLikeGrid = true;
                    // The loop stops at the first item that is not a playlist. Example: the types
                    // playlist, playlist, video give false.
                    for (int index = 0; index < items.length() && isPlaylistLikeGrid; index++) {
                        JSONObject itemData = items.getJSONObject(index);
                        if (itemData == null || !itemData.optString("type").equals("playlist")) {
                            isPlaylistLikeGrid = false;
                        }
                    }
                } else {
                    isPlaylistLikeGrid = false;
                }
                if (isPlaylistLikeGrid) {
                    this.data.put("isPlaylistLikeGrid", true);
                }
            }
            // optString gives an empty string for a missing key, which is the value getView checks
            // for.
            this.titleIconUrl = this.data.optString("titleIconUrl");
            this.titleIconDrawable = this.data.optInt("titleIconDrawable", -1);
            // Stops at the first item whose brand is youtube; entries that are not objects are
            // skipped.
            JSONArray allItems = this.data.optJSONArray("items");
            if (allItems != null) {
                for (int i = 0; i < allItems.length(); i++) {
                    JSONObject item = allItems.optJSONObject(i);
                    if (item != null && item.optString("brand").equals("youtube")) {
                        this.youtubeBrand = true;
                        break;
                    }
                }
            }
        } catch (JSONException e) {}
        if (context instanceof MainPage) {
            this.recycledViewPool = ((MainPage) context).songViewPool;
        }
    }

    public CarouselItem2(FragmentActivity context, JSONObject mData, Boolean leaderboard) {
        this(mData, context);
        // The Boolean is unboxed here, so a null leaderboard argument throws NullPointerException.
        this.leaderboard = leaderboard.booleanValue();
    }

    public CarouselItem2(Context context, JSONObject mData, View emptyView) {
        this(mData, context);
        // getView shows emptyView only when the row has zero items.
        this.emptyView = emptyView;
        if (context instanceof MainPage) {
            this.recycledViewPool = ((MainPage) context).songViewPool;
        }
    }

    /**
     * convertView is reused only when its tag is a CarouselRowHolder. Its existing adapter is kept
     * and refreshed with this row's data by loadConfig.
     */
    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        CarouselRowHolder holder;
        // A null view, or one whose tag is some other type, gets a fresh inflate with a new holder
        // and a new adapter.
        if (convertView != null && convertView.getTag() instanceof CarouselRowHolder) {
            holder = (CarouselRowHolder) convertView.getTag();
            this.adapter = (CarouselAdapter) holder.carousel.getAdapter();
        } else {
            // The leaderboard flag picks the layout only at inflate time; a reused view keeps the
            // layout it was first inflated with.
            convertView = this.leaderboard ? inflater.inflate(R.layout.listitem_carousel_leaderboard, null)
                    : inflater.inflate(R.layout.listitem_carousel, null);
            holder = new CarouselRowHolder();
            holder.divider = convertView.findViewById(R.id.divider);
            holder.emptyViewContainer = (ViewGroup) convertView.findViewById(R.id.rl_empty_view_container);
            holder.headerContainer = convertView.findViewById(R.id.header_container);
            holder.headerIcon = (ImageView) convertView.findViewById(R.id.header_iv_icon);
            holder.headerTitle = (TextView) convertView.findViewById(R.id.header_tv_title);
            holder.headerMore = (TextView) convertView.findViewById(R.id.header_tv_more);
            holder.brandIcon = (ImageView) convertView.findViewById(R.id.iv_brand);
            holder.carousel = (RecyclerView) convertView.findViewById(R.id.carousel);
            holder.brandLogo = (ImageView) convertView.findViewById(R.id.iv_brand_logo);
            if (this.recycledViewPool != null) {
                holder.carousel.setRecycledViewPool(this.recycledViewPool);
            }
            this.adapter = new CarouselAdapter(this.context, this.data, Boolean.valueOf(this.leaderboard));
            holder.carousel.setAdapter(this.adapter);
            convertView.setTag(holder);
        }
        if (this.youtubeBrand) {
            holder.brandLogo.setVisibility(View.VISIBLE);
        } else {
            holder.brandLogo.setVisibility(View.GONE);
        }
        // This must be read before the setLayoutManager call below, because swapping the manager
        // detaches the current children.
        boolean hadChildren = holder.carousel.getChildCount() > 0;
        // A new manager is set on every bind, including for reused views, so a recycled row can
        // change between list and grid.
        if (this.rowCount == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.carousel.setLayoutManager(layoutManager);
        } else {
            holder.carousel.setLayoutManager(new GridLayoutManager(this.context, this.rowCount, RecyclerView.HORIZONTAL, false));
        }
        int header_margin_bottom = (int) this.context.getResources().getDimension(R.dimen.carousel_header_layout_margin_bottom);
        int header_margin_top = (int) this.context.getResources().getDimension(R.dimen.carousel_header_layout_margin_top);
        int header_margin_left = (int) this.context.getResources().getDimension(R.dimen.divider_horizontal_margin);
        int margin_vertical_internal = (int) this.context.getResources().getDimension(R.dimen.carousel_header_layout_margin_top_small);
        // Small padding puts the small top margin above and below the header; otherwise the
        // regular top and bottom margins apply.
        if (this.smallTitlePadding) {
            // There is no icon when the URL is empty and the drawable is -1, so the title takes
            // the left margin itself.
            if (this.titleIconUrl.equals("") && this.titleIconDrawable == -1) {
                holder.headerIcon.setVisibility(View.GONE);
                holder.headerTitle.setPadding(header_margin_left, margin_vertical_internal, 0, margin_vertical_internal);
            } else {
                try {
                    // The cast fails if the icon's parent is not a ConstraintLayout; the catch
                    // then hides the icon and pads the title as if there were no icon.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.headerIcon.getLayoutParams();
                    // A 7 dp right margin separates the icon from the title.
                    layoutParams.setMargins(header_margin_left, margin_vertical_internal, MixerBoxUtils.dpToPx(this.context, 7), margin_vertical_internal);
                    holder.headerIcon.setLayoutParams(layoutParams);
                    holder.headerIcon.setVisibility(View.VISIBLE);
                    // A non-empty URL takes priority over the drawable.
                    if (!this.titleIconUrl.equals("")) {
                        ImageLoader2.loadImage(this.context, this.titleIconUrl, holder.headerIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                    } else {
                        ImageLoader2.loadDrawable(this.context, this.titleIconDrawable, holder.headerIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    }
                    holder.headerTitle.setPadding(0, margin_vertical_internal, 0, margin_vertical_internal);
                } catch (Exception e) {
                    holder.headerIcon.setVisibility(View.GONE);
                    holder.headerTitle.setPadding(header_margin_left, margin_vertical_internal, 0, margin_vertical_internal);
                }
            }
        } else if (this.titleIconUrl.equals("") && this.titleIconDrawable == -1) {
            holder.headerIcon.setVisibility(View.GONE);
            holder.headerTitle.setPadding(header_margin_left, header_margin_top, 0, header_margin_bottom);
        } else {
            try {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.headerIcon.getLayoutParams();
                layoutParams.setMargins(header_margin_left, header_margin_top, MixerBoxUtils.dpToPx(this.context, 7), header_margin_bottom);
                holder.headerIcon.setLayoutParams(layoutParams);
                holder.headerIcon.setVisibility(View.VISIBLE);
                if (!this.titleIconUrl.equals("")) {
                    ImageLoader2.loadImage(this.context, this.titleIconUrl, holder.headerIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                } else {
                    ImageLoader2.loadDrawable(this.context, this.titleIconDrawable, holder.headerIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                }
                holder.headerTitle.setPadding(0, header_margin_top, 0, header_margin_bottom);
            } catch (Exception e) {
                holder.headerIcon.setVisibility(View.GONE);
                holder.headerTitle.setPadding(header_margin_left, header_margin_top, 0, header_margin_bottom);
            }
        }
        // The listener is rebuilt with this item on each bind, replacing any listener a reused
        // view kept from an earlier item.
        holder.carousel.setOnScrollListener(new CarouselScrollListener(this));
        // Scroll is restored only if children existed before the layout manager was replaced. The
        // cast holds for both managers because GridLayoutManager extends LinearLayoutManager.
        if (hadChildren) {
            ((LinearLayoutManager) holder.carousel.getLayoutManager()).scrollToPositionWithOffset(this.scrollPosition, this.scrollOffset);
        }
        // Leaderboard rows are then sent to position 1, after any restored scroll position has
        // been applied.
        if (this.leaderboard) {
            holder.carousel.getLayoutManager().scrollToPosition(1);
        }
        int itemsCount = 0;
        // Visibility is reset first because an earlier bind may have hidden a reused view; a
        // missing items array hides the row again below.
        convertView.setVisibility(View.VISIBLE);
        try {
            itemsCount = this.data.getJSONArray("items").length();
        } catch (JSONException e) {
            convertView.setVisibility(View.GONE);
            e.printStackTrace();
        }
        boolean hasItems = itemsCount > 0;
        boolean hasEmptyView = this.emptyView != null && itemsCount == 0;
        // Example: a continuePlay row with zero items hides its header, while a plain row with
        // zero items keeps its title.
        boolean showEmptyViewOnFail = ((this.continuePlay || this.continuePlayEpisodes) || this.followingPodcasts) || this.continuePlayMixedType;
        // Continue-play and following rows without items show no header
        boolean hideHeader = showEmptyViewOnFail && itemsCount == 0;
        if (this.title != null && this.title.length() > 0 && !hideHeader) {
            holder.headerContainer.setVisibility(View.VISIBLE);
            holder.headerTitle.setText(this.title);
            // The more link needs at least one item and a more object.
            if (!hasItems || this.more == null) {
                holder.headerMore.setVisibility(View.GONE);
            } else if (this.more.isNull("text") || this.more.isNull("link")) {
                if (!this.more.isNull("action")) {
                    MixerBoxUtils.setSpacedUpperText(holder.headerMore, this.context.getResources().getString(R.string.more) + " >", 0.4f);
                    holder.headerMore.setVisibility(View.VISIBLE);
                    holder.headerMore.setOnClickListener(new MultiActionClickListener2(this.context, this.more, new JSONObject(), null));
                } else if (this.more.isNull("ref")) {
                    holder.headerMore.setVisibility(View.GONE);
                } else {
                    MixerBoxUtils.setSpacedUpperText(holder.headerMore, this.context.getResources().getString(R.string.more) + " >", 0.4f);
                    holder.headerMore.setVisibility(View.VISIBLE);
                    holder.headerMore.setOnClickListener(new MultiActionClickListener2(this.context, this.more, new JSONObject(), null));
                }
            } else {
                try {
                    // When text and link are both present, the text becomes the label and only the
                    // link object goes to the listener.
                    MixerBoxUtils.setSpacedUpperText(holder.headerMore, this.more.getString("text") + " >", 0.4f);
                    holder.headerMore.setVisibility(View.VISIBLE);
                    holder.headerMore.setOnClickListener(new MultiActionClickListener2(this.context, this.more.getJSONObject("link"), new JSONObject(), null));
                } catch (JSONException e) {
                    holder.headerMore.setVisibility(View.GONE);
                }
            }
            if (this.brand.equals("youtube") && holder.headerMore.getVisibility() == View.GONE) {
                if (ThemeManager.themeMode == ThemeMode.Light.ordinal()) {
                    ImageLoader2.loadDrawable(this.context, R.drawable.ic_youtube_copyright_item_main_new_theme, holder.brandIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                } else if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
                    ImageLoader2.loadDrawable(this.context, R.drawable.ic_youtube_copyright_item_main_new_theme_black, holder.brandIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                }
                holder.brandIcon.setVisibility(View.VISIBLE);
                if (!(this.brandUrl == null || this.brandUrl.isEmpty())) {
                    // A click listener is attached only when brandUrl is non-empty.
                    holder.brandIcon.setOnClickListener(new ClickAdapter(this, 7));
                }
            } else {
                holder.brandIcon.setVisibility(View.GONE);
            }
        } else {
            holder.headerContainer.setVisibility(View.GONE);
        }
        // Runs on every bind so that a reused adapter shows this row's data.
        this.adapter.loadConfig(this.data);
        // Clearing first removes any empty view left in the container by an earlier bind of a
        // reused row.
        holder.emptyViewContainer.removeAllViews();
        if (hasEmptyView) {
            // A view can have only one parent, so emptyView is detached from any earlier container
            // before it is added here.
            if (this.emptyView.getParent() != null) {
                ((ViewGroup) this.emptyView.getParent()).removeView(this.emptyView);
            }
            holder.emptyViewContainer.addView(this.emptyView);
            holder.emptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            holder.emptyViewContainer.setVisibility(View.GONE);
        }
        holder.divider.setVisibility(View.VISIBLE);
        holder.headerTitle.setTextColor(ThemeManager.getTitleColor(this.context));
        // Leaderboard rows get a transparent background and divider; other rows take their colors
        // from the theme.
        if (this.leaderboard) {
            convertView.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
            holder.divider.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
        } else if (ThemeManager.isDarkTheme()) {
            convertView.setBackgroundColor(this.context.getResources().getColor(R.color.white3));
            holder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(this.context));
        } else {
            convertView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            holder.divider.setBackgroundColor(this.context.getResources().getColor(R.color.darker_white));
        }
        if (this.smallTitlePadding) {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public CarouselAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public JSONObject getJson() {
        return this.data;
    }

    public boolean getContinuePlay() {
        return this.continuePlay;
    }

    @Override
    public int getViewType() {
        // The ordinal of CAROUSEL_ITEM serves as this row's view type.
        return ItemType.CAROUSEL_ITEM.ordinal();
    }
}
