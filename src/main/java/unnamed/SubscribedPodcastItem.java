/*
 * Turns one podcast JSON object into a followable row in a list. The constructor reads the fields
 * with "" or -1 defaults, and getView inflates or reuses the row, applies the theme, loads the
 * cover, sets the follow button from the database and shows a rank icon. When show_id is missing,
 * the constructor writes id into the JSON, so getJson returns the object with that key filled in.
 * showBadge is read on every getView call, so setting it takes effect on the next bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONObject;

public final class SubscribedPodcastItem implements ListItem {
    public final String imageUrl;
    public final String publisher;
    public final boolean fromMb;
    public final String title;
    public final JSONObject podcastJson;
    public final Context context;
    public final String mbId;
    /**
     * Not final because it falls back to the id field when show_id is missing or empty.
     */
    public String showId;
    /**
     * Holds the holder of the row bound most recently; each getView replaces it.
     */
    public FollowViewHolder viewHolder;
    public boolean showBadge;
    public String fromSource;
    /**
     * -1 means no rank; 0 to 9 select the rank1 to rank10 icons.
     */
    public int rank;

    public SubscribedPodcastItem(JSONObject itemJson, Context itemContext) {
        super();
        // fromSource and rank are set again from the JSON below, with the same "" and -1 defaults.
        showBadge = false;
        fromSource = "";
        rank = -1;
        podcastJson = itemJson;
        context = itemContext;
        imageUrl = itemJson.optString("image_url", "");
        publisher = itemJson.optString("publisher", "");
        fromMb = itemJson.optBoolean("isFromMb", false);
        title = itemJson.optString("title", "");
        showId = itemJson.optString("show_id", "");

        // optString returns "" both for a missing key and for an empty value, so either case takes
        // the id fallback.
        if (showId.isEmpty()) {
            showId = itemJson.optString("id", "");
            try {
                // This changes the caller's JSONObject in place. put only throws for a null key or
                // a non-finite number, and neither can occur here.
                itemJson.put("show_id", showId);
            } catch (Exception ignored) {
            }
        }

        mbId = itemJson.optString("mbId", "");
        fromSource = itemJson.optString("from", "");
        rank = itemJson.optInt("order", -1);
    }

    @Override
    public final View getView(LayoutInflater inflater, View reusableView, int position) {
        View rowView;
        if (reusableView == null) {
            // Inflating with a null parent means layout params from the list are not applied to
            // the row's root.
            rowView = inflater.inflate(R.layout.listitem_subscribed_podcast, null);
            viewHolder = new FollowViewHolder(rowView);
            // The else branch reads this tag back, so reusableView must come from this method or
            // the cast throws ClassCastException.
            rowView.setTag(viewHolder);
        } else {
            rowView = reusableView;
            viewHolder = (FollowViewHolder) reusableView.getTag();
        }

        // Compares the stored theme mode with the Dark ordinal; any other mode uses the light
        // selector.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            rowView.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
        } else {
            rowView.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
        }

        viewHolder.titleView.setText(title);
        viewHolder.titleView.setTextColor(ThemeManager.getTitleColor(context));
        viewHolder.publisherView.setText(publisher);
        viewHolder.publisherView.setTextColor(ThemeManager.getSubtitleColor(context));

        // No load starts for an empty URL, and the cover view is cleared.
        if (!imageUrl.isEmpty()) {
            ImageLoader2.loadImage(context, imageUrl, viewHolder.coverView, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
        } else {
            // Clearing matters for recycled rows, which would otherwise keep the previous item's
            // cover.
            viewHolder.coverView.setImageDrawable(null);
        }

        if (showBadge) {
            viewHolder.updateHintView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.updateHintView.setVisibility(View.GONE);
        }

        // Only a MainPage context updates the follow button; with any other context the button
        // keeps whatever a recycled row last showed.
        if (context instanceof MainPage activity) {
            // Follow is offered only when neither showId nor mbId is followed; if either is
            // followed, the button shows Following.
            if (!activity.getDatabaseHelper().isShowFollowed(showId) && !activity.getDatabaseHelper().isMbIdFollowed(mbId)) {
                // The Boolean tag records the state shown on the button.
                viewHolder.unfollowButton.setTag(false);
                viewHolder.unfollowButton.setText(R.string.follow);
                viewHolder.unfollowButton.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));
            } else {
                viewHolder.unfollowButton.setTag(true);
                viewHolder.unfollowButton.setText(R.string.following);
                viewHolder.unfollowButton.setTextColor(context.getResources().getColor(R.color.gray));
                viewHolder.unfollowButton.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
            }
            viewHolder.unfollowButton.setOnClickListener(new PodcastFollowClickListener(viewHolder.unfollowButton, false, context, this.title, this.mbId, this.title, "", this.showId, this.imageUrl, this.publisher));
        }

        // Negative ranks remove the icon with GONE, while ranks above 9 keep its space with
        // INVISIBLE.
        if (rank < 0) {
            viewHolder.rankIconView.setVisibility(View.GONE);
        } else if (rank > 9) {
            viewHolder.rankIconView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rankIconView.setVisibility(View.VISIBLE);
            // Ranks are zero-based and the icons one-based: rank 2 shows ic_filled_rank3.
            switch (rank) {
                case 0:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank1);
                    break;
                case 1:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank2);
                    break;
                case 2:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank3);
                    break;
                case 3:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank4);
                    break;
                case 4:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank5);
                    break;
                case 5:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank6);
                    break;
                case 6:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank7);
                    break;
                case 7:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank8);
                    break;
                case 8:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank9);
                    break;
                case 9:
                    viewHolder.rankIconView.setImageResource(R.drawable.ic_filled_rank10);
                    break;
                default:
                    viewHolder.rankIconView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return rowView;
    }

    @Override
    public final int getViewType() {
        return ItemType.SUBSCRIBE_PODCAST_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        // Returns the same object passed to the constructor, including any show_id written there.
        return podcastJson;
    }
}
