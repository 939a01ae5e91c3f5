package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONObject;

/**
 * The "new post" row at the top of a feed. Clicking it opens the post composer
 * (FeedNewPostClickListener type 0) with the draft message and the channel (audience) the post
 * goes to; an empty audience posts to the user's own wall.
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
        View row = ListRows.column(page, ListRows.text(page, page.getString(R.string.feed_post_button), 16), ListRows.line(page));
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
