package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONObject;

/**
 * Social feed row built on SocialFeedItem that may carry one song ("data"."song"). Clicking the
 * content plays the song and the share button opens the post composer with it (FeedClickListener).
 * FollowItem builds on it.
 */
public abstract class FeedItemHolder extends SocialFeedItem {
    public SongItem song;

    public FeedItemHolder(MainPage activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public void parseData() {
        super.parseData();
        JSONObject root = data.optJSONObject("data");
        JSONObject songData = root == null ? null : root.optJSONObject("song");
        if (songData != null) {
            song = new SongItem(songData);
        }
    }

    @Override
    public FeedViewHolder createViewHolder() {
        return new FeedViewHolder();
    }

    @Override
    public void inflateContent(LayoutInflater inflater, ViewGroup container) {
    }

    @Override
    public void setupSubviews(View convertView) {
    }

    @Override
    public void bindExtraViews() {
        if (song == null) {
            holder.contentContainer.setVisibility(View.GONE);
            return;
        }
        holder.contentContainer.setVisibility(View.VISIBLE);
        holder.contentContainer.setOnClickListener(new FeedClickListener(this, 1));
        holder.shareButton.setOnClickListener(new FeedClickListener(this, 0));
    }

    @Override
    public int getViewType() {
        return ItemType.GENERAL_ITEM.ordinal();
    }
}
