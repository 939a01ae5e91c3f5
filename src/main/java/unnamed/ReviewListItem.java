/*
 * Adapter row in a song fragment's list that shows a review prompt with a rating bar. It carries a
 * JSON object tagged as a Review and reports its view type by ItemType ordinal. It can also remove
 * a review row from the fragment's items and then reapply the filter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.fragments.SongFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewListItem implements ListItem {
    public final SongFragment fragment;
    public final MainPage activity;
    public final JSONObject json;

    public ReviewListItem(MainPage activity, SongFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        // The JSON is built once here; if put ever threw, the exception is only printed and json
        // stays empty.
        this.json = new JSONObject();
        try {
            json.put("type", "Review");
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getViewType() {
        return ItemType.REVIEW_ITEM.ordinal();
    }

    public final void detach() {
        SongFragment songFragment = this.fragment;
        // Returns early when there is no fragment or it is not attached to its activity.
        if (songFragment == null || !songFragment.isAdded()) {
            return;
        }
        final ArrayList<ListItem> arrayList = songFragment.mAdapterItems;
        // Removes only the first ReviewListItem in the list, whichever instance it is; breaking
        // right after the removal also keeps the index loop from skipping the shifted element.
        for(int i=0; i<arrayList.size(); i++) {
            ListItem item = arrayList.get(i);
            if(item instanceof ReviewListItem) {
                arrayList.remove(i);
                break;
            }
        }

        songFragment.applyFilter();
    }

    @Override
    public final View getView(final LayoutInflater inflater, View view, int n) {
        // The rating listener is attached only when a view is inflated; everything below runs on
        // every call, recycled views included.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_review, null);
            RatingBar attached = view.findViewById(R.id.ratingbar);
            attached.setOnRatingBarChangeListener(new RatingChangeListener(this));
        }
        ((CustomLineSpaceTextView) view.findViewById(R.id.text1)).setCustomText(this.activity.getResources().getString(R.string.review_item_text));
        ((CustomLineSpaceTextView) view.findViewById(R.id.text1)).setTextColor(ThemeManager.getSubtitleColor(this.activity));
        ((TextView) view.findViewById(R.id.text2)).setTextColor(ThemeManager.getSubtitleColor(this.activity));
        ((TextView) view.findViewById(R.id.text3)).setTextColor(ThemeManager.getSubtitleColor(this.activity));
        // getDimension returns pixels as a float and the cast truncates, e.g. 16.8 becomes 16.
        int horizontalMargin = (int)this.activity.getResources().getDimension(R.dimen.divider_horizontal_margin);
        View divider = view.findViewById(R.id.divider);
        LinearLayout.LayoutParams dividerLayoutParams = ((LinearLayout.LayoutParams) divider.getLayoutParams());
        dividerLayoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        divider.setLayoutParams(dividerLayoutParams);
        divider.setBackgroundColor(this.activity.getResources().getColor(R.color.divider_gray));

        // Dark mode is detected by comparing themeMode with the Dark ordinal, which picks the dark
        // or the light selector drawable.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            view.setBackground(this.activity.getResources().getDrawable(R.drawable.selector_item_black_bg));
        } else {
            view.setBackground(this.activity.getResources().getDrawable(R.drawable.selector_item_bg));
        }
        return view;
    }


    @Override
    public final JSONObject getJson() {
        return this.json;
    }

}
