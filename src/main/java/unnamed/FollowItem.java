/*
 * Feed row for a user entry whose content text is the user's name as a clickable span. The follow
 * button is shown only when the current account neither follows that user nor is that user, and
 * pressing it hands the button and progress bar to a ProgressClickHandler with action code 2.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONObject;

public final class FollowItem extends FeedItemHolder {
    public FollowItem(MainPage page, JSONObject object) {
        super(page, object);
    }

    @Override
    public final void bindExtraViews() {
        super.bindExtraViews();
        final TextView followButton = this.holder.followButton;
        final ProgressBar progressBar = this.holder.followProgressBar;
        String accountOrArtistId = user.mediaId;
        // Non-artist users are looked up as media accounts and artists the other way, both keyed
        // by mediaId.
        boolean isMediaAccount = !user.artist;
        boolean isFollowing = activity.containsItem(accountOrArtistId, isMediaAccount);

        if (isFollowing || activity.userId.equals(user.mediaId)) {
            followButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        else {
            followButton.setVisibility(View.VISIBLE);
            followButton.setText(R.string.follow);
            followButton.setTextColor(activity.getResources().getColor(R.color.blue));
            followButton.setOnClickListener(new ProgressClickHandler(this, followButton, progressBar, 2));
        }
    }

    @Override
    public final CharSequence getContentText() {
        String name = user.mediaName;
        SpannableString span = new SpannableString(name);
        // The span runs from 0 to the name's length, so a tap anywhere on the name reaches
        // ItemClickHandler with code 4.
        span.setSpan(new ItemClickHandler(this, 4), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
