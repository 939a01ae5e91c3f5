package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.search.SearchEditText;

/**
 * Dropdown adapter for search suggestions. Rows of type 1, 8 and 9 return one shared RecyclerView
 * each instead of an inflated row. Every other type is bound into listitem_search through a
 * SearchItemViewHolder.
 */
public final class SearchSuggestionAdapter extends ArrayAdapter implements Filterable {
    public static final int TYPE_NONE = 0;

    public final SearchSuggestionFilter suggestionFilter;

    public ArrayList suggestions;
    public ArrayList historyItems;

    public SuggestionHistoryAdapter historyAdapter;

    public RecyclerView historyRecycler;
    public RecyclerView trendingRecycler;
    public RecyclerView popularRecycler;

    public final LayoutInflater inflater;
    public SearchEditText searchEditText;

    public PodcastCategoryAdapter popularAdapter;

    public final Context context;
    public final Typeface typeface;

    public boolean expanded = false;

    public SearchSuggestionAdapter(Context context, Typeface typeface) {
        super(context, android.R.layout.simple_dropdown_item_1line);

        suggestions = null;
        expanded = false;
        this.context = context;
        this.typeface = typeface;
        suggestions = new ArrayList<>();
        suggestionFilter = new SearchSuggestionFilter(context, this);
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        historyItems = new ArrayList();
        historyAdapter = new SuggestionHistoryAdapter(context, historyItems);
        historyRecycler = new RecyclerView(context);

        // When content is limited, the history recycler gets no adapter and shows no rows. The
        // popular recycler below follows the same rule; the trending one does not.
        if (!(SysInfoManager.loadSysInfo().getContentLimited()))
            historyRecycler.setAdapter(historyAdapter);

        // All three recyclers get the same Flexbox setup, so change all three together to keep
        // them alike.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(0);
        layoutManager.setAlignItems(2);
        historyRecycler.setLayoutManager(layoutManager);

        trendingRecycler = new RecyclerView(context);
        PodcastCategoryAdapter trendingPodcastAdapter = new PodcastCategoryAdapter(context, true);
        trendingRecycler.setAdapter(trendingPodcastAdapter);

        FlexboxLayoutManager trendingLayoutModel = new FlexboxLayoutManager(context);
        trendingLayoutModel.setFlexDirection(0);
        trendingLayoutModel.setFlexWrap(1);
        trendingLayoutModel.setJustifyContent(0);
        trendingLayoutModel.setAlignItems(2);
        trendingRecycler.setLayoutManager(trendingLayoutModel);

        popularRecycler = new RecyclerView(context);
        popularAdapter = new PodcastCategoryAdapter(context, false);
        if (!(SysInfoManager.loadSysInfo().getContentLimited()))
            popularRecycler.setAdapter(popularAdapter);

        FlexboxLayoutManager popularLayoutModel = new FlexboxLayoutManager(context);
        popularLayoutModel.setFlexDirection(0);
        popularLayoutModel.setFlexWrap(1);
        popularLayoutModel.setJustifyContent(0);
        popularLayoutModel.setAlignItems(2);
        popularRecycler.setLayoutManager(popularLayoutModel);
    }

    /**
     * Clears and refills the existing list instead of assigning a new one, so historyItems stays
     * the same object handed to historyAdapter in the constructor. The expanded flag goes to both
     * adapters before the refresh, then a filter pass runs with an empty query.
     */
    public final void setHistoryItems(ArrayList arrayList, boolean z) {
        this.historyItems.clear();
        this.historyItems.addAll(arrayList);
        this.expanded = z;
        this.historyAdapter.isExpanded = z;
        this.historyAdapter.notifyDataSetChanged();
        this.suggestionFilter.filter("");
    }

    @Override
    public final SearchItem getItem(int i) {
        // Returns null for a negative or too-large index, or when suggestions is null.
        if (this.suggestions != null && i < this.suggestions.size() && i >= 0) {
            return (SearchItem) this.suggestions.get(i);
        }
        return null;
    }

