/*
 * Supplies rows for a search drop-down. getCount and getItem read the suggestions list, and
 * getView builds each row according to the SearchItem's type. Types 1, 8 and 9 return one of three
 * prebuilt RecyclerViews: history, trending or popular chips laid out by wrapping Flexbox
 * managers. Every other type gets a recycled listitem_search row, with the typed query prefix
 * highlighted and an icon or action button configured per type. setHistoryItems replaces the
 * history data and reruns the shared filter with an empty query. searchEditText must be assigned
 * before any text row is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.search.SearchEditText;

public final class SearchSuggestionAdapter extends ArrayAdapter implements Filterable {
    public static final int TYPE_NONE = 0;

    public final SearchSuggestionFilter suggestionFilter;

    /**
     * Holds the drop-down's rows. getItem and getCount both treat a null list as empty.
     */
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

    /**
     * Mirrors the last value passed to setHistoryItems, which also copies it to the history
     * adapter.
     */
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

        // When sysinfo reports limited content, the history and popular recyclers get no adapter
        // and show nothing. The trending recycler always gets one.
        if (!(SysInfoManager.loadSysInfo().getContentLimited()))
            historyRecycler.setAdapter(historyAdapter);

        // Each recycler gets its own FlexboxLayoutManager, because a layout manager can serve only
        // one RecyclerView. All three use the same settings: items flow in rows that wrap, packed
        // to the start and centred across each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        historyRecycler.setLayoutManager(layoutManager);

        trendingRecycler = new RecyclerView(context);
        // The trending adapter, built with true, is referenced only by its recycler. The popular
        // adapter, built with false, is also kept in popularAdapter.
        PodcastCategoryAdapter trendingPodcastAdapter = new PodcastCategoryAdapter(context, true);
        trendingRecycler.setAdapter(trendingPodcastAdapter);

        FlexboxLayoutManager trendingLayoutModel = new FlexboxLayoutManager(context);
        trendingLayoutModel.setFlexDirection(FlexDirection.ROW);
        trendingLayoutModel.setFlexWrap(FlexWrap.WRAP);
        trendingLayoutModel.setJustifyContent(JustifyContent.FLEX_START);
        trendingLayoutModel.setAlignItems(AlignItems.CENTER);
        trendingRecycler.setLayoutManager(trendingLayoutModel);

        popularRecycler = new RecyclerView(context);
        popularAdapter = new PodcastCategoryAdapter(context, false);
        if (!(SysInfoManager.loadSysInfo().getContentLimited()))
            popularRecycler.setAdapter(popularAdapter);

        FlexboxLayoutManager popularLayoutModel = new FlexboxLayoutManager(context);
        popularLayoutModel.setFlexDirection(FlexDirection.ROW);
        popularLayoutModel.setFlexWrap(FlexWrap.WRAP);
        popularLayoutModel.setJustifyContent(JustifyContent.FLEX_START);
        popularLayoutModel.setAlignItems(AlignItems.CENTER);
        popularRecycler.setLayoutManager(popularLayoutModel);
    }

    /**
     * Clears and refills the existing historyItems list, which was passed to historyAdapter at
     * construction, instead of assigning a new list. It then redraws the history adapter and runs
     * the filter with an empty query.
     */
    public final void setHistoryItems(ArrayList items, boolean expanded) {
        this.historyItems.clear();
        this.historyItems.addAll(items);
        this.expanded = expanded;
        this.historyAdapter.isExpanded = expanded;
        this.historyAdapter.notifyDataSetChanged();
        this.suggestionFilter.filter("");
    }

    @Override
    public final SearchItem getItem(int position) {
        // Returns null for a null list or an out-of-range position. For example, position 3 with
        // three suggestions gives null.
        if (this.suggestions != null && position < this.suggestions.size() && position >= 0) {
            return (SearchItem) this.suggestions.get(position);
        }
        return null;
    }

    @Override
    public final int getCount() {
        return this.suggestions != null ? this.suggestions.size() : 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // The item is used without a null check, so position must be below getCount.
        final SearchItem item = getItem(position);
        // Type 1 returns the same history recycler object on every call and ignores the recycled
        // view passed in.
        if (item.type == 1) {
            return historyRecycler;
        }
        if (item.type == 8) {
            if (PlayMode.ORIGINAL == PlayMode.SEARCH) {
                // The hint action is posted only after the search hint has been shown and before
                // the category hint has been shown.
                if (PreferenceCache.getBoolean(this.context, "hasshowsearchpodcasthint", false) && !PreferenceCache.getBoolean(this.context, "hasshowpodcastcategoryhint", false) && this.trendingRecycler != null) {
                    this.trendingRecycler.post(new ActionRunnable5(this, 4));
                }
            }
            return trendingRecycler;
        } else if (item.type == 9) {
            return popularRecycler;
        } else {
            SearchItemViewHolder holder = null;
            // A view with no tag is inflated afresh. The recyclers returned for types 1, 8 and 9
            // get no tag here, so if passed back they are not reused as text rows.
            if (view == null || view.getTag() == null) {
                view = this.inflater.inflate(R.layout.listitem_search, null);
                holder = new SearchItemViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.djs_listitem_tv_name);
                holder.searchIcon = (ImageView) view.findViewById(R.id.iv_search_icon);
                holder.actionButton = (ImageView) view.findViewById(R.id.iv_search_button);
                // The button's tag is set to the current position on every bind, because a
                // recycled row may last have shown a different position.
                holder.actionButton.setTag(Integer.valueOf(position));
                if (this.typeface != null) {
                    holder.nameView.setTypeface(this.typeface);
                }
                view.setTag(holder);
            } else {
                holder = (SearchItemViewHolder) view.getTag();
                holder.actionButton.setTag(Integer.valueOf(position));
            }
            // A new listener replaces the button's previous one on every bind.
            holder.actionButton.setOnClickListener(new DispatchClickListener(this, 14));
            // searchEditText must not be null here, and its current text is the query being
            // highlighted.
            String query = this.searchEditText.getText().toString();
            int queryLength = query.length();
            SpannableStringBuilder highlightedText = new SpannableStringBuilder(item.text);
            // When the query is a case-insensitive prefix of the suggestion, the text after the
            // query length is coloured and bold. Example: query "ro" with item "Rock" highlights
            // "ck". An empty query highlights nothing.
            if (item.text.toLowerCase().startsWith(query.toLowerCase()) && !query.isEmpty()) {
                highlightedText.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.search_dropdown_text_color)), queryLength, item.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                highlightedText.setSpan(new StyleSpan(Typeface.BOLD), queryLength, item.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.nameView.setText(highlightedText);
            holder.nameView.setMaxLines(1);
            // Type 6 rows get 26sp black text with 10 pixels of vertical padding. Other text rows
            // get 20sp light text, and type 3 then reduces it to 16sp.
            if (item.type != 6) {
                holder.nameView.setPadding(0, 0, 0, 0);
                holder.nameView.setTextSize(20.0f);
                holder.nameView.setTextColor(this.context.getResources().getColor(R.color.search_dropdown_light_text_color));
            } else {
                holder.nameView.setPadding(0, 10, 0, 10);
                holder.nameView.setTextSize(26.0f);
                holder.nameView.setTextColor(this.context.getResources().getColor(R.color.black));
            }
            // INVISIBLE keeps the view's space and GONE does not. Types without a case leave the
            // icon and button as the reused view last had them.
            switch (item.type) {
                case 2:
                    holder.actionButton.setVisibility(View.INVISIBLE);
                    holder.searchIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.actionButton.setVisibility(View.INVISIBLE);
                    holder.searchIcon.setVisibility(View.GONE);
                    holder.nameView.setTextSize(16.0f);
                    break;
                case 4:
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.searchIcon.setVisibility(View.GONE);
                    // The dimension resource is a float, and the cast truncates it to whole
                    // pixels.
                    int arrowPadding = (int) this.context.getResources().getDimension(R.dimen.search_dropdown_listitem_arrow_btn_padding);
                    holder.actionButton.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
                    ImageLoader2.loadPlaceholder(this.context, R.drawable.p_back_1, holder.actionButton, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    break;
                case 5:
                    holder.actionButton.setVisibility(View.INVISIBLE);
                    holder.searchIcon.setVisibility(View.VISIBLE);
                    try {
                        // A non-empty imageUrl loads that image, and an empty one loads the
                        // need-user placeholder. Any exception, such as one from a null imageUrl,
                        // falls back to the same placeholder with IMAGE_TYPE_OTHERS.
                        if (item.imageUrl.length() > 0) {
                            ImageLoader2.loadImage(this.context, item.imageUrl, holder.searchIcon, 25, this.context.getResources().getColor(R.color.blue), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                        } else {
                            ImageLoader2.loadPlaceholder(this.context, R.drawable.ic_search_need_user, holder.searchIcon, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                        }
                        break;
                    } catch (Exception unused) {
                        ImageLoader2.loadPlaceholder(getContext(), R.drawable.ic_search_need_user, holder.searchIcon, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                        break;
                    }
                case 6:
                    // Only deletable rows show the button, with a close icon and trash-button
                    // padding. Non-deletable rows hide it but keep its space.
                    if (item.deletable) {
                        holder.actionButton.setVisibility(View.VISIBLE);
                        int trashPadding = (int) this.context.getResources().getDimension(R.dimen.search_dropdown_listitem_trash_btn_padding);
                        holder.actionButton.setPadding(trashPadding, trashPadding, trashPadding, trashPadding);
                        ImageLoader2.loadPlaceholder(this.context, R.drawable.ic_close_white_24dp, holder.actionButton, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    } else {
                        holder.actionButton.setVisibility(View.INVISIBLE);
                    }
                    holder.searchIcon.setVisibility(View.GONE);
                    break;
            }
            return view;
        }
    }

    @Override
    public final Filter getFilter() {
        // Always returns the single filter built in the constructor, so every caller shares it.
        return this.suggestionFilter;
    }
}
