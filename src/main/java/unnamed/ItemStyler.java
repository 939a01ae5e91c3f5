/*
 * Turns a list of JSON style hints into visual changes on list-item views. applyStyleTags maps
 * each known hint string to a small integer code in a set: 1 to 3 for borders, 4 to 6 for themes.
 * It then picks a branch by item-type ordinal, casts the view's tag to that type's holder and
 * applies each code. Border codes go through applyBorderStyle on one divider-like child. Theme
 * codes set the row background, text colors and, on icon rows, the shared darkFilter or
 * lightFilter. Types with no branch get nothing beyond the parsing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Declared abstract and holds only static members, so it is used without an instance.
 */
public abstract class ItemStyler {

    /**
     * Boxed Integer ordinals of the thirteen item types that applyStyleTags has a branch for. A
     * lookup must pass an Integer ordinal; the enum constant itself or a Long would not match.
     */
    public static final HashSet styledItemTypes = new HashSet(Arrays.asList(new Integer[]{ItemType.BIG_CAROUSEL_ITEM.ordinal(), ItemType.CAROUSEL_ITEM.ordinal(), ItemType.DJ_ITEM.ordinal(),
            ItemType.PLAYLIST_ITEM.ordinal(), ItemType.PLAYLIST_WO_MORE_ITEM.ordinal(), ItemType.MUSIC_ITEM.ordinal(),
            ItemType.VECTOR_ITEM.ordinal(), ItemType.GENRE_ITEM.ordinal(), ItemType.MORE_ITEM.ordinal(),
            ItemType.DIVIDER_ITEM.ordinal(), ItemType.TEXT_ITEM.ordinal(), ItemType.RADIO_DETAIL_ITEM.ordinal(),
            ItemType.BRAND_ITEM.ordinal()}));
    /**
     * SRC_IN keeps the icon's alpha shape and replaces the color of every visible pixel with the
     * fixed opaque ARGB value 0xFF343434. It is applied to icons under the gray (5) and white (4)
     * theme codes.
     */
    public static final PorterDuffColorFilter darkFilter = new PorterDuffColorFilter(new Integer(0xFF343434), PorterDuff.Mode.SRC_IN);
    /**
     * The same SRC_IN tint with white, applied to icons under the blue theme code (6). Both
     * filters are static, so every styled icon shares these two instances.
     */
    public static final PorterDuffColorFilter lightFilter = new PorterDuffColorFilter(new Integer(Color.WHITE), PorterDuff.Mode.SRC_IN);

    // Hides the border view (3), or shows it with half (2) or full (1) width margins
    public static void applyBorderStyle(int style, Context context, View view) {
        // The dimension resource is converted to pixels and truncated to int. It is read even when
        // style 3 hides the view and the margin goes unused.
        int m = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);