    @Override
    public final int getCount() {
        // A null suggestions list counts as empty.
        return this.suggestions != null ? this.suggestions.size() : 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        final SearchItem item = getItem(i);
        if (item.type == 1) {
            return historyRecycler;
        }
        if (item.type == 8) {
            if (PlayMode.ORIGINAL == PlayMode.SEARCH) {
                Context context2 = this.context;
                // Posts the runnable only when hasshowsearchpodcasthint is already set,
                // hasshowpodcastcategoryhint is not, and the trending recycler exists.
                if (PreferenceCache.getBoolean(context2, "hasshowsearchpodcasthint", false) && !PreferenceCache.getBoolean(context2, "hasshowpodcastcategoryhint", false) && this.trendingRecycler != null) {
                    this.trendingRecycler.post(new ActionRunnable5(this, 4));
                }
            }
            return trendingRecycler;
        } else if (item.type == 9) {
            return popularRecycler;
        } else {
            SearchItemViewHolder tag = null;
            // A recycled view is reused only when it carries a tag. Otherwise a fresh row is
            // inflated and its holder attached.
            if (view == null || view.getTag() == null) {
                view = this.inflater.inflate(R.layout.listitem_search, null);
                tag = new SearchItemViewHolder();
                tag.nameView = (TextView) view.findViewById(R.id.djs_listitem_tv_name);
                tag.searchIcon = (ImageView) view.findViewById(R.id.iv_search_icon);
                tag.actionButton = (ImageView) view.findViewById(R.id.iv_search_button);
                // The button's tag is set to the current position on both paths, so it always
                // matches the row being bound.
                tag.actionButton.setTag(Integer.valueOf(i));
                if (this.typeface != null) {
                    tag.nameView.setTypeface(this.typeface);
                }
                view.setTag(tag);
            } else {
                tag = (SearchItemViewHolder) view.getTag();
                tag.actionButton.setTag(Integer.valueOf(i));
            }
            // A new listener is attached on every bind.
            tag.actionButton.setOnClickListener(new DispatchClickListener(this, 14));
            String obj = this.searchEditText.getText().toString();
            int length = obj.length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.text);
            // When the query is a case-insensitive prefix of the suggestion, the text after the
            // query length is coloured and bold. 33 is SPAN_EXCLUSIVE_INCLUSIVE and style 1 is
            // bold. Example: query "ro" with item "Rock" highlights "ck". An empty query
            // highlights nothing.
            if (item.text.toLowerCase().startsWith(obj.toLowerCase()) && !obj.isEmpty()) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.search_dropdown_text_color)), length, item.text.length(), 33);
                spannableStringBuilder.setSpan(new StyleSpan(1), length, item.text.length(), 33);
            }
            tag.nameView.setText(spannableStringBuilder);
            tag.nameView.setMaxLines(1);
            // Type 6 rows get larger black text and vertical padding. All other types reset
            // padding to zero, because a recycled view may carry either setup.
            if (item.type != 6) {
                tag.nameView.setPadding(0, 0, 0, 0);
                tag.nameView.setTextSize(20.0f);
                tag.nameView.setTextColor(this.context.getResources().getColor(R.color.search_dropdown_light_text_color));
            } else {
                tag.nameView.setPadding(0, 10, 0, 10);
                tag.nameView.setTextSize(26.0f);
                tag.nameView.setTextColor(this.context.getResources().getColor(R.color.black));
            }
            // Visibility 0 is VISIBLE, 4 is INVISIBLE and keeps its space, and 8 is GONE. Types
            // without a case leave the icon and button as the reused view last had them.
            switch (item.type) {
                case 2:
                    tag.actionButton.setVisibility(4);
                    tag.searchIcon.setVisibility(8);
                    break;
                case 3:
                    tag.actionButton.setVisibility(4);
                    tag.searchIcon.setVisibility(8);
                    // Overrides the 20sp size set above, so this must stay after that step.
                    tag.nameView.setTextSize(16.0f);
                    break;
                case 4:
                    tag.actionButton.setVisibility(0);
                    tag.searchIcon.setVisibility(8);
                    int dimension = (int) this.context.getResources().getDimension(R.dimen.search_dropdown_listitem_arrow_btn_padding);
                    tag.actionButton.setPadding(dimension, dimension, dimension, dimension);
                    ImageLoader2.loadPlaceholder(this.context, (int) R.drawable.p_back_1, tag.actionButton, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    break;
                case 5:
                    tag.actionButton.setVisibility(4);
                    tag.searchIcon.setVisibility(0);
                    // A null imageUrl throws here and ends in the placeholder from the catch. An
                    // empty one loads the placeholder directly.
                    try {
                        if (item.imageUrl.length() > 0) {
                            ImageLoader2.loadImage(this.context, item.imageUrl, tag.searchIcon, 25, this.context.getResources().getColor(R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                        } else {
                            ImageLoader2.loadPlaceholder(this.context, (int) R.drawable.ic_search_need_user, tag.searchIcon, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                        }
                        break;
                    } catch (Exception unused) {
                        ImageLoader2.loadPlaceholder(getContext(), (int) R.drawable.ic_search_need_user, tag.searchIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                        break;
                    }
                case 6:
                    // The delete button shows only for deletable entries; otherwise it stays
                    // invisible but keeps its space.
                    if (item.deletable) {
                        tag.actionButton.setVisibility(0);
                        int dimension2 = (int) this.context.getResources().getDimension(R.dimen.search_dropdown_listitem_trash_btn_padding);
                        tag.actionButton.setPadding(dimension2, dimension2, dimension2, dimension2);
                        ImageLoader2.loadPlaceholder(this.context, (int) R.drawable.ic_close_white_24dp, tag.actionButton, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    } else {
                        tag.actionButton.setVisibility(4);
                    }
                    tag.searchIcon.setVisibility(8);
                    break;
            }
            return view;
        }
    }

    @Override
    public final Filter getFilter() {
        return this.suggestionFilter;
    }
}
