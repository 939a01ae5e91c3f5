/*
 * Opens a picker for the object attached to a new feed post, chosen by selectionType: 0 for
 * episodes, 1 for songs, and any other value for playlists. Each branch first sends a
 * "ClickFeedNewPostSelectObject" trace naming the object type. It then shows its picker with a
 * FeedPostPickerCallbacks built from the same fragment and inflater, so all three report the
 * choice through that one class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class FeedPostSelectClickListener implements View.OnClickListener {
    public final int selectionType;
    public final FeedItemFactory feedFragment;
    public final LayoutInflater layoutInflater;

    public FeedPostSelectClickListener(FeedItemFactory feedFragment, LayoutInflater layoutInflater, int selectionType) {
        this.selectionType = selectionType;
        this.feedFragment = feedFragment;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public final void onClick(View view) {
        LayoutInflater layoutInflater = this.layoutInflater;
        FeedItemFactory feedFragment = this.feedFragment;
        switch (this.selectionType) {
            case 0:
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
                // The episode dialog uses the child fragment manager with no null check. The other
                // two branches use getFragmentManager.
                FragmentManager childFragmentManager = feedFragment.getChildFragmentManager();
                SelectSongDialogFragment episodeDialog = new SelectSongDialogFragment(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                episodeDialog.show(childFragmentManager, "SelectEpisodeDialogFragment");
                return;
            case 1:
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "music", null);
                FragmentManager fragmentManager = feedFragment.getFragmentManager();
                // When there is no fragment manager, nothing is shown, but the trace has already
                // been sent.
                if (fragmentManager != null) {
                    SongSelectDialog songDialog = new SongSelectDialog(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                    songDialog.show(fragmentManager, "SelectSongDialogFragment");
                    return;
                }
                return;
            default:
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager playlistFragmentManager = feedFragment.getFragmentManager();
                if (playlistFragmentManager != null) {
                    // Only the playlist branch hides the keyboard, and it does so before showing
                    // its sheet.
                    feedFragment.mainPage.hideKeyboard();
                    PlaylistPickerSheet playlistSheet = new PlaylistPickerSheet(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                    playlistSheet.show(playlistFragmentManager, "SelectPlaylistDialogFragment");
                    return;
                }
                return;
        }
    }


}
