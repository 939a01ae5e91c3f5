/*
 * A social feed entry that renders a playlist card. createViewHolder supplies a
 * PlaylistFeedViewHolder, and setupSubviews fills its view references from the inflated playlist
 * layout. parseData reads the playlist from the item's JSON, and bindExtraViews writes it into
 * those views. parseData must run before bindExtraViews; otherwise playlist stays null and the
 * content area is hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONObject;

public abstract class BaseFeedItem extends SocialFeedItem {
    public PlaylistItem playlist;

    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {

        inflater.inflate(R.layout.social_feed_content_playlist, parent);
    }

    @Override
    public final FeedViewHolder createViewHolder() {

        return new PlaylistFeedViewHolder();
    }

    @Override
    public final void setupSubviews(View view) {

        // The cast is guarded because holder is inherited and set outside this method; any other
        // holder type leaves these fields unset.
        if (this.holder instanceof PlaylistFeedViewHolder) {
            ((PlaylistFeedViewHolder) holder).ownerThumbnail = view.findViewById(R.id.playlist_owner_thumbnail);
            ((PlaylistFeedViewHolder) holder).thumbnail = view.findViewById(R.id.playlist_thumbnail);
            ((PlaylistFeedViewHolder) holder).title = view.findViewById(R.id.playlist_title);
            ((PlaylistFeedViewHolder) holder).songCount = view.findViewById(R.id.playlist_song_count);
            ((PlaylistFeedViewHolder) holder).likeCount = view.findViewById(R.id.playlist_like_count);
        }
    }

    @Override
    public void parseData() {
        // The superclass parses its shared fields first. The playlist is then read from
        // data.data.playlist, and a missing object at either level leaves playlist null.
        super.parseData();

        JSONObject root = data.optJSONObject("data");
        if (root == null) {
            return;
        }

        // Playlist data
        JSONObject playlistData = root.optJSONObject("playlist");
        if (playlistData != null) {
            playlist = new PlaylistItem(playlistData);
        }
    }

    @Override
    public void bindExtraViews() {
        // Listener codes 0 to 3 tell PlaylistClickListener which view was tapped: share button,
        // whole card, cover and owner avatar.
        if (this.holder instanceof PlaylistFeedViewHolder && playlist != null) {
            ((PlaylistFeedViewHolder) this.holder).shareButton.setOnClickListener(new PlaylistClickListener(this, 0));
            ((PlaylistFeedViewHolder) this.holder).contentContainer.setVisibility(View.VISIBLE);
            ((PlaylistFeedViewHolder) this.holder).contentContainer.setOnClickListener(new PlaylistClickListener(this, 1));

            PlaylistFeedViewHolder vh = (PlaylistFeedViewHolder) this.holder;
            vh.title.setText(playlist.name);
            vh.title.setTextColor(ThemeManager.getTitleColor(this.activity));
            vh.songCount.setText(String.format("", playlist.itemCount, activity.getResources().getString(R.string.songs).toUpperCase()));

            int likes;
            try {
                // subsCount is text. A value of "1" picks the singular label and any other number
                // the plural one. A non-numeric or null value throws NumberFormatException and is
                // shown as 0 with the plural label.
                likes = Integer.parseInt(playlist.subsCount);

                String likeString = likes == 1 ?
                        activity.getResources().getString(R.string.playlist_like)
                        : activity.getResources().getString(R.string.playlist_likes);
                vh.likeCount.setText(String.format("", formatCount(likes), likeString.toUpperCase()));

            } catch (NumberFormatException e) {
                likes = 0;
                e.printStackTrace();
                String likeString = activity.getResources().getString(R.string.playlist_likes);
                vh.likeCount.setText(String.format("", formatCount(likes), likeString.toUpperCase()));
            }

            String thumbnail = playlist.cover;
            // An empty cover URL falls back to the bundled logo drawable, so the slot is not left
            // blank.
            if (!thumbnail.isEmpty()) {
                ImageLoader2.loadUrl(this.activity, thumbnail, vh.thumbnail, 0, this.activity.getResources().getColor(R.color.transparent), 0, -1);
            } else {
                ImageLoader2.loadResource(this.activity, R.drawable.mb_logo_thumbnail_black, vh.thumbnail, 0, this.activity.getResources().getColor(R.color.transparent), 0, -1);
            }
            vh.thumbnail.setOnClickListener(new PlaylistClickListener(this, 2));

            String avatar = playlist.ownerThumbnail;
            if (!avatar.isEmpty()) {

                // The owner avatar is loaded as a circle image; an empty URL falls back to a fixed
                // drawable with the same styling.
                ImageLoader2.loadUrl(this.activity, avatar, vh.ownerThumbnail, 20, this.activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            } else {
                ImageLoader2.loadResource(this.activity, 2131231957, vh.ownerThumbnail, 20, this.activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            }
            vh.ownerThumbnail.setOnClickListener(new PlaylistClickListener(this, 3));
            // Returning here skips the line below, which hides the content area only when the
            // holder is not a playlist holder or there is no playlist.
            return;
        }
        this.holder.contentContainer.setVisibility(View.GONE);
    }

    public BaseFeedItem(MainPage activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public final int getViewType() {

        return ItemType.SOCIAL_FEED_PLAYLIST_ITEM.ordinal();
    }
}
