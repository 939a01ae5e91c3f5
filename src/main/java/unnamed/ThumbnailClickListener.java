/*
 * Sends a click to one MainPage action chosen by the mode number. Tab modes first record the tab
 * name through logClickTab and then open the matching page; the account, onboarding, dialog, menu
 * and continue-play modes log nothing. Modes 4, 5 and 8 share one action, as do 11 and 18, and 16
 * and 17. Any mode outside 0 to 18 falls through to showSocialFeed.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Click listener of the main page's bottom tabs, top banners, action-bar views, continue-play card
 * and comment avatar. The mode fixed at construction picks the action.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    /**
     * Set once per listener. Values 0 to 18 have their own cases; any other value takes the
     * default branch.
     */
    public final int mode;
    public final MainPage page;

    public ThumbnailClickListener(int mode, MainPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        MainPage page = this.page;
        switch (this.mode) {
            case 0:
                page.logClickTab("playlist");
                page.showMyPlaylists();
                return;
            case 1:
                page.logClickTab("recommend");
                page.openHomeView();
                return;
            case 2:
                page.logClickTab("search");
                page.showSearchFragment();
                return;
            case 3:
                page.logClickTab("home");
                page.showHome();
                return;
            case 4:
            case 5:
            case 8:
                page.logClickTab("sponsor");
                page.openSponsorPage(true);
                return;
            case 6:
                page.logClickTab("podcast");
                page.openPodcastGenres();
                return;
            case 7:
                page.logClickTab("socialFeed");
                page.openSocialFeed();
                return;
            case 9:
                page.logClickTab("tv");
                page.openTvPage();
                return;
            case 10:
                // Opens the account picker tagged "oldUser" and logs no tab.
                AccountPickerLauncher.launch(page, "oldUser");
                return;
            case 11:
            case 18:
                page.openOnBoarding(OnboardingState.NOT_LOGIN);
                return;
            case 12:
                // Each click creates a new dialog fragment, shown under the tag "ForceEmsDialog".
                new ForceEmsDialogFragment().show(page.getSupportFragmentManager(), "ForceEmsDialog");
                return;
            // Action views in the action bar do not get menu clicks, so they forward to the item.
            case 13:
                // page.optionsMenu is read directly, so the options menu must already be created
                // before this view can be clicked.
                page.onOptionsItemSelected(page.optionsMenu.findItem(R.id.menu_mailbox));
                return;
            case 14:
                page.onOptionsItemSelected(page.optionsMenu.findItem(R.id.menu_champion));
                return;
            case 15:
                page.onOptionsItemSelected(page.optionsMenu.findItem(R.id.menu_car_mode));
                return;
            case 16:
            case 17: {
                // The continue-play card plays the last song, from memory or else the database.
                RecentlyPlayedHelper recent = RecentlyPlayedHelper.getInstance();
                // When neither memory nor getLastSong yields a song, the click does nothing.
                SongItem song = recent.songItem;
                if (song == null) {
                    song = page.getDatabaseHelper().getLastSong();
                }
                if (song != null) {
                    // The helper's primaryText goes along even when the song came from the
                    // database.
                    MixerBoxUtils.playSongFromPlaylist(page, recent.primaryText, song, true, ListeningEntry.LISTENING_ENTRY_CONTINUE_PLAY);
                }
                return;
            }
            default:
                // Catches any mode without a case, for example 19 or -1.
                page.showSocialFeed();
        }
    }
}
