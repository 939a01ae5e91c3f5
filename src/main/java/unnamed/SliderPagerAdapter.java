/*
 * Supplies ViewPager pages from a JSON array, in one of two layouts chosen by mode. Mode 0
 * inflates one image page per item and adds it at index 0 of the pager. Each click listener gets
 * the item's type and JSON. The other modes inflate a vertical page and fill it with list-item
 * views built from that page's "items" array. instantiateItem returns the page view itself as the
 * key, which isViewFromObject and destroyItem rely on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.ItemUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// mode 0: looping image banner; any other mode: titled pages of list items
public final class SliderPagerAdapter extends PagerAdapter {
    public final Context context;
    public final JSONArray items;
    /**
     * 0 selects the banner; every other value, including -1 and 1, takes the list-page path, but
     * only mode 1 supplies page titles.
     */
    public final int mode;

    public SliderPagerAdapter(Context context, JSONArray items, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() { //num of pages
        switch (mode) {
            case -1:
            case 1:
            default:
                return items.length();
            case 0:
                if (items.length() <= 1) {
                    return items.length();
                }
                // Two extra positions appear only when there are at least two items; zero or one
                // item is shown without extras.
                return items.length() + 2;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        switch (mode) {
            case -1:
            case 1:
            default:
                // Both modes compare by identity, because the page view is its own key.
                return o == view;
            case 0:
                return view == (View) o;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (mode) {
            case 1:
                JSONArray base = items;
                String title = "NO TITLE";
                try {
                    // A missing page or title leaves "NO TITLE", which still goes through
                    // ItemUtils.formatTitle.
                    title = base.getJSONObject(position).getString("title");
                } catch (JSONException e) {}
                return ItemUtils.formatTitle(title);
            default:
                return super.getPageTitle(position);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        switch (mode) {
            case -1:
            case 1:
            default:
                // Both branches remove the page view; mode 0 also requires the container to be a
                // ViewPager.
                container.removeView((View) object);
                return;
            case 0:
                ((ViewPager) container).removeView((View) object);
                return;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int i;
        switch (mode) {
            case 0:
                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_image_slider_page, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv);
                // Maps a position to an item index: with 3 items the count is 5, and positions 0
                // to 4 map to items 0, 0, 1, 2, 2, so the extra positions repeat the first and
                // last items.
                if (getCount() <= 1) {
                    i = 0;
                } else if (position == getCount() - 1) {
                    i = getCount() - 3;
                } else if (position > 0) {
                    i = position - 1;
                } else {
                    i = 0;
                }
                // Any failure reading the item or loading its image is swallowed, so the page is
                // still added, possibly without an image or click listener.
                try {
                    JSONObject jsonObject = items.getJSONObject(i);
                    String url = jsonObject.optString("url", "");
                    String type = jsonObject.optString("type", "");
                    ImageLoader2.loadImage(context, url, imageView, 10, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_BANNER.ordinal());
                    imageView.setOnClickListener(new MainPageClickListener3(this, type, jsonObject));
                } catch (Exception e) {
                }
                ((ViewPager) container).addView(view, 0);
                return view;
            case 1:
            default:
                // This path requires the context to be a MainPage; any other context fails the
                // cast.
                LayoutInflater layoutInflater = ((MainPage) context).getLayoutInflater();
                LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.listitem_page, container, false);
                ArrayList listItems = new ArrayList();
                try {
                    // A JSONException stops parsing at the bad entry, and the items added before
                    // it are still shown.
                    JSONArray itemsArray = items.getJSONObject(position).getJSONArray("items");
                    for (int index = 0; index < itemsArray.length(); index++) {
                        MixerBoxUtils.addHomeItem(listItems, itemsArray.getJSONObject(index), context, index, 0);
                    }
                } catch (JSONException ignored) {
                }
                for (int index = 0; index < listItems.size(); index++) {
                    View itemView = ((ListItem) listItems.get(index)).getView(layoutInflater, null, 0);
                    try {
                        // Styles apply only when the item's JSON has a non-null style and its view
                        // type is in ItemStyler.styledItemTypes; a malformed style leaves the view
                        // unstyled but still added.
                        if (!((ListItem) listItems.get(index)).getJson().isNull("style")) {
                            int itemType = ((ListItem) listItems.get(index)).getViewType();
                            if (ItemStyler.styledItemTypes.contains(itemType)) {
                                ItemStyler.applyStyleTags(context, itemView, ((ListItem) listItems.get(index)).getJson().getJSONArray("style"), ((ListItem) listItems.get(index)).getViewType());
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                    linearLayout.addView(itemView);
                }
                // The filled layout is added to the container and returned as the page key.
                container.addView(linearLayout);
                return linearLayout;
        }
    }
}
