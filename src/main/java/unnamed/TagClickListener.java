/*
 * Handles a click on a topic tag. It toggles the tag adapter's selected index for this position.
 * If a listener is set, it restyles each visible tag view to match the new selection and then
 * triggers the listener's optional refresh callback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;

public final class TagClickListener implements View.OnClickListener {
    // Fields
    public final TextViewHolder adapter;
    public final int position;
    public final TopicTagAdapter holder;

    public TagClickListener(TopicTagAdapter holder, int position, TextViewHolder adapter) {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Clicking the selected tag clears the selection. For example, with selectedIndex 3,
        // clicking 3 gives -1 and clicking 5 gives 5.
        holder.selectedIndex = holder.selectedIndex == position ? -1 : position;
        TopicContainerProvider onTagSelected = holder.listener;
        if (onTagSelected != null) {
            TextView header = adapter.textView;
            Topic topic = (Topic) holder.items.get(position);
            TopicContainerProvider section = onTagSelected;
            // Only positions the layout manager reports as visible are restyled. When
            // findViewByPosition returns null for one of them, that position is skipped.
            int first = section.layoutManager.findFirstVisibleItemPosition();
            int last = section.layoutManager.findLastVisibleItemPosition();
            // Restyle every visible tag according to the current selection
            for (; first <= last; first++) {
                TextView tagView = (TextView) section.layoutManager.findViewByPosition(first);
                if (tagView != null) {
                    // The selection is read from section.adapter, not from holder, so the
                    // restyling follows the listener's own adapter reference.
                    boolean selected = first == section.adapter.selectedIndex;
                    int colorRes = selected ? R.color.white : R.color.music_hot_search_bubble;
                    AppCompatActivity activity = section.activity;
                    tagView.setTextColor(activity.getResources().getColor(colorRes));
                    int backgroundRes = selected ? R.drawable.bg_music_hotsearch_solid : R.drawable.bg_music_hotsearch_outline;
                    tagView.setBackground(activity.getResources().getDrawable(backgroundRes));
                }
            }
            // Refresh runs after the restyling and only when a viewFactory callback is set.
            MultiCallback callback = section.viewFactory;
            if (callback != null) {
                callback.onRefresh();
            }
        }
    }
}