        // INVISIBLE, not GONE, so the hidden divider still takes its space and the row keeps the
        // same height whichever border style it gets.
        if (style == 3) {
            view.setVisibility(View.INVISIBLE);
        } else {
            // Any code other than 1, 2 or 3 only makes the view visible and leaves its margins as
            // they were.
            view.setVisibility(View.VISIBLE);
            if (style == 2) {
                // The cast requires the view's parent to be a LinearLayout; otherwise it throws
                // ClassCastException. Writing the params back is what triggers a new layout pass
                // with the changed margins, since mutating them alone does not.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
                param.setMargins(m, 0, m, 0);
                view.setLayoutParams(param);
            } else if (style == 1) {
                // Full border clears all four margins, undoing any side margins set earlier by a
                // half border on a recycled view.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
                param.setMargins(0, 0, 0, 0);
                view.setLayoutParams(param);

            }
        }
    }

    // region Style Tags

    /**
     * Reads the style tags in the JSON array (border and theme hints; reading stops at the first invalid entry)
     * and applies them to the view holder of the given item type.
     */
    public static void applyStyleTags(Context context, View view, JSONArray array, int type) {
        // A raw HashSet of Integer codes: repeated hints collapse into one, and the order in which
        // codes are applied follows the set's iteration, not the JSON order. Example:
        // ["halfBorder", "blueTheme", "halfBorder"] yields {2, 6}, so one border and one theme are
        // applied.
        HashSet styleTags = new HashSet();
        // One try wraps the whole loop, so a getString failure ends parsing, but the codes
        // collected before it are still applied below.
        try {
            for (int i = 0; i < array.length(); i++) {
                // Matching is exact and case-sensitive. Unrecognized hints such as "BlueTheme" or
                // "redTheme" are skipped without error.
                String hint = array.getString(i);
                if (hint.equals("fullBorder")) {
                    styleTags.add(1);
                } else if (hint.equals("halfBorder")) {
                    styleTags.add(2);
                } else if (hint.equals("noneBorder")) {
                    styleTags.add(3);
                } else if (hint.equals("whiteTheme")) {
                    styleTags.add(4);
                } else if (hint.equals("grayTheme")) {
                    styleTags.add(5);
                } else if (hint.equals("blueTheme")) {
                    styleTags.add(6);
                }
            }
        } catch (JSONException e) {
        }

        // Big carousel rows take only border codes; theme codes 4 to 6 are parsed but have no
        // effect on this type.
        if (type == ItemType.BIG_CAROUSEL_ITEM.ordinal()) {
            // Each branch requires the view's tag to hold the holder class for its type, and a
            // mismatch throws ClassCastException at the cast. Callers therefore pass the type the
            // view was inflated for.
            BigCarouselItemHolder itemHolder = (BigCarouselItemHolder) view.getTag();
            Iterator it = styleTags.iterator();
            while (it.hasNext()) {
                Integer x = (Integer) it.next();
                // When several border codes are present, each is applied in turn, and the last one
                // iterated decides the final visibility and margins.
                if ((x == 3) || (x == 2) || (x == 1)) {
                    applyBorderStyle(x, context, itemHolder.dividerView);
                }
            }
        } else {
            // Proceed to carry on styling as follows depending on the type of the view; if you add a type don't forget to put in styledItemTypes.
            if (type == ItemType.CAROUSEL_ITEM.ordinal()) {
                // Carousel rows react only to theme codes; codes 1 to 3 fall through every
                // condition and are ignored.
                CarouselItemHolder itemHolder = (CarouselItemHolder) view.getTag();
                Resources res = context.getResources();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if (x == 5) {
                        // The gray theme reads the global ThemeManager.themeMode. In dark mode the
                        // row gets the gradient mask drawable instead of the gray selector, so the
                        // result depends on shared state outside this call.
                        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
                            view.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient_mask));
                        } else {
                            view.setBackgroundDrawable(res.getDrawable(R.drawable.selector_item_gray));
                        }
                        // For gray, the title color comes from ThemeManager and follows the
                        // current theme mode, while the blue and white branches below use fixed
                        // white and black.
                        itemHolder.headerTitle.setTextColor(ThemeManager.getTitleColor(context));
                    } else if (x == 6) {
                        // In the blue theme the divider takes the translucent white color and the
                        // title turns white, so both stand out on the blue selector background.
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                        itemHolder.headerTitle.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.headerTitle.setTextColor(context.getResources().getColor(R.color.black));

                    }
                }
            } else if (type == ItemType.DJ_ITEM.ordinal()) {
                // DJ rows send border codes and theme colors to the same dividerView. One call can
                // therefore set both its margins and its color, and a noneBorder still leaves it
                // colored but invisible.
                FollowItemViewHolder itemHolder = (FollowItemViewHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.dividerView);
                    } else if (x == 5) {
                        // The gray theme gives the same black name and divider_gray divider as the
                        // white theme and differs only in the row background.
                        view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_gray));
                        itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
                        int grayColor = context.getResources().getColor(R.color.divider_gray);
                        itemHolder.dividerView.setBackgroundColor(grayColor);
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
                        int whiteColor = context.getResources().getColor(R.color.new_design_alpha_white);
                        itemHolder.dividerView.setBackgroundColor(whiteColor);

                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
                        int grayColor = context.getResources().getColor(R.color.divider_gray);
                        itemHolder.dividerView.setBackgroundColor(grayColor);

                    }
                }
            } else if ((type == ItemType.PLAYLIST_ITEM.ordinal() || type == ItemType.PLAYLIST_WO_MORE_ITEM.ordinal())) {
                // Both playlist variants share one holder class and this one branch.
                PlaylistRowHolder itemHolder = (PlaylistRowHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        // Full border is downgraded to half, so playlist dividers always keep side
                        // margins unless hidden. Example: ["fullBorder"] gives code 1, which is
                        // rewritten to 2, so margins become (m, 0, m, 0). Only the local copy
                        // changes; the set is untouched.
                        if (x == 1) {
                            x = 2;
                        }
                        applyBorderStyle(x, context, itemHolder.divider);
                    } else if (x == 5) {
                        view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_gray));
                        itemHolder.title.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.title.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.title.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    }
                }
            } else if (type == ItemType.MUSIC_ITEM.ordinal()) {
                // Music rows apply the same three theme colorings as playlist rows to name and
                // divider, but a full border here really clears the margins.
                SongListItemHolder itemHolder = (SongListItemHolder) view.getTag();
                Resources res = context.getResources();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.divider);
                    } else if (x == 5) {
                        view.setBackgroundDrawable(res.getDrawable(R.drawable.selector_item_gray));
                        itemHolder.name.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.name.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.name.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    }
                }
            } else if (type == ItemType.VECTOR_ITEM.ordinal()) {
                // Vector rows use HeaderViewHolder, and its rootView receives both the border
                // margins and the theme's divider color.
                HeaderViewHolder itemHolder = (HeaderViewHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.rootView);
                    } else if (x == 5) {
                        view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_gray));
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        // Gray and white themes tint the icon with darkFilter and the blue theme
                        // with lightFilter, so the icon color tracks the text color chosen on the
                        // line above.
                        itemHolder.iconView.setColorFilter(darkFilter);
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.iconView.setColorFilter(lightFilter);
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.iconView.setColorFilter(darkFilter);
                    }
                }
            } else if (type == ItemType.GENRE_ITEM.ordinal()) {
                // Genre rows use VectorHolder and follow the vector branch step for step, with
                // dividerView in place of rootView.
                VectorHolder itemHolder = (VectorHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.dividerView);
                    } else if (x == 5) {
                        view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_gray));
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.iconView.setColorFilter(darkFilter);
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.iconView.setColorFilter(lightFilter);
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.iconView.setColorFilter(darkFilter);
                    }
                }
            } else if (type == ItemType.MORE_ITEM.ordinal()) {
                // More rows pass the holder's itemView to applyBorderStyle, so that view's parent
                // must be a LinearLayout for the margin cast to succeed.
                MoreItemHolder itemHolder = (MoreItemHolder) view.getTag();
                Resources res = context.getResources();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.itemView);
                    } else if (x == 5) {
                        view.setBackgroundDrawable(res.getDrawable(R.drawable.selector_item_gray));
                        itemHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                    } else if (x == 4) {
                        // The white theme sets the row to the transparent color here, instead of
                        // the selector_item_bg used by the other branches.
                        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        itemHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                    }
                }
            } else if (type == ItemType.DIVIDER_ITEM.ordinal()) { // DIVIDER_ITEM
                // Divider rows use gradient drawables for the gray and blue themes and a plain
                // white color for white, rather than the selector drawables of clickable rows.
                DividerItemHolder itemHolder = (DividerItemHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.dividerView);
                    } else if (x == 5) {
                        view.setBackgroundResource(R.drawable.bg_gradient_light_gray);
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.bg_gradient_dark_blue_horizontal);
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (x == 4) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.white));
                        itemHolder.dividerView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            } else if (type == ItemType.TEXT_ITEM.ordinal()) { // TEXT_ITEM
                // Text rows also color the subtitle: blue under both the gray and blue themes, and
                // text_gray under white.
                TextItemHolder itemHolder = (TextItemHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();

                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.rootView);
                    } else if (x == 5) {
                        view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_gray));
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.blue));

                    } else if (x == 6) {
                        view.setBackgroundResource(R.drawable.selector_item_blue);
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.new_design_alpha_white));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
                        itemHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.blue));
                    } else if (x == 4) {
                        view.setBackgroundResource(R.drawable.selector_item_bg);
                        itemHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.divider_gray));
                        itemHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.text_gray));

                    }
                }
            } else if (type == ItemType.RADIO_DETAIL_ITEM.ordinal()) { // RADIO_DETAIL_ITEM
                // Radio detail rows accept only border codes, applied to the holder's itemView;
                // theme codes are ignored.
                RadioDetailItemHolder itemHolder = (RadioDetailItemHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.itemView);
                    }
                }
            } else if (type == ItemType.BRAND_ITEM.ordinal()) { // BRAND_ITEM
                // Brand rows likewise take only border codes, on dividerView. An item type
                // matching none of these branches ends the call with nothing applied.
                BrandItemHolder itemHolder = (BrandItemHolder) view.getTag();
                Iterator it = styleTags.iterator();
                while (it.hasNext()) {
                    Integer x = (Integer) it.next();
                    if ((x == 3) || (x == 2) || (x == 1)) {
                        applyBorderStyle(x, context, itemHolder.dividerView);
                    }
                }
            }
        }
    }

    // endregion
}
