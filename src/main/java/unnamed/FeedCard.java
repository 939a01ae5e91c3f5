package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Social feed row telling that a user followed something (cardType 0: podcasts, 1: DJs). The
 * text names the first followed entry, kept in currentItem; the row has no content view.
 */
public abstract class FeedCard extends SocialFeedItem {
    public final int cardType;
    public Object currentItem;

    public FeedCard(MainPage activity, JSONObject data, int cardType) {
        super(activity, data);
        this.cardType = cardType;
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
        holder.contentContainer.setVisibility(View.GONE);
    }

    @Override
    public int getViewType() {
        return ItemType.GENERAL_ITEM.ordinal();
    }
}
