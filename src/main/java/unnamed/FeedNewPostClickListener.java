package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One listener for several buttons. Type 0 opens the new-post screen, 1 to 3 open the song,
 * playlist or episode picker, and any other value picks images from the device.
 */
public final class FeedNewPostClickListener implements View.OnClickListener {
    public final int type;
    public final FeedNewPostPresenter presenter;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MainPage mainPage = this.presenter.page;
                MixerBoxUtils.sendTraceEvent(mainPage, "ClickFeedNewPost", null);
                // A user who must log in only gets the login dialog.
                if (MixerBoxUtils.needsLogin(mainPage)) {
                    MixerBoxUtils.showAskLoginDialog(mainPage);
                } else {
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
                MainPage page1 = this.presenter.page;
                FeedItemFactory.sendSocialTrace(page1, "ClickFeedNewPostSelectObject", "music", null);
                FragmentManager fragmentManager = page1.getSupportFragmentManager();
                // Without a fragment manager the click does nothing beyond the logged event.
                if (fragmentManager != null) {
                    new SongSelectDialog(page1,
                            new FeedSelectionListener(this.presenter)).show(
                            fragmentManager, "SelectSongDialogFragment");
                }
                break;
            case 2:
                MainPage page = this.presenter.page;
                FeedItemFactory.sendSocialTrace(page, "ClickFeedNewPostSelectObject", "playlist", null);
                FragmentManager fragmentManager2 = page.getSupportFragmentManager();
                if (fragmentManager2 != null) {
                    new PlaylistPickerSheet(page, new FeedSelectionListener(this.presenter)).show(
                            fragmentManager2, "SelectPlaylistDialogFragment");
                }
                break;
            case 3:
                MainPage page2 = this.presenter.page;
                FeedItemFactory.sendSocialTrace(page2, "ClickFeedNewPostSelectObject", "podcastEpisode", null);
                FragmentManager fragmentManager3 = page2.getSupportFragmentManager();
                if (fragmentManager3 != null) {
                    new SelectSongDialogFragment(page2, new FeedSelectionListener(this.presenter)).show(
                            fragmentManager3, "SelectEpisodeDialogFragment");
                }
                break;
            default:
                // Below API 23, permissions are granted at install, so there is no runtime check.
                // 0 is PERMISSION_GRANTED.
                if (Build.VERSION.SDK_INT < 23 || this.presenter.page.checkSelfPermission(PermissionUtils.mediaPermission) == 0) {
                    Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    getContentIntent.setType("image/*");
                    // Only files on the device can be picked, and several at once.
                    getContentIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                    MainPage mainPage2 = this.presenter.page;
                    String message2 = this.presenter.message;
                    Intent createChooser = Intent.createChooser(getContentIntent, "Select Picture");
                    // The draft message is stored on the page before the chooser starts. 1004 is
                    // the request code the result comes back with.
                    mainPage2.lastTitle2 = message2;
                    startActivityForResultLogged(mainPage2, createChooser, 1004);
                } else {
                    // Without permission, the message is still stored and permission is requested
                    // under the "podcastPagePost" tag. No picker opens here.
                    final String str = this.presenter.message;
                    this.presenter.page.lastTitle2 = str;
                    PermissionUtils.requestMediaPermission(this.presenter.page, "podcastPagePost");
                    break;
                }
        }
    }

    public FeedNewPostClickListener(FeedNewPostPresenter feedNewPostPresenter, int n) {
        this.type = n;
        this.presenter = feedNewPostPresenter;
    }

    /**
     * Logs the call first, and a null intent is never started.
     */
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
