/*
 * Renders one feed entry whose behaviour is chosen by feedType, fixed at construction. parseData
 * checks or reshapes the entry's JSON around the base parse and can mark the entry invalid,
 * getContentText fills a localized sentence template with clickable names, and bindExtraViews adds
 * a follow button only for type 3. The fields activity, user, playlist, holder, data and isValid
 * are inherited from BaseFeedItem and shared by all three overrides.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistFeedItem extends BaseFeedItem {
    /**
     * Picks the branch in every override; values without their own case fall through to each
     * method's default.
     */
    public final int feedType;

    @Override
    public final void bindExtraViews() {
        switch (feedType) {
            case 3:
                TextView followButton = holder.followButton;
                ProgressBar progressBar = holder.followProgressBar;
                // The follow button and its progress bar are hidden for the viewer's own entry or
                // when containsItem reports the user already present.
                if (activity.containsItem(user.mediaId, !user.artist) || activity.userId.equals(user.mediaId)) {
                    followButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                    followButton.setText(R.string.follow);
                    followButton.setTextColor(activity.getResources().getColor(R.color.blue));
                    // The handler receives both the button and the progress bar; the progress
                    // bar's visibility is not changed on this path.
                    followButton.setOnClickListener(new ProgressClickHandler(this, followButton, progressBar, 1));
                }
                break;
            default:
                // Every type other than 3 keeps the base binding.
                super.bindExtraViews();
        }
    }

    @Override
    public final CharSequence getContentText() {
        CharSequence contentText;
        // Java matches labels regardless of order, so types 2 and 3 still reach their own cases
        // below default, and every other unlisted value, including 4, gets the champion-vote
        // sentence.
        switch (feedType) {
            case 1:
                SpannableStringBuilder finalText = new SpannableStringBuilder();
                finalText.append(activity.getResources().getString(R.string.feed_create_a_playlist));
                // replaceAndSpan is given the placeholder, the user's name and the span for it;
                // the ItemClickHandler mode differs per type: 0 here, 6 for the vote, 1 for a
                // submission, 3 for type 3.
                replaceAndSpan(finalText, "{{user}}", user.mediaName, new ItemClickHandler(this, 0));
                contentText = finalText;
                break;
            case 0:
                SpannableStringBuilder finalText2 = new SpannableStringBuilder();
                finalText2.append(activity.getResources().getString(R.string.feed_comment_a_playlist));
                replaceAndSpan(finalText2, "{{user}}", user.mediaName, new ItemClickHandler(this, 0));
                // The second name opens the playlist's owner.
                replaceAndSpan(finalText2, "{{user2}}", playlist.ownerName, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onDjClicked(new DjData(playlist.ownerId, playlist.ownerName, 0, playlist.isAlbum, playlist.ownerThumbnail), "text");
                    }
                });
                contentText = finalText2;
                break;
            default:
                SpannableStringBuilder finalText3 = new SpannableStringBuilder();
                finalText3.append(activity.getResources().getString(R.string.feed_vote_in_champion));
                // This branch serves every type without its own case.
                replaceAndSpan(finalText3, "{{user}}", user.mediaName, new ItemClickHandler(this, 6));
                contentText = finalText3;
                break;
            case 2:
                SpannableStringBuilder finalText4 = new SpannableStringBuilder();
                finalText4.append(activity.getResources().getString(R.string.feed_submit_to_champion));
                replaceAndSpan(finalText4, "{{user}}", user.mediaName, new ItemClickHandler(this, 1));
                contentText = finalText4;
                break;
            case 3:
                SpannableString starText = new SpannableString(user.mediaName);
                // The span covers the whole name, so for a name "Ann" it runs from 0 to 3.
                starText.setSpan(new ItemClickHandler(this, 3), 0, user.mediaName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                contentText = starText;
                break;
        }
        // Each branch, default included, assigns contentText, so the variable is definitely
        // assigned here.
        return contentText;
    }

    @Override
    public final void parseData() {
        // Type 2 validates after the base parse, type 4 reshapes the JSON before it, and all
        // others parse unchanged.
        switch (feedType) {
            case 2:
                super.parseData();
                String division = data.optJSONObject("data").optString("division");
                // An entry from a division other than the device's country is marked invalid and
                // parsing stops here.
                if (!division.equals(MixerBoxUtils.getCountryCode(activity))) {
                    isValid = false;
                    return;
                }
                break;
            case 4:
                try {
                    JSONObject dataObj = data.getJSONObject("data");
                    JSONObject actionObj = dataObj.getJSONObject("actions");
                    JSONArray upvote = actionObj.getJSONArray("upvote");
                    // The first upvote entry is stored under data.playlist before the base parse
                    // runs; a missing key or an empty array throws, marks the entry invalid, and
                    // the base parse still runs.
                    JSONObject updatedPlaylist = upvote.getJSONObject(0);
                    dataObj.put("playlist", updatedPlaylist);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    isValid = false;
                }
                super.parseData();
                break;
            default:
                super.parseData();
        }
    }

    public PlaylistFeedItem(MainPage page, JSONObject json, int type) {
        super(page, json);
        this.feedType = type;
    }
}
