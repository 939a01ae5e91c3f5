/*
 * Runs one of many main-screen jobs against a single MainPage, chosen by an integer action code,
 * so callers can post each job as a Runnable. The cases update bottom tabs and banners, read and
 * write preferences, start or schedule data sync, send analytics triggers and show popups or
 * dialogs. Most cases touch the page's views and bindings directly, so the runnable has to run on
 * the UI thread. Cases 8 and 11 move their heavy work to new threads. Codes 0 to 28 each have a
 * case; any other code shows a try-again-later toast.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashSet;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.services.DataSyncJobService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainPageAction implements Runnable {
    /**
     * Chooses the case in run. It is fixed at construction.
     */
    public final int action;
    public final MainPage page;

    public MainPageAction(int n, MainPage mainpage) {
        this.action = n;
        this.page = mainpage;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Codes 0 and 24 make the same call, with false as the flag.
            case 0: {
                MixerBoxUtils.fetchMyInfo(this.page, false);
                return;
            }
            case 1: {
                // Code 1 passes FALSE to every tab updater and then applies the social-feed label
                // and icon to the header theme. The top banner is refreshed only when sys info
                // enables banners on all pages. Finally the action bar and status bar are reset to
                // ThemeManager's current colors.
                Boolean hidden = Boolean.FALSE;
                this.page.updatePlaylistsTab(hidden);
                this.page.updatePodcastTab(hidden);
                this.page.updateDiscoverTab(hidden);
                this.page.updateSocialFeedTab(hidden);
                this.page.updateTvTab(hidden);
                this.page.setHomeTabSelected(hidden);
                this.page.updateMusicAndShowTab(hidden);
                TextView titleText = this.page.binding.bottomTab.socialFeedTabLabel;
                ImageView iconView = this.page.binding.bottomTab.socialFeedTabIcon;
                if (SysInfoManager.loadSysInfo().getAllPageBanner()) {
                    this.page.updateTopBanner();
                }
                MixerBoxUtils.applyHeaderTheme(this.page, titleText, ThemeIcon.PRESSED_SOCIAL_FEED, 2131231510, iconView, this.page.contentLayout11);
                this.page.updateSponsorTab(hidden);
                this.page.updateWebButton(hidden);
                ActionBar actionBar = this.page.getSupportActionBar();
                actionBar.setBackgroundDrawable(new ColorDrawable(ThemeManager.actionBarColor));
                Window window = this.page.getWindow();
                // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit. Without it,
                // setStatusBarColor has no visible effect.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ThemeManager.statusBarColor);
                return;
            }
            case 2: {
                try {
                    // Code 2 passes TRUE to the updater for the tab that owns the first fragment
                    // on the stack. If reading that fragment, or anything after it, throws, the
                    // catch reports the exception and the runnable ends quietly.
                    Fragment fragment = (Fragment) this.page.pageState.fragmentStack.firstElement();
                    if (fragment instanceof ArtistFragment) {
                        this.page.updateDiscoverTab(Boolean.TRUE);
                    } else if (fragment instanceof MusicTabFragment) {
                        this.page.updateDiscoverTab(Boolean.TRUE);
                    } else if (fragment instanceof PlaylistFragment2) {
                        this.page.updatePlaylistsTab(Boolean.TRUE);
                    } else if (fragment instanceof RadioFragment) {
                        // A RadioFragment's tabType picks the tab: Home, Search, Sponsor or
                        // Library each map to their own tab, and any other string falls back to
                        // the podcast tab. A null tabType throws here and is reported by the
                        // catch.
                        if (((RadioFragment) fragment).tabType.equals("Home")) {
                            this.page.setHomeTabSelected(Boolean.TRUE);
                        } else if (((RadioFragment) fragment).tabType.equals("Search")) {
                            this.page.updateMusicAndShowTab(Boolean.TRUE);
                        } else if (((RadioFragment) fragment).tabType.equals("Sponsor")) {
                            this.page.updateSponsorTab(Boolean.TRUE);
                        } else if (((RadioFragment) fragment).tabType.equals("Library")) {
                            this.page.updatePlaylistsTab(Boolean.TRUE);
                        } else {
                            this.page.updatePodcastTab(Boolean.TRUE);
                        }
                    } else if (fragment instanceof SocialFeedFragment) {
                        this.page.updateSocialFeedTab(Boolean.TRUE);
                    } else if (fragment instanceof MyPodcastFragment) {
                        this.page.updatePodcastTab(Boolean.TRUE);
                    } else if (fragment instanceof WebPageFragment) {
                        this.page.updateWebButton(Boolean.TRUE);
                    }
                } catch (Exception exception) {
                    ErrorReporter.getInstance().report(exception);
                }
                return;
            }
            case 3: {
                // Code 3 shows the podcast tab hint only when none of the conditions below clear
                // the flag. There must be no MyPodcastFragment anywhere on the stack, the podcast
                // tab must be enabled, the bottom bar must be visible and the new tab layout must
                // be off. The showpodcasttabhint preference must also still be false.
                boolean showHint = true;
                Iterator iterator = this.page.pageState.fragmentStack.iterator();
                while (iterator.hasNext()) {
                    if ((Fragment) iterator.next() instanceof MyPodcastFragment) {
                        showHint = false;
                    }
                }
                if (!SysInfoManager.loadSysInfo().getShowPodcastTab()) {
                    showHint = false;
                }
                if (this.page.bottomBarLayout.getVisibility() != View.VISIBLE) {
                    showHint = false;
                }
                if (this.page.isNewTabLayout) {
                    showHint = false;
                }
                if (showHint && !PreferenceCache.getBoolean(this.page, "showpodcasttabhint", false)) {
                    try {
                        // The hint is posted to the bottom bar's queue as MainPageTask2 code 15,
                        // so it runs later on the UI thread and not inside this call.
                        this.page.bottomBarLayout.post(new MainPageTask2(15, this.page));
                    } catch (Exception exception) {
                        ErrorReporter.getInstance().report(exception);
                    }
                }
                return;
            }
            case 4: {
                // Code 4 registers an Intercom user under the stored uniqueuuidv2 value, using
                // NO_UUID_USER when that value is absent, and then hides the Intercom launcher.
                Registration registration = Registration.create()
                        .withUserId(PreferenceCache.getStringOrDefault(this.page, "uniqueuuidv2", "NO_UUID_USER"));
                Intercom.client().registerIdentifiedUser(registration);
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
                return;
            }
            case 5: {
                // Code 5 acts only while the sync service is still running: it sends a trace and
                // posts bus event 39 for any subscribers.
                if (this.page.isSyncServiceRunning()) {
                    MixerBoxUtils.sendTraceEvent(this.page, "LocalLoginSyncServiceIsStillRunning", null);
                    BusEvent event = new BusEvent(39);
                    EventBus.getDefault().post(event);
                }
                return;
            }
            case 6: {
                // Code 6 shows the popup only when it is not already showing and its content view
                // is attached. A null window token means there is no window yet, and
                // showAtLocation would throw.
                PopupPanel popup = this.page.popupPanel;
                if (!popup.isShowing()) {
                    View contentView = popup.contentView;
                    if (contentView.getWindowToken() != null) {
                        // The background is transparent; no gravity at 0,0 places the popup at the
                        // window's top-left.
                        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popup.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
                return;
            }
            case 7: {
                // Code 7 loads items and hands the results to MainPageConsumer code 7 for this
                // page.
                this.page.loadItemsFromRequest(new MainPageConsumer(7, this.page));
                return;
            }
            case 8: {
                // Code 8, when the sync service is not running: it schedules DataSyncJobService as
                // job 1994 with a zero override deadline, so the scheduler may start it right
                // away, and adds the extra syncFromLite=1. Scheduling the same id again replaces
                // the pending job. When the service is running, SyncManager's sync starts on a new
                // thread instead.
                if (!this.page.isSyncServiceRunning()) {
                    MixerBoxUtils.sendTraceEvent(this.page, "BeforeLaunchSyncJobService", null);
                    JobScheduler jobScheduler = (JobScheduler) this.page.getApplicationContext()
                            .getSystemService("jobscheduler");
                    ComponentName componentName = new ComponentName(this.page, DataSyncJobService.class);
                    PersistableBundle extras = new PersistableBundle();
                    ((BaseBundle) extras).putInt("syncFromLite", 1);
                    jobScheduler.schedule(new JobInfo.Builder(1994, componentName).setOverrideDeadline(0L).setExtras(extras)
                            .build());
                } else {
                    SyncManager syncManager = SyncManager.getInstance(this.page);
                    new Thread(() -> syncManager.startSync(true)).start();
                }
                return;
            }
            case 9:
                this.page.saveMyInfo();
                return;
            case 10: {
                DatabaseHelper.resetDatabase(this.page.getDatabaseHelper().database);
                return;
            }
            case 11: {
                // Codes 11 to 14 all turn off the restore reminder and log the data-transfer
                // dialog. Only code 11 logs true and starts MainPageTask code 3 on a background
                // thread; codes 12 to 14 log false.
                PreferenceCache.putBoolean(this.page, "shouldremindrestore", false);
                this.page.logDataTransferDialog(true);
                new Thread(new MainPageTask(3, this.page)).start();
                return;
            }
            case 12: {
                PreferenceCache.putBoolean(this.page, "shouldremindrestore", false);
                this.page.logDataTransferDialog(false);
                return;
            }
            case 13: {
                PreferenceCache.putBoolean(this.page, "shouldremindrestore", false);
                this.page.logDataTransferDialog(false);
                return;
            }
            case 14: {
                PreferenceCache.putBoolean(this.page, "shouldremindrestore", false);
                this.page.logDataTransferDialog(false);
                return;
            }
            case 15: {
                // Code 15 saves the page state's current episode order through the database
                // helper.
                this.page.getDatabaseHelper().saveEpisodeOrder(this.page.pageState.episodeOrder);
                return;
            }
            case 16: {
                this.page.expandSearchView();
                return;
            }
            case 17: {
                this.page.hideTopBanner();
                return;
            }
            case 18: {
                try {
                    try {
                        // Code 18 first sends a ReviewDialog trigger built from stored session
                        // counters and the review prompt's session step. If that trigger fails,
                        // the error is reported and the second event is still sent.
                        JSONObject reviewTrigger = new JSONObject();
                        reviewTrigger.put("askRateSession", PreferenceCache.getInt(15, this.page, "askratesession"));
                        reviewTrigger.put("askRateSessionStep", SysInfoManager.loadSysInfo().getReviewPrompt().getSessionStep());
                        reviewTrigger.put("lastRateVersion", PreferenceCache.getInt(-1, this.page, "lastrateversion"));
                        reviewTrigger.put("openTimeCount", PreferenceCache.getInt(-1, this.page, "opentimecount"));
                        reviewTrigger.put("triggerTime", "onResume");
                        AcpsHelper.sendTrigger("ReviewDialog", reviewTrigger);
                    } catch (Exception exception) {
                        ErrorReporter.getInstance().report(exception);
                    }
                    // The openApp session event carries the current time, two stored day counters
                    // and whether an interstitial can be shown now. The outer catch reports any
                    // JSON or dispatch error.
                    JSONObject sessionEvent = new JSONObject();
                    sessionEvent.put("type", "session");
                    sessionEvent.put("currentTime", System.currentTimeMillis());
                    sessionEvent.put("acpsOnDayIaa1", PreferenceCache.getLong(0L, "KEY_ACPS_ON_DAY_IAA_1", this.page));
                    sessionEvent.put("acpsOnDayIaa2", PreferenceCache.getLong(0L, "KEY_ACPS_ON_DAY_IAA_2", this.page));
                    sessionEvent.put("isInterstitialReady", AdManager.getInstance(this.page).canShowInterstitial("openApp"));
                    AcpsHelper.dispatch(sessionEvent, "openApp", true);
                } catch (Exception exception) {
                    ErrorReporter.getInstance().report(exception);
                }
                return;
            }
            case 19: {
                // Code 19 turns banner auto-refresh back on, asks for a Facebook re-login when the
                // login flag is set but no token is stored, applies the night-mode check and
                // refreshes coins.
                MainPage mainPage = this.page;
                AdManager.getInstance(mainPage).setBannerAutoRefresh(true);
                if (PreferenceCache.getBoolean(mainPage, "keyisfacebooklogin", false)) {
                    String token = PreferenceCache.getStringOrDefault(mainPage, "facebooktoken", "");
                    // A null token and an empty token both count as missing.
                    if (token == null || token.equals("")) {
                        AppUtils.reLoginFacebook(mainPage, mainPage.facebookCallbackManager);
                    }
                }
                // This only switches to dark, never back.
                if ((mainPage.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    ThemeManager.setDarkTheme(mainPage, true);
                }
                AlertHelper.refreshCoins(mainPage);
                return;
            }
            case 20: {
                // Code 20 dismisses the pop info first and then shows the server error if one is
                // needed.
                this.page.dismissPopInfo();
                this.page.showServerErrorIfNeeded();
                return;
            }
            case 21: {
                this.page.showNoNetworkError();
                return;
            }
            case 22: {
                // Code 22 reads forcesessioncount and writes it back one higher.
                int sessionCount = PreferenceCache.getInt(0, this.page, "forcesessioncount");
                PreferenceCache.putInt(sessionCount + 1, this.page, "forcesessioncount");
                return;
            }
            case 23: {
                PlayerBinder playerBinder = this.page.playerController.service.windowPlayerController;
                // Code 23 asks for overlay permission, with argument 4, only when no window player
                // exists or it is not playing, and the no-overlay hint dialog is not suppressed.
                boolean bl = playerBinder == null ? false : playerBinder.isPlaying();
                if (bl) return;
                if (Preconditions2.isDialogSuppressed(DialogType.DIALOG_NO_OVERLAY_HINT)) return;
                AppUtils.requestOverlayPermission(4, this.page);
                return;
            }
            case 24: {
                MixerBoxUtils.fetchMyInfo(this.page, false);
                return;
            }
            case 25: {
                // Code 25 shows the auth-connect banner in place of the top banner, adds a layout
                // listener to it and logs an impression. A JSONException skips only the trace.
                this.page.binding.authConnectBanner.setVisibility(View.VISIBLE);
                this.page.binding.topBanner.setVisibility(View.GONE);
                this.page.addLayoutListener(this.page.binding.authConnectBanner);
                JSONObject traceProperties = new JSONObject();
                try {
                    traceProperties.put("action", "impression");
                    MixerBoxUtils.sendTraceEvent(this.page, "AuthConnectMbIdBlockBanner", traceProperties);
                    return;
                }
                catch (JSONException jSONException) {
                    return;
                }
            }
            case 26: {
                // The cross-app banner needs both the feature flag and a sibling app's account shown
                // in it (crossAppLoginShown); otherwise the plain login banner is shown.
                if (SysInfoManager.isCrossAppLoginEnabled() && this.page.mainViewModel.crossAppLoginShown) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", "Impression");
                        MixerBoxUtils.sendTraceEvent(this.page, "CrossAppLoginBanner", object);
                    }
                    catch (JSONException jSONException) {}
                    this.page.binding.accountLoginBanner.setVisibility(View.VISIBLE);
                    this.page.addLayoutListener(this.page.binding.accountLoginBanner);
                    return;
                }
                // Fallback for code 26: the plain login banner logs its impression with no
                // properties.
                MixerBoxUtils.sendTraceEvent(this.page, "LoginBannerImpression", null);
                this.page.binding.loginBanner.setVisibility(View.VISIBLE);
                this.page.addLayoutListener(this.page.binding.loginBanner);
                return;
            }
            case 27: {
                // Code 27 swaps the login banner out for the top banner. Code 28 shows the promo
                // banner. Both add a layout listener to the banner they show.
                this.page.binding.topBanner.setVisibility(View.VISIBLE);
                this.page.binding.loginBanner.setVisibility(View.GONE);
                this.page.addLayoutListener(this.page.binding.topBanner);
                return;
            }
            case 28: {
                this.page.binding.promoBanner.setVisibility(View.VISIBLE);
                this.page.addLayoutListener(this.page.binding.promoBanner);
                return;
            }
            default: {
                AppCompatActivity activity = this.page;
                // Any code not listed above shows the try-again-later toast for a long duration.
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                return;
            }
        }
    }
}
