/*
 * Performs one MainPage action picked by actionId when run. The actions are showing the next pop
 * info, starting login, dismissing pop info, showing error toasts, posting a bus event, fetching
 * Google playlists, refreshing a settings row, showing a no-network error or saving user info.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageActionRunnable implements Runnable {

    /**
     * Values 0 to 12 pick a case; any other value, negatives included, falls to the default and
     * saves user info.
     */
    public final int actionId;
    public final MainPage activity;

    public MainPageActionRunnable(int actionId, MainPage activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                MainPage mainPage = this.activity;
                // The next queued pop info shows only when no server error flag is stored, the
                // system info has loaded, nothing is showing from the queue and pop info is not
                // blocked.
                if (!PreferenceCache.getBoolean(mainPage, "servererror", false) && mainPage.sysInfoLoaded) {
                    PopInfoView popInfoView = mainPage.popInfoView;
                    if (popInfoView != null && !popInfoView.queueBusy && !mainPage.popInfoBlocked) {
                        popInfoView.runNextPending();
                    }
                }
                return;
            }
            // Cases 1 and 2 do the same thing: start login with no extras.
            case 1:
                MixerBoxUtils.startLoginWithExtras(this.activity, null);
                return;
            case 2:
                MixerBoxUtils.startLoginWithExtras(this.activity, null);
                return;
            case 3:
                this.activity.dismissPopInfo();
                return;
            // Cases 4, 5 and 7 show the same long try_again toast; case 10 differs only in using
            // try_again_later.
            case 4: {
                MainPage mainPage = this.activity;
                String msg = mainPage.getString(R.string.try_again);
                MixerBoxUtils.showToastMessage(mainPage, msg, Toast.LENGTH_LONG);
                return;
            }
            case 5: {
                MainPage mainPage = this.activity;
                String msg = mainPage.getString(R.string.try_again);
                MixerBoxUtils.showToastMessage(mainPage, msg, Toast.LENGTH_LONG);
                return;
            }
            case 6: {
                // The bus event with type 21 is posted before the toast is shown.
                EventBus.getDefault().post(new BusEvent(21));

                String toastMsg = this.activity.getResources()
                        .getString(R.string.playlist_been_deleted);
                MixerBoxUtils.showToastMessage(this.activity, toastMsg, Toast.LENGTH_LONG);
                return;
            }
            case 7:
                MixerBoxUtils.showToastMessage(this.activity, this.activity.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            case 8: {
                String accessToken = this.activity.googleAccessToken;
                // A null or empty token asks the user to pick an account first. Otherwise
                // playlists are fetched with the liked-videos entry and an empty next URL.
                if (accessToken == null || accessToken.equals("")) {
                    this.activity.pickUserAccount();
                } else {
                    ArrayList favorites = AppFlags.buildLikedVideosEntry(this.activity);
                    String nextUrl = "";
                    AppFlags.fetchPlaylists(this.activity, this.activity.googleAccessToken, favorites, nextUrl);
                }
                return;
            }
            case 9: {
                SettingsFragment settingsFragment = this.activity.settingsFragment;
                // When no settings fragment exists, nothing happens.
                if (settingsFragment == null) return;
                settingsFragment.updateYoutubeRevokeVisibility();
                return;
            }
            case 10: {
                String errorMsg = this.activity.getResources().getString(R.string.try_again_later);
                MixerBoxUtils.showToastMessage(this.activity, errorMsg, Toast.LENGTH_LONG);
                return;
            }
            case 11:
                this.activity.showNoNetworkError();
                return;
            // Cases 3 and 12 both dismiss the pop info.
            case 12:
                this.activity.dismissPopInfo();
                return;
            default:
                this.activity.saveMyInfo();
        }
    }
}
