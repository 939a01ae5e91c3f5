package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;

import org.json.JSONObject;

public abstract class PlaylistFeedItem extends SocialFeedItem {
    public PlaylistItem playlist;

    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {

        inflater.inflate(R.layout.social_feed_content_playlist, parent);
    }

    @Override
    public final BaseViewHolder createViewHolder() {

        return new PlaylistViewHolder();
    }

    @Override
    public final void setupSubviews(View view) {

        if (this.holder instanceof PlaylistViewHolder) {
            ((PlaylistViewHolder) holder).ownerThumbnail = view.findViewById(R.id.playlist_owner_thumbnail);
            ((PlaylistViewHolder) holder).thumbnail = view.findViewById(R.id.playlist_thumbnail);
            ((PlaylistViewHolder) holder).title = view.findViewById(R.id.playlist_title);
            ((PlaylistViewHolder) holder).songCount = view.findViewById(R.id.playlist_song_count);
            ((PlaylistViewHolder) holder).likeCount = view.findViewById(R.id.playlist_like_count);
        }
    }

    @Override
    public void parseData() {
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
    public final void bindExtraViews() {
        if (this.holder instanceof PlaylistViewHolder && playlist != null) {
            ((PlaylistViewHolder) this.holder).contentView.setOnClickListener(new PlaylistClickListener(this, 0));
            ((PlaylistViewHolder) this.holder).actionView.setVisibility(View.VISIBLE);
            ((PlaylistViewHolder) this.holder).actionView.setOnClickListener(new PlaylistClickListener(this, 1));

            PlaylistViewHolder vh = (PlaylistViewHolder) this.holder;
            vh.title.setText(playlist.name);
            vh.title.setTextColor(ThemeManager.getTitleColor(this.activity));
            vh.songCount.setText(String.format("", playlist.itemCount, activity.getResources().getString(R.string.songs).toUpperCase()));

            int likes;
            try {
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
            if (!thumbnail.isEmpty()) {
                ImageLoader2.loadUrl(this.activity, thumbnail, vh.thumbnail, 0, this.activity.getResources().getColor(R.color.transparent), 0, -1);
            } else {
                ImageLoader2.loadResource(this.activity, R.drawable.mb_logo_thumbnail_black, vh.thumbnail, 0, this.activity.getResources().getColor(R.color.transparent), 0, -1);
            }
            vh.thumbnail.setOnClickListener(new PlaylistClickListener(this, 2));

            String avatar = playlist.ownerThumbnail;
            if (!avatar.isEmpty()) {

                ImageLoader2.loadUrl(this.activity, avatar, vh.ownerThumbnail, 20, this.activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            } else {
                ImageLoader2.loadResource(this.activity, 2131231957, vh.ownerThumbnail, 20, this.activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
            }
            vh.ownerThumbnail.setOnClickListener(new PlaylistClickListener(this, 3));
            return;
        }
        this.holder.actionView.setVisibility(View.GONE);
    }

    public PlaylistFeedItem(MainPage activity, JSONObject data) {
        super(activity, data);
    }

    @Override
    public final int getItemType() {

        return ItemType.SOCIAL_FEED_PLAYLIST_ITEM.ordinal();
    }
}
