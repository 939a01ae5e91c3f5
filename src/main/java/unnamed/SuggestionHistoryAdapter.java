package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.search.SearchEditText;

/**
 * The top searches (or recommendations) of the search drop-down as bubbles; podcast-styled while
 * isExpanded. Picking one searches for its text.
 */
public final class SuggestionHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public boolean isExpanded;
    public SearchEditText searchEditText;

    public SuggestionHistoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.social_topic_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchItem item = (SearchItem) items.get(position);
        TextView textView = ((TextViewHolder) viewHolder).textView;
        textView.setText(item.text);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setBackground(context.getResources().getDrawable(isExpanded ? R.drawable.bg_podcast_hotsearch_solid : R.drawable.bg_music_hotsearch_solid));
        // 3 is EditorInfo.IME_ACTION_SEARCH: the pick is submitted as if from the keyboard, with
        // the item as the tag for the search handler.
        textView.setOnClickListener(v -> {
            if (searchEditText != null) {
                searchEditText.setText(item.text);
                searchEditText.setTag(item);
                searchEditText.onEditorAction(3);
            }
        });
    }
}
