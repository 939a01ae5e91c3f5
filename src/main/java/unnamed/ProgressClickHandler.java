/*
 * Handles follow taps on list rows by swapping the tapped control for a progress bar while a
 * follow or unfollow request runs, leaving the result to the callback task. The three-argument
 * constructor fixes mode 0 for an artist row on MainPage; the other takes a mode for feed rows
 * with a text label. Mode 1 and the default follow the row's user unless the activity already
 * holds them.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ProgressClickHandler extends ViewClickHandlerBase {
    public final int mode;
    public final ListItem owner;
    public final ProgressBar progressBar;
    /**
     * Holds MainPage for mode 0 and the row's text label otherwise; onViewClick casts it to match.
     */
    public final KeyEvent.Callback target;

    /**
     * The mode picks the cast in onViewClick: 1 needs a PlaylistFeedItem, and any value other than
     * 0 and 1 needs a FollowItem.
     */
    public ProgressClickHandler(SocialFeedItem socialFeedItem, TextView textView, ProgressBar progressBar, int mode) {
        super();
        this.mode = mode;
        this.owner = socialFeedItem;
        this.target = textView;
        this.progressBar = progressBar;
    }

    public ProgressClickHandler(DjListItem djListItem, ProgressBar progressBar, MainPage mainPage) {
        super();
        this.mode = 0;
        this.owner = djListItem;
        this.progressBar = progressBar;
        this.target = mainPage;
    }

    @Override // unnamed.ViewClickHandlerBase
    public final void onViewClick(final View view) {
        final KeyEvent.Callback callback = this.target;
        final ListItem listItem = this.owner;
        final View progressView = this.progressBar;
        switch (this.mode) {
            case 0:
                // Hides the clicked view and shows the progress bar before the request. ArtistTask
                // gets both views.
                view.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                final DjListItem djListItem = (DjListItem) listItem;
                final MainPage mainPage = (MainPage) callback;
                boolean isFollowing = djListItem.isFollowing(mainPage);
                final DjData djData = djListItem.data;
                // Already following uses unfollowArtist with ArtistTask mode 0. Otherwise
                // followArtist runs with mode 1.
                if (isFollowing) {
                    MixerBoxUtils.unfollowArtist(mainPage, djData, !djData.artist, new ArtistTask(this, this.progressBar, view, mainPage, 0));
                    return;
                }
                // A dirty row marks its data selected before following; the unfollow path never
                // does.
                if (djListItem.dirty) {
                    djData.selected = true;
                }
                MixerBoxUtils.followArtist(mainPage, djData, !djData.artist, new ArtistTask(this, this.progressBar, view, mainPage, 1));
                return;
            case 1:
                PlaylistFeedItem playlistFeedItem = (PlaylistFeedItem) listItem;
                DjData user = playlistFeedItem.user;
                // The second argument flips the artist flag, as the follow call does; a user
                // already present returns with the label and bar untouched.
                if (playlistFeedItem.activity.containsItem(user.mediaId, !user.artist)) {
                    return;
                }
                TextView textView = (TextView) callback;
                // INVISIBLE keeps the text view's layout space while the progress bar shows in its
                // place.
                textView.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                DjData feedUserToFollow = playlistFeedItem.user;
                // BackgroundTask4 mode 2 gets this handler, the label and the bar.
                MixerBoxUtils.followArtist(playlistFeedItem.activity, feedUserToFollow, !feedUserToFollow.artist, new BackgroundTask4(2, this, textView, progressView));
                return;
            default:
                FollowItem followItem = (FollowItem) listItem;
                DjData followUser = followItem.user;
                // Same flow as mode 1, differing only in the item type and BackgroundTask4 mode 3.
                if (followItem.activity.containsItem(followUser.mediaId, !followUser.artist)) {
                    return;
                }
                TextView followLabel = (TextView) callback;
                followLabel.setVisibility(View.INVISIBLE);
                progressView.setVisibility(View.VISIBLE);
                DjData userToFollow = followItem.user;
                MixerBoxUtils.followArtist(followItem.activity, userToFollow, !userToFollow.artist, new BackgroundTask4(3, this, followLabel, progressView));
                return;
        }
    }
}
