/*
 * Builds and binds the header row of a podcast show list: cover, title, publisher, HTML
 * description, episode, listening and follower counts, a follow button, the first tag, share and
 * sponsor buttons, and optional good and bad recommendation buttons. Callers construct it and then
 * use the setters before getView runs. getView reads every field afresh, so later changes appear
 * on the next rebind. getView stores its holder in viewHolder, which onValue updates when a
 * comment count arrives, so onValue needs a prior getView. A pending follow action is handed to a
 * posted task on the next bind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PodcastEpisodeHeaderItem implements ListItem, IntCallback {

    public final Context context;

    public final String title;

    public final String publisher;

    public final String imageUrl;

    public final String showId;

    public final String description;

    /**
     * Starts as "" and the MainPage constructor leaves it so; it must be non-null when
     * recommendation is enabled, because getView then calls isEmpty on it.
     */
    public String podcastId;

    /**
     * Only element 0 is shown: its "localized" text as the tag label and its optional "onclick"
     * object as the tag's action.
     */
    public JSONArray tags;

    /**
     * Replaced on every getView; onValue writes through it, so it is null until the first getView.
     */
    public PodcastViewHolder viewHolder;

    /**
     * Set together with pendingFollowItem; the next getView under a MainPage context consumes both
     * once.
     */
    public boolean pendingFollowAction;

    public boolean recommendationEnabled;

    public Mapper2 pendingFollowItem;

    public int followerCount;

    public int listeningCount;

    public int episodeCount;

    public String redirectFrom;

    public boolean selected;

    /**
     * An empty value hides the sponsor button; it must not be null, since getView calls isEmpty on
     * it.
     */
    public String sponsorLink;

    public int commentCount;

    @Override // unnamed.IntCallback
    public final void onValue(int count) {
        String id = this.podcastId;
        this.commentCount = count;
        this.viewHolder.commentCount.setText(this.commentCount + "");
        try {
            JSONObject traceData = new JSONObject();
            traceData.put("podcastId", id);
            traceData.put("mbId", id);
            traceData.put("podcastName", this.title);
            traceData.put("redirectFrom", this.redirectFrom);
            MixerBoxUtils.sendTraceEvent(this.context, "CommentPodcast", traceData);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override // unnamed.ListItem
    public final View getView(LayoutInflater layoutInflater, View v, int groupPosition) {
        boolean followed;
        // Reuses the recycled view only when its tag is a PodcastViewHolder; otherwise it inflates
        // a fresh header with no parent and tags it with a new holder.
        if (v == null || !(v.getTag() instanceof PodcastViewHolder)) {
            v = layoutInflater.inflate(R.layout.listitem_podcast_header, null);
            PodcastViewHolder podcastViewHolder = new PodcastViewHolder(v);
            this.viewHolder = podcastViewHolder;
            v.setTag(podcastViewHolder);
        } else {
            this.viewHolder = (PodcastViewHolder) v.getTag();
        }
        // Clears any row click listener that a recycled view carried.
        v.setOnClickListener(null);
        boolean noImage = TextUtils.isEmpty(this.imageUrl);
        Context context = this.context;
        // Without an image URL the bundled logo thumbnail loads instead, and the last argument is
        // -1 there rather than an ImageType ordinal.
        if (noImage) {
            ImageLoader2.loadResource(context, R.drawable.mb_logo_thumbnail_black, this.viewHolder.coverImage, 4, context.getResources().getColor(R.color.transparent), 0, -1);
        } else {
            ImageLoader2.loadUrl(context, this.imageUrl, this.viewHolder.coverImage, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
        }
        // Follow state comes from MainPage's database helper, so the follow button and its
        // handlers are only set up when the context is a MainPage.
        if (context instanceof MainPage) {
            MainPage mainPage = (MainPage) context;
            // A show followed under either its showId or its podcastId counts as followed.
            if (mainPage.getDatabaseHelper().isShowFollowed(this.showId) || mainPage.getDatabaseHelper().isShowFollowed(this.podcastId)) {
                followed = true;
            } else {
                followed = false;
            }
            if (followed) {
                // The button's tag holds the shown state as a Boolean, alongside the label, color,
                // icon and background that change with it.
                this.viewHolder.followButton.setTag(Boolean.TRUE);
                this.viewHolder.followLabel.setText(context.getResources().getString(R.string.following));
                this.viewHolder.followLabel.setTextColor(context.getResources().getColor(R.color.blue));
                this.viewHolder.followIcon.setVisibility(View.GONE);
                this.viewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_outline_button));
            } else {
                this.viewHolder.followButton.setTag(Boolean.FALSE);
                this.viewHolder.followLabel.setText(context.getResources().getString(R.string.follow));
                this.viewHolder.followLabel.setTextColor(context.getResources().getColor(R.color.white));
                this.viewHolder.followIcon.setVisibility(View.VISIBLE);
                this.viewHolder.followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
            }
            if (this.pendingFollowAction) {
                Mapper2 itemPair = this.pendingFollowItem;
                // Both fields are cleared before posting, so a later rebind does not run the
                // pending follow action again.
                this.pendingFollowAction = false;
                this.pendingFollowItem = null;
                this.viewHolder.followButton.post(new TaskRunner(27, this, itemPair));
            }
            this.viewHolder.followButton.setOnClickListener(new ClickAdapter(this, 14));
            this.viewHolder.followButton.post(new ExpandRunnable(this, 1));
        }
        this.viewHolder.titleView.setText(this.title);
        this.viewHolder.publisherView.setText(this.publisher);
        String descriptionText = this.description;
        // Null, empty and the literal text "null" all count as no description, which leaves the
        // info view blank and unclickable.
        if (descriptionText != null && !descriptionText.isEmpty() && !descriptionText.equals("null")) {
            // API 24 and up goes through FrameMetricsUtil.fromHtml; older releases use the
            // one-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.viewHolder.infoView.setText(FrameMetricsUtil.fromHtml(descriptionText));
            } else {
                this.viewHolder.infoView.setText(Html.fromHtml(descriptionText));
            }
            this.viewHolder.infoView.post(new ExpandRunnable(this, 2));
        } else {
            this.viewHolder.infoView.setText("");
            this.viewHolder.infoView.setOnClickListener(null);
        }
        this.viewHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));
        this.viewHolder.publisherView.setTextColor(ThemeManager.getTitleColor(context));
        this.viewHolder.infoView.setTextColor(ThemeManager.getSubtitleColor(context));
        // The good and bad buttons appear only after enableRecommendation and with a non-empty
        // podcastId; the && keeps isEmpty from running while recommendations are off.
        if (this.recommendationEnabled && !this.podcastId.isEmpty()) {
            this.viewHolder.goodButton.setVisibility(View.VISIBLE);
            this.viewHolder.badButton.setVisibility(View.VISIBLE);
            this.viewHolder.recommendationHint.setVisibility(View.VISIBLE);
            this.viewHolder.goodButton.setOnClickListener(new PodcastClickListener(this, 4));
            this.viewHolder.badButton.setOnClickListener(new PodcastClickListener(this, 5));
        } else {
            this.viewHolder.badButton.setVisibility(View.GONE);
            this.viewHolder.goodButton.setVisibility(View.GONE);
            this.viewHolder.recommendationHint.setVisibility(View.GONE);
        }
        // The episode count is passed as a String, so subtitle_episode_cnt must format it with a
        // string specifier; e.g. 12 episodes becomes the argument "12".
        this.viewHolder.episodeCount.setText(String.format(context.getResources().getString(R.string.subtitle_episode_cnt), "" + this.episodeCount));
        this.viewHolder.listeningCount.setText(String.format(context.getResources().getString(R.string.episode_download_cnt), Integer.valueOf(this.listeningCount)));
        // Plain concatenation, e.g. 42 followers gives "42 " followed by the playlists_btn_fans
        // string.
        this.viewHolder.followerCount.setText(this.followerCount + " " + context.getResources().getString(R.string.playlists_btn_fans));
        this.viewHolder.followerCount.setOnClickListener(new PodcastClickListener(this, 3));
        // Count text uses divider_gray80 in the dark theme and black50 otherwise.
        int color = context.getResources().getColor(R.color.divider_gray80);
        if (!ThemeManager.isDarkTheme()) {
            color = context.getResources().getColor(R.color.black50);
        }
        this.viewHolder.followerCount.setTextColor(color);
        this.viewHolder.listeningCount.setTextColor(color);
        this.viewHolder.episodeCount.setTextColor(color);
        // INVISIBLE rather than GONE, so the comment button keeps its space in the layout.
        this.viewHolder.commentButton.setVisibility(View.INVISIBLE);
        JSONArray tags = this.tags;
        // A missing or empty tags array hides the tag view but keeps its space.
        if (tags != null && tags.length() != 0) {
            this.viewHolder.tagView.setTextColor(context.getResources().getColor(R.color.light_gray));
            this.viewHolder.tagView.setVisibility(View.VISIBLE);
            this.viewHolder.tagView.setText(this.tags.optJSONObject(0).optString("localized"));
            JSONObject tagAction = this.tags.optJSONObject(0).optJSONObject("onclick");
            if (tagAction != null) {
                this.viewHolder.tagView.setOnClickListener(new MultiActionClickListener2(context, tagAction, null, null));
            } else {
                this.viewHolder.tagView.setOnClickListener(null);
            }
        } else {
            this.viewHolder.tagView.setVisibility(View.INVISIBLE);
        }
        if (ThemeManager.isDarkTheme()) {
            v.setBackgroundColor(context.getResources().getColor(R.color.white3));
            this.viewHolder.divider.setBackgroundColor(ThemeManager.getBackgroundColor(context));
        } else {
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
            this.viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.darker_white));
        }
        this.viewHolder.shareButton.setOnClickListener(new PodcastClickListener(this, 0));
        if (!this.sponsorLink.isEmpty()) {
            this.viewHolder.sponsorButton.setVisibility(View.VISIBLE);
            this.viewHolder.sponsorButton.setOnClickListener(new PodcastClickListener(this, 1));
        } else {
            this.viewHolder.sponsorButton.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    @Override // unnamed.ListItem
    public final int getViewType() {
        // Every instance reports the PODCAST_EPISODE_ITEM ordinal as its view type.
        return ItemType.PODCAST_EPISODE_ITEM.ordinal();
    }

    @Override // unnamed.ListItem
    public final JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("show_id", this.showId);
            json.put("type", "podcast");
            return json;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The argument order is listening, follow, episode, which differs from the order the fields
     * are declared in.
     */
    public final void setCounts(int listeningCount, int followCount, int episodeCount) {
        this.listeningCount = listeningCount;
        this.followerCount = followCount;
        this.episodeCount = episodeCount;
    }

    /**
     * Keeps the given podcastId in place of the "" default; the follow handlers still need the
     * activity to be a MainPage at runtime.
     */
    public PodcastEpisodeHeaderItem(FragmentActivity fragmentActivity, String title, String publisher, String imageUrl, String description, String showId, String podcastId) {
        this.podcastId = "";
        this.recommendationEnabled = false;
        this.pendingFollowAction = false;
        this.pendingFollowItem = null;
        this.followerCount = 0;
        this.listeningCount = 0;
        this.episodeCount = 0;
        this.redirectFrom = "";
        this.selected = false;
        this.sponsorLink = "";
        this.commentCount = 0;
        this.context = fragmentActivity;
        this.title = title;
        this.publisher = publisher;
        this.imageUrl = imageUrl;
        this.description = description;
        this.showId = showId;
        this.podcastId = podcastId;
    }

    /**
     * Leaves podcastId as "", so the recommendation buttons stay hidden even after
     * enableRecommendation.
     */
    public PodcastEpisodeHeaderItem(MainPage context, String title, String publisher, String imageUrl, String description, String showId) {
        this.podcastId = "";
        this.recommendationEnabled = false;
        this.pendingFollowAction = false;
        this.pendingFollowItem = null;
        this.followerCount = 0;
        this.listeningCount = 0;
        this.episodeCount = 0;
        this.redirectFrom = "";
        this.selected = false;
        this.sponsorLink = "";
        this.commentCount = 0;
        this.context = context;
        this.title = title;
        this.publisher = publisher;
        this.imageUrl = imageUrl;
        this.description = description;
        this.showId = showId;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setSponsorLink(String sponsorLink) {
        this.sponsorLink = sponsorLink;
    }

    public final void setRedirectFrom(String redirectFrom) {
        this.redirectFrom = redirectFrom;
    }

    /**
     * A one-way switch; nothing in this class turns recommendations off again.
     */
    public final void enableRecommendation() {
        this.recommendationEnabled = true;
    }

    public final void setTags(JSONArray tags) {
        this.tags = tags;
    }
}
