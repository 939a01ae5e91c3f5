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
    public final void bindFollowButton() {
        final TextView followButton = this.holder.followButton;
        final ProgressBar progressBar = this.holder.progressBar;
        String accountOrArtistId = item.mediaId;
        boolean isMediaAccount = !item.artist;
        boolean isFollowing = page.containsItem(accountOrArtistId, isMediaAccount);

        if (isFollowing || page.currentUserId.equals(item.mediaId)) {
            followButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        else {
            followButton.setVisibility(View.VISIBLE);
            followButton.setText(R.string.follow);
            followButton.setTextColor(page.getResources().getColor(R.color.blue));
            followButton.setOnClickListener(new ProgressClickHandler(this, followButton, progressBar, 2));
        }
    }

    @Override
    public final CharSequence getSpannedTitle() {
        String name = item.mediaName;
        SpannableString span = new SpannableString(name);
        span.setSpan(new ItemClickHandler(this, 4), 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
