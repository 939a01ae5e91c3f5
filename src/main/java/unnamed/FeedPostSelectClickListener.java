package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Opens the picker for a new feed post. selectionType 0 opens the podcast episode picker, 1 the
 * song picker, and any other value the playlist picker.
 */
public final class FeedPostSelectClickListener implements View.OnClickListener {
    public final int selectionType;
    public final FeedItemFactory feedFragment;
    public final LayoutInflater layoutInflater;

    public FeedPostSelectClickListener(FeedItemFactory feedFragment, LayoutInflater layoutInflater, int i) {
        this.selectionType = i;
        this.feedFragment = feedFragment;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selectionType;
        LayoutInflater layoutInflater = this.layoutInflater;
        FeedItemFactory feedFragment = this.feedFragment;
        switch (i) {
            case 0:
                // The click is logged before any manager check, so it is recorded even when no
                // dialog appears.
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
                // The child fragment manager is used without a null check, unlike the two branches
                // below.
                FragmentManager childFragmentManager = feedFragment.getChildFragmentManager();
                SelectSongDialogFragment newpodFragment = new SelectSongDialogFragment(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                newpodFragment.show(childFragmentManager, "SelectEpisodeDialogFragment");
                return;
            case 1:
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "music", null);
                FragmentManager fragmentManager = feedFragment.getFragmentManager();
                // With no fragment manager the click is logged but nothing is shown.
                if (fragmentManager != null) {
                    SongSelectDialog fragment2 = new SongSelectDialog(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                    fragment2.show(fragmentManager, "SelectSongDialogFragment");
                    return;
                }
                return;
            default:
                FeedItemFactory.sendSocialTrace(feedFragment.mainPage, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager fragmentManager2 = feedFragment.getFragmentManager();
                if (fragmentManager2 != null) {
                    // Hides the keyboard before the playlist dialog opens over the screen.
                    feedFragment.mainPage.hideKeyboard();
                    PlaylistPickerSheet fragment3 = new PlaylistPickerSheet(feedFragment.mainPage, new FeedPostPickerCallbacks(feedFragment, layoutInflater));
                    fragment3.show(fragmentManager2, "SelectPlaylistDialogFragment");
                    return;
                }
                return;
        }
    }


}
