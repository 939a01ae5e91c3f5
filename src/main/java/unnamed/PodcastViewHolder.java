/*
 * Plain holder that looks up, once, the views of a podcast item: cover, title, publisher, info,
 * follow, rating, tag and count views, plus the sponsor, comment and share controls. Callers then
 * fill these fields without repeated findViewById calls. It is not a RecyclerView holder and keeps
 * no reference to the root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;

public final class PodcastViewHolder {
    public final ImageView coverImage;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView infoView;
    /**
     * The follow control is a container view, with its label and icon looked up as separate
     * fields.
     */
    public final View followButton;
    public final TextView followLabel;
    public final ImageView followIcon;
    public final TextView recommendationHint;
    public final ImageView goodButton;
    public final ImageView badButton;
    public final TextView tagView;
    public final TextView followerCount;
    public final TextView episodeCount;
    public final TextView listeningCount;
    public final ImageView divider;
    public final View sponsorButton;
    public final View commentButton;
    public final TextView commentCount;
    public final View shareButton;

    /**
     * Each field comes from a child id of the given view, and a missing id leaves that field null.
     * Each cast needs the layout element to be of that type, or the constructor throws
     * ClassCastException.
     */
    public PodcastViewHolder(View view) {
        this.coverImage = (ImageView) view.findViewById(R.id.iv_podcast);
        this.titleView = (TextView) view.findViewById(R.id.podcast_title);
        this.publisherView = (TextView) view.findViewById(R.id.podcast_publisher);
        this.infoView = (TextView) view.findViewById(R.id.podcast_info);
        this.followLabel = (TextView) view.findViewById(R.id.tv_follow);
        this.followButton = view.findViewById(R.id.btn_follow);
        this.followIcon = (ImageView) view.findViewById(R.id.ic_follow);
        this.recommendationHint = (TextView) view.findViewById(R.id.recommendation_hint);
        this.goodButton = (ImageView) view.findViewById(R.id.btn_good);
        this.badButton = (ImageView) view.findViewById(R.id.btn_bad);
        this.episodeCount = (TextView) view.findViewById(R.id.episode_cnt);
        this.followerCount = (TextView) view.findViewById(R.id.follower);
        this.listeningCount = (TextView) view.findViewById(R.id.listening);
        this.divider = (ImageView) view.findViewById(R.id.divider);
        this.sponsorButton = view.findViewById(R.id.btn_sponsor);
        this.commentButton = view.findViewById(R.id.btn_comment);
        this.commentCount = (TextView) view.findViewById(R.id.tv_comment);
        this.tagView = (TextView) view.findViewById(R.id.podcast_tag);
        this.shareButton = view.findViewById(R.id.btn_share);
    }
}
