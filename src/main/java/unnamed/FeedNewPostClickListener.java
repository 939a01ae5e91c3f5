/*
 * One listener class serves several new-post click targets, and the type given to the constructor
 * picks the branch in onClick. Type 0 sends a trace event and then either asks the user to log in
 * or replaces the page's fragment with a new FeedItemFactory. Types 1, 2 and 3 open song, playlist
 * or episode pickers, each given a FeedSelectionListener around the same presenter. Any other type
 * opens the system image chooser, or requests media permission when it is missing. Every branch
 * reads its page, message and audience from the shared presenter.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FeedNewPostClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 opens the post page, 1 to 3 open pickers, and any other value
     * takes the image-picker path.
     */
    public final int type;
    public final FeedNewPostPresenter presenter;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MainPage mainPage = this.presenter.page;
                MixerBoxUtils.sendTraceEvent(mainPage, "ClickFeedNewPost", null);
                // When login is needed, only the login dialog appears and no fragment is pushed.
                // The trace event has already been sent either way.
                if (MixerBoxUtils.needsLogin(mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(mainPage);
                } else {
                    // All four factory arguments are null. Its channelId is assigned from the
                    // presenter before the fragment replaces the current one.
                    FeedItemFactory feedItemFactory = FeedItemFactory.newInstance(null, null, null, null);
                    String message = this.presenter.message;
                    // An empty message leaves the factory's own channelId untouched.
                    if (!message.isEmpty()) {
                        feedItemFactory.channelId = message;
                    }
                    feedItemFactory.channelId = this.presenter.audience;
                    mainPage.replaceFragment(feedItemFactory, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                break;
            case 1:
                MainPage songPage = this.presenter.page;
                FeedItemFactory.sendSocialTrace(songPage, "ClickFeedNewPostSelectObject", "music", null);
                FragmentManager fragmentManager = songPage.getSupportFragmentManager();
                // If the page has no fragment manager, no picker appears, but the trace event was
                // still sent.
                if (fragmentManager != null) {
                    // Song, playlist and episode pickers each get a new FeedSelectionListener
                    // built around this same presenter.
                    new SongSelectDialog(songPage,
                            new FeedSelectionListener(this.presenter)).show(
                            fragmentManager, "SelectSongDialogFragment");
                }
                break;
            case 2:
                MainPage playlistPage = this.presenter.page;
                FeedItemFactory.sendSocialTrace(playlistPage, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager playlistFragmentManager = playlistPage.getSupportFragmentManager();
                if (playlistFragmentManager != null) {
                    new PlaylistPickerSheet(playlistPage, new FeedSelectionListener(this.presenter)).show(
                            playlistFragmentManager, "SelectPlaylistDialogFragment");
                }
                break;
            case 3:
                MainPage episodePage = this.presenter.page;
                FeedItemFactory.sendSocialTrace(episodePage, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
                FragmentManager episodeFragmentManager = episodePage.getSupportFragmentManager();
                if (episodeFragmentManager != null) {
                    // The episode picker reuses SelectSongDialogFragment but registers under the
                    // tag SelectEpisodeDialogFragment. FragmentManager later looks the dialog up
                    // by that tag.
                    new SelectSongDialogFragment(episodePage, new FeedSelectionListener(this.presenter)).show(
                            episodeFragmentManager, "SelectEpisodeDialogFragment");
                }
                break;
            default:
                // Below API 23, permissions are granted at install, so there is no runtime check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.presenter.page.checkSelfPermission(PermissionUtils.mediaPermission) == PackageManager.PERMISSION_GRANTED) {
                    Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    getContentIntent.setType("image/*");
                    getContentIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                    MainPage pickerPage = this.presenter.page;
                    String audience = this.presenter.audience;
                    Intent chooserIntent = Intent.createChooser(getContentIntent, "Select Picture");
                    // The row's audience (the composer's channel) is stored on the page before the
                    // chooser starts. 1004 is the request code the result comes back with.
                    pickerPage.lastTitle2 = audience;
                    startActivityForResultLogged(pickerPage, chooserIntent, 1004);
                } else {
                    // Without permission, the audience is still stored and permission is requested
                    // under the "podcastPagePost" tag. No picker opens here.
                    this.presenter.page.lastTitle2 = this.presenter.audience;
                    PermissionUtils.requestMediaPermission(this.presenter.page, "podcastPagePost");
                    break;
                }
        }
    }

    public FeedNewPostClickListener(FeedNewPostPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * Logs the call first. A null intent is logged but starts nothing, and otherwise the result
     * returns under requestCode.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
