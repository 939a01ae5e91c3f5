/*
 * Social feed entry for a podcast episode. parseData takes data.episode, copies values into
 * missing alias keys (playback_url, episode_id, image_url, durationInSeconds), copies podcast id,
 * title and membership URL onto it, and builds the playback item. When the feed has no user
 * object, it also builds a user from the podcast. setupSubviews stores the episode views on the
 * holder, and bindExtraViews fills them from episode2 and wires the share and content click
 * handlers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeFeedItem extends SocialFeedItem {

    /**
     * Episode JSON from data.data.episode, changed in place by parseData; stays null when there is
     * no data object or no episode.
     */
    public JSONObject episode2;
    /**
     * Built from episode2 only after the alias keys are filled; null when there is no episode.
     */
    public EpisodeItem2 playbackItem;

    @Override
    public void bindExtraViews() {
        // Holders are reused, so the content must be hidden explicitly when there is no
        // episode to show.
        if (!(this.holder instanceof EpisodeFeedViewHolder) || this.episode2 == null) {
            this.holder.contentContainer.setVisibility(View.GONE);
            return;
        }

        // Action 0 handles a tap on the share button, action 1 a tap on the content.
        this.holder.shareButton.setOnClickListener(new ShareButtonClickListener(this, 0));
        this.holder.contentContainer.setVisibility(View.VISIBLE);
        this.holder.contentContainer.setOnClickListener(new ShareButtonClickListener(this, 1));

        // The instanceof check above guarantees this cast succeeds.
        final EpisodeFeedViewHolder holder = (EpisodeFeedViewHolder)this.holder;
        final String episodeTitle = this.episode2.optString("title");
        holder.titleView.setText((CharSequence)episodeTitle);
        holder.titleView.setTextColor(ThemeManager.getTitleColor(this.activity));
        // An empty or missing image falls back to the bundled logo thumbnail; both loads pass the
        // same 4, transparent colour, 0 and -1 arguments.
        final String imageUrl = this.episode2.optString("image");

        if (!imageUrl.isEmpty()) {
            ImageLoader2.loadImage(this.activity, imageUrl, holder.thumbnailView, 4, this.activity.getResources().getColor(R.color.transparent), 0, -1);
        }
        else {
            ImageLoader2.loadImageResource(this.activity, R.drawable.mb_logo_thumbnail_black, holder.thumbnailView, 4, this.activity.getResources().getColor(R.color.transparent), 0, -1);
        }

        // optInt yields 0 for a missing or non-numeric value, which hides the duration line.
        final int duration = this.episode2.optInt("duration");

        if (duration > 0) {
            // Splits seconds into hours, minutes and seconds: 3725 gives seconds 5, minutes 62,
            // displayMinutes 2 and hours 1, shown as 01:02:05; 125 gives 02:05 with no hour field.
            final int seconds = duration % 60;
            final int minutes = duration / 60;
            final int displayMinutes = minutes % 60;
            final int hours = minutes / 60;

            String fullDurationString;

            // Locale.US keeps the digits ASCII whatever the device locale is.
            if (hours != 0)
                fullDurationString = String.format(Locale.US, "%02d:%02d:%02d", hours, displayMinutes, seconds);
            else fullDurationString = String.format(Locale.US, "%02d:%02d", displayMinutes, seconds);

            // The resource string is a format pattern taking the duration text as its one
            // argument.
            String fullString = String.format(
                    this.activity.getResources().getString(R.string.social_feed_content_episode_duration),
                    fullDurationString
            );

            holder.durationView.setText(fullString);
            holder.durationView.setTextColor(ThemeManager.getTitleColor(this.activity));
            holder.durationView.setVisibility(View.VISIBLE);
        } else {
            holder.durationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupSubviews(View super_help) {
        // Other holder types have no episode fields, so nothing is looked up.
        if (!(this.holder instanceof EpisodeFeedViewHolder)) return;

        final EpisodeFeedViewHolder holder = (EpisodeFeedViewHolder)this.holder;

        holder.thumbnailView = super_help.findViewById(R.id.episode_thumbnail);
        holder.titleView = super_help.findViewById(R.id.episode_title);
        holder.durationView = super_help.findViewById(R.id.episode_duration);
    }

    @Override
    public CharSequence getContentText() {
        // The text comes from the user's mediaName, not from the episode.
        return this.user.mediaName;
    }

    @Override
    public void parseData() {
        super.parseData();

        final JSONObject actionDataObject = this.data.optJSONObject("data");

        // Without a data object, neither episode2 nor the fallback user is set.
        if (actionDataObject == null) return;

        this.episode2 = actionDataObject.optJSONObject("episode");

        if (this.episode2 != null) {
            try {
                // Each block below copies a value into an alias key only when the source is
                // non-empty and the alias is still empty, so values the feed already sent are
                // kept. For example, fileUrl "a.mp3" with no playback_url sets playback_url to
                // "a.mp3".
                String playbackUrl = this.episode2.optString("fileUrl");

                if (!playbackUrl.isEmpty()) {
                    if (this.episode2.optString("playback_url").isEmpty()) {
                        this.episode2.put("playback_url", playbackUrl);
                    }
                }

                String episodeId = this.episode2.optString("episode");

                if (!episodeId.isEmpty()) {
                    if (this.episode2.optString("episode_id").isEmpty()) {
                        this.episode2.put("episode_id", episodeId);
                    }
                }

                String episodeImage = this.episode2.optString("image");

                if (!episodeImage.isEmpty()) {
                    if (this.episode2.optString("image_url").isEmpty()) {
                        this.episode2.put("image_url", episodeImage);
                    }
                }

                int episodeDuration = this.episode2.optInt("duration");

                if (episodeDuration > 0) {
                    // 0 marks an unset duration, since optInt returns 0 for a missing key.
                    if (this.episode2.optInt("durationInSeconds") == 0) {
                        this.episode2.put("durationInSeconds", episodeDuration);
                    }
                }

                if (this.podcast != null) {
                    String podcastId = this.podcast.optString("id");
                    if (!podcastId.isEmpty()) {
                        // The podcast id goes to mbId only when neither mbId nor mb_show_id is
                        // already set.
                        if (this.episode2.optString("mbId").isEmpty() && this.episode2.optString("mb_show_id").isEmpty()) {
                            this.episode2.put("mbId", podcastId);
                        }
                    }

                    String episodeShowTitle = this.podcast.optString("title");

                    if (!episodeShowTitle.isEmpty()) {
                        if (this.episode2.optString("show_title").isEmpty()) {
                            this.episode2.put("show_title", episodeShowTitle);
                        }
                    }

                    String episodeMembershipUrl = this.podcast.optString("membershipUrl");

                    if (!episodeMembershipUrl.isEmpty()) {
                        if (this.episode2.optString("membershipUrl").isEmpty()) {
                            this.episode2.put("membershipUrl", episodeMembershipUrl);
                        }
                    }
                }
            } catch (JSONException e) {
                // A put failure is only logged; playbackItem is still built below from whatever
                // keys were filled before it.
                e.printStackTrace();
            }

            this.playbackItem = EpisodeItem2.fromJson(this.activity, this.episode2);
        }

        try {
            // When a podcast exists but the feed has no user object, a user is made from the
            // podcast's id, image and title and marked selected. This runs even when episode2 is
            // null.
            if (this.podcast != null && actionDataObject.optJSONObject("user") == null) {
                final JSONObject userObject = new JSONObject();
                userObject.put("id", this.podcast.optString("id"));
                userObject.put("thumbnail", this.podcast.optString("image"));
                userObject.put("name", this.podcast.optString("title"));
                (this.user = new DjData(userObject)).selected = true;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public EpisodeFeedItem(final MainPage activity, final JSONObject data) {
        super(activity, data);
    }

    @Override
    public int getViewType() {
        return ItemType.SOCIAL_FEED_EPISODE_ITEM.ordinal();
    }

    @Override
    public FeedViewHolder createViewHolder() {
        return new EpisodeFeedViewHolder();
    }

    @Override
    public void inflateContent(final LayoutInflater inflater, final ViewGroup parent) {
        // The two-argument inflate attaches the episode layout to parent when parent is non-null,
        // so the returned view is not kept.
        inflater.inflate(R.layout.social_feed_content_episode, (ViewGroup)parent);
    }
}
