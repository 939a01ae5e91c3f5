package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONObject;

/**
 * The "new post" row at the top of a feed. Clicking it opens the post composer
 * (FeedNewPostClickListener type 0) with the draft message and the channel (audience) the post
 * goes to; an empty audience posts to the user's own wall. Its shortcuts open the pickers first.
 */
public final class FeedNewPostPresenter implements ListItem {
    public final MainPage page;
    public final String audience;
    public final int viewType;
    public String message = "";

    /** The row on the user's own wall; listView is the feed list it sits in. */
    public FeedNewPostPresenter(MainPage page, ObservableListView listView) {
        this(page, "", ItemType.GENERAL_ITEM.ordinal());
    }

    /** The row on a channel page: posts go to the channel audience. */
    public FeedNewPostPresenter(MainPage page, String audience, int viewType) {
        this.page = page;
        this.audience = audience == null ? "" : audience;
        this.viewType = viewType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        // Under the text, shortcuts to the pickers: 1 song, 2 playlist, 3 episode (hidden, as the composer hides its
        // own), 4 photos.
        LinearLayout shortcuts = new LinearLayout(page);
        int[] labels = {R.string.post_a_song, R.string.post_a_playlist, R.string.post_an_episode, R.string.post_photos};
        for (int k = 1; k <= labels.length; k++) {
            TextView shortcut = ListRows.text(page, page.getString(labels[k - 1]), 12);
            shortcut.setOnClickListener(new FeedNewPostClickListener(this, k));
            shortcut.setVisibility(k == 3 ? View.GONE : View.VISIBLE);
            shortcuts.addView(shortcut);
        }
        View row = ListRows.column(page, ListRows.text(page, page.getString(R.string.feed_post_button), 16), shortcuts, ListRows.line(page));
        row.setOnClickListener(new FeedNewPostClickListener(this, 0));
        return row;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }
}
