/*
 * Shows the topic list as selectable tag chips in a RecyclerView. The list is taken from
 * Navigator2 once, when the adapter is created, and getItemCount reports its size. Each bind
 * styles one chip by comparing its position with selectedIndex, and gives it a TagClickListener
 * holding the adapter, the position and the holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.R;

public final class TopicTagAdapter extends RecyclerView.Adapter {
    public final ArrayList items = Navigator2.getTopics();
    public final TopicContainerProvider listener;
    /**
     * -1 matches no position, so every chip starts outlined.
     */
    public int selectedIndex;

    public TopicTagAdapter(TopicContainerProvider listener) {
        this.listener = listener;
        this.selectedIndex = -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (TextViewHolder) viewHolder;
        Context context = holder.textView.getContext();
        boolean selected = position == this.selectedIndex;
        var item = (Topic) this.items.get(position);
        var tag = item.tag;

        var textView = holder.textView;
        textView.setText(tag);

        // ui
        int textColor, bgRes;
        // A selected chip gets white text on the solid background; the others get bubble-colored
        // text on the outline background.
        if (selected) {
            textColor = R.color.white;
            bgRes = R.drawable.bg_music_hotsearch_solid;
        } else {
            textColor = R.color.music_hot_search_bubble;
            bgRes = R.drawable.bg_music_hotsearch_outline;
        }
        textView.setTextColor(context.getResources().getColor(textColor));
        textView.setBackground(context.getResources().getDrawable(bgRes));
        textView.setOnClickListener(new TagClickListener(this, position, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        var textView = (TextView) inflater.inflate(R.layout.social_topic_tag, parent, false);
        return new TextViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
