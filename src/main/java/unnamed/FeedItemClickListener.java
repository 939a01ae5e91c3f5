/*
 * On click, a non-empty link is handed to the prompt's activity to open podcast info as an MB_ID
 * identifier from the feedItem source; a null or empty link makes the click do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class FeedItemClickListener extends AbstractClickListener {
    public final String link;
    public final FollowPodcastPrompt followPodcastPrompt;

    @Override
    public final void onClick(View v) {
        if (!TextUtils.isEmpty(this.link)) {
            this.followPodcastPrompt.activity.openPodcastInfo(this.link, IdentifierType.MB_ID, "feedItem", false, -1);
        }
    }

    public FeedItemClickListener(FollowPodcastPrompt followPodcastPrompt, String link) {
        super(0);
        this.followPodcastPrompt = followPodcastPrompt;
        this.link = link;
    }
}
