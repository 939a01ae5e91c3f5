/*
 * Carries out one of many MainPage jobs: sending analytics trigger payloads, re-colouring
 * fragments after a theme change, taking over a uuid from a content provider and restarting,
 * setting up ad loaders, fetching search recommendations, toggling immersive mode and smaller view
 * updates. All state lives in the MainPage and its helpers; the task keeps only the page and the
 * code. Some actions chain to others by posting a new task: 3 posts 22 to the main looper and 6
 * runs 16 on the UI thread. Activities are started through the static helper, which skips a null
 * intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Runs one piece of MainPage work chosen by an action code, so callers can post it to a handler or
 * the UI thread. Codes without a case fall through to showServerErrorIfNeeded.
 */
public final class MainPageTask implements Runnable {
    public final MainPage page;
    public final int action;

    public MainPageTask(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run() {
        // Only action 14 sets this; it stays empty, and no artists request is sent, when the
        // country list is empty or content is limited.
        String artistsUrl = "";
        MainPage page = this.page;
        switch (this.action) {
            case 0:
                try {
                    // Every savedState entry is wrapped for JSON and sent as the IAAFromPush
                    // trigger; any failure is recorded, not thrown, so the task still returns
                    // normally.
                    JSONObject payload = new JSONObject();
                    for (String key : page.savedState.keySet()) {
                        payload.put(key, JSONObject.wrap(page.savedState.get(key)));
                    }
                    AcpsHelper.sendTrigger("IAAFromPush", payload);
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                return;
            case 1: {
                // Back-stack fragments that have their own theme handling recolour themselves; all
                // others only get the background colour.
                for (Fragment fragment : (Stack<Fragment>) page.pageState.fragmentStack) {
                    if (fragment instanceof PersonalizedFragment) {
                        ((PersonalizedFragment) fragment).updateTextColors();
                    } else if (fragment instanceof SettingsFragment) {
                        ((SettingsFragment) fragment).applyTheme();
                    } else {
                        applyBackground(fragment);
                    }
                }
                // An attached playlist fragment is recoloured and then handleBackAction is run on
                // the page.
                if (page.playlistFragment != null && page.playlistFragment.isAdded()) {
                    applyBackground(page.playlistFragment);
                    page.handleBackAction();
                }
                // Each top-level page takes the theme's background colour.
                Fragment[] pages = {page.discoverFragment, page.searchPageFragment, page.forYouFragment, page.adHelper,
                        page.myPodcastFragment, page.chartsFragment, page.profileFragment, page.genresPageFragment,
                        page.homePageFragment, page.homeFragment, page.searchFragment};
                for (Fragment fragment : pages) {
                    applyBackground(fragment);
                }
                if (page.contentFragment.isAdded()) {
                    page.contentFragment.contentView.setBackgroundColor(ThemeManager.getBackgroundColor(null));
                }
                Fragment headerFragment = page.headerFragment;
                // The header is recoloured only when it exists and is attached; both its
                // background and title text take colours from the header's host.
                if (headerFragment != null && headerFragment.isAdded()) {
                    HeaderFragment header = page.headerFragment;
                    header.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(header.host));
                    header.titleView.setTextColor(ThemeManager.getTitleColor(header.host));
                }
                // The continue-play prompt is shown last, after every recolour.
                page.showContinuePlay();
                return;
            }
            case 2:
                // The leaderboard opens on the new page and is then marked pending on the
                // leaderboard fragment.
                page.showLeaderboard(LeaderboardPage.LEADERBOARD_PAGE_NEW);
                page.leaderboardFragment.leaderboardPending = true;
                return;
            case 3: {
                Context context = SyncManager.getInstance(page).context;
                // The first row's first column is compared with the uuid stored under
                // uniqueuuidv2: stored abc and provider abc returns here, while provider xyz is
                // stored and leads on to the restart. A null cursor skips both branches.
                Cursor cursor = context.getContentResolver().query(Uri.parse("content://lanmevia.mb32.mixerbox.provider/uuid"), null, null, null, null);
                // the takeover is done once this install goes by the Lite app's uuid: then nothing is restarted again
                if (cursor != null && (!cursor.moveToFirst() || cursor.getString(0) == null
                        || cursor.getString(0).equals(PreferenceCache.getStringOrDefault(context, "uniqueuuidv2", "")))) {
                    cursor.close();
                    return;
                }
                if (cursor != null) {
                    // Here the cursor is on its first row, so getString(0) reads the new uuid; the
                    // application's uniqueUuid is then read back from the preference just written.
                    PreferenceCache.putString(context, "uniqueuuidv2", cursor.getString(0));
                    ApiClient.initUrls(context);
                    ((MyApplication) context.getApplicationContext()).uniqueUuid = PreferenceCache.getStringOrDefault(context, "uniqueuuidv2", "");
                    cursor.close();
                    // only a uuid taken over from the Lite app restarts the page to sync with it
                    (new Handler(Looper.getMainLooper())).post(new MainPageTask(22, page));
                }
                return;
            }
            case 4:
                try {
                    JSONObject payload = new JSONObject();
                    // The launch payload defaults both day counters to 0 and the login type to an
                    // empty string when nothing is stored.
                    payload.put("type", "launch");
                    payload.put("currentTime", System.currentTimeMillis());
                    payload.put("acpsOnDayIaa1", PreferenceCache.getLong(0L, "KEY_ACPS_ON_DAY_IAA_1", page));
                    payload.put("acpsOnDayIaa2", PreferenceCache.getLong(0L, "KEY_ACPS_ON_DAY_IAA_2", page));
                    payload.put("currentLoginType", PreferenceCache.getStringOrDefault(page, "loginType", ""));
                    payload.put("isFacebookLogin", AppUtils.isFacebookLoggedIn());
                    payload.put("isUserEmsEnable", TextUtils.isEmpty(page.mainViewModel.emsSetting));
                    // isRemoteEmsEnable needs both the view model not to block EMS and system info
                    // to enable it.
                    payload.put("isRemoteEmsEnable", !page.mainViewModel.emsBlocked && SysInfoManager.loadSysInfo().getEmsEnabled());
                    // Any exception while building or dispatching is dropped without a report,
                    // unlike action 0, which records it.
                    AcpsHelper.dispatch(payload, "openApp", true);
                } catch (Exception e) {
                }
                return;
            case 5:
                // The device's music files are read into a fresh list, so songs loaded earlier are
                // not kept.
                DialogUtils.fillSongs(page, page.selectedIds = new ArrayList<>());
                return;
            case 6:
                // The media permission (request code 7) was granted: the device's music files are
                // read again, then action 16 drops pending removals from the search results on the
                // UI thread.
                DialogUtils.fillSongs(page, page.selectedIds = new ArrayList<>());
                page.runOnUiThread(new MainPageTask(16, page));
                return;
            case 7: {
                // The manager's activity reference is pointed at this page before the checks,
                // whatever their outcome.
                AdManager adManager = AdManager.getInstance(page);
                adManager.activityRef = new WeakReference<>(page);
                // Loader setup needs ad init enabled in system info, no earlier setup
                // (interstitialPending false) and the SDK marked initialized; setting
                // interstitialPending at the end makes any later run skip this block.
                if (SysInfoManager.loadSysInfo().getEnableAdInit() && !AdManager.getInstance(page).interstitialPending && AdManager.getInstance(page).sdkInitialized) {
                    AdManager manager = AdManager.getInstance(page);
                    JSONObject eventPayload = manager.eventPayload;
                    Activity activity = (Activity) (manager.activityRef = new WeakReference<>(page)).get();
                    // The inner check also requires AppLovin itself to report initialized; if it
                    // does not, no loaders are built but the listener is still set below.
                    if (manager.sdkInitialized && AppLovinSdk.getInstance(page).isInitialized()) {
                        try {
                            eventPayload.put("phase", "initAppLovin");
                            manager.interstitialAd = new InterstitialLoader(activity, Collections.singletonList("<MAX_INTERSTITIAL_AD_UNIT_ID>"), manager);
                            // Each native loader's loading flag is set before its loader is built:
                            // full, large, banner and small.
                            manager.topNativeLoading = true;
                            manager.topNativeAdLoader = new ConfigHolder(activity, "<MAX_NATIVE_FULL_AD_UNIT_ID>", manager, AdManager.createNativeFullBinder());
                            manager.largeNativeLoading = true;
                            manager.largeNativeAdLoader = new ConfigHolder(activity, "<MAX_NATIVE_LARGE_AD_UNIT_ID>", manager, AdManager.createNativeLargeBinder());
                            manager.nativeBannerLoading = true;
                            // The banner binder maps the title, advertiser, icon and
                            // call-to-action views of layout_max_native_banner.
                            MaxNativeAdViewBinder bannerBinder = new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_banner).setTitleTextViewId(R.id.player_ads_native_title_tv).setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv).setIconImageViewId(R.id.player_ads_native_icon).setCallToActionButtonId(R.id.player_ads_native_action_tv).build();
                            manager.nativeBannerLoader = new ConfigHolder(activity, "<MAX_NATIVE_BANNER_AD_UNIT_ID>", manager, bannerBinder);
                            manager.smallNativeLoading = true;
                            manager.smallNativeAdLoader = new ConfigHolder(activity, "<MAX_NATIVE_SMALL_AD_UNIT_ID>", manager, AdManager.createNativeSmallBinder());
                            // When bannerRefreshPending is set, the banner is initialised as part
                            // of this setup.
                            if (manager.bannerRefreshPending) {
                                manager.initBanner();
                            }
                            manager.interstitialPending = true;
                        } catch (Throwable e) {
                            // A failure in any loader step sends a trace event with the payload,
                            // whose phase was set to initAppLovin if that put succeeded;
                            // interstitialPending then stays false, so a later run tries again.
                            MixerBoxUtils.sendTraceEvent(page, "MaxAdOnSdkInitializedError", eventPayload);
                        }
                    }
                    AdManager.getInstance(page).listener = page;
                }
                return;
            }
            case 8:
                page.binding.loadingView.setVisibility(View.GONE);
                return;
            case 9: {
                View interstitialLoading = page.interstitialLoading;
                if (interstitialLoading != null) {
                    // The overlay's state is read before it is hidden, so
                    // hiding an already hidden overlay never shows the ad.
                    boolean wasVisible = interstitialLoading.getVisibility() == View.VISIBLE;
                    page.interstitialLoading.setVisibility(View.GONE);
                    // The native ad dialog needs the overlay to have been visible, no interstitial
                    // showing, isFirstDay false, the placement_session_start placement allowed and
                    // a native ad ready.
                    if (wasVisible && !AdManager.getInstance(page).interstitialShowing && !((MyApplication) page.getApplicationContext()).isFirstDay && AdManager.getInstance(page).canShowInterstitial("placement_session_start") && page.isNativeAdReady()) {
                        DialogUtils.showNativeAdDialog(page, null);
                    }
                }
                return;
            }
            case 10:
                // Actions 10 and 15 do the same reload.
                page.reloadCurrentPage();
                return;
            case 12:
                // TaskRunner runs here on the calling thread, not on a new one.
                new TaskRunner(page, page).run();
                return;
            case 13:
                page.showNoNetworkError();
                return;
            case 14:
                // The recommendation timestamp is saved now, before any request is sent or
                // answered.
                PreferenceCache.putLong(System.currentTimeMillis(), "dropdownrecommendationtimestamp", page);
                if (!SysInfoManager.loadSysInfo().getContentLimited()) {
                    // Popular searched terms (limit 20) go to callback kind 1 and localized
                    // popular artists to kind 2; both are skipped when content is limited.
                    ApiClient.enqueueGetWithListener(LayoutUtils.appendJsonField("getPopularSearchedTerms", null, new StringBuilder(), "&limit=20"), new PageResponseCallback(page, page, 1));
                    ArrayList<String> countries = SysInfoManager.loadSysInfo().getAvailablePopularArtistsCountries();
                    if (!countries.isEmpty()) {
                        // The country code is upper-cased and falls back to US when not listed: jp
                        // with a list of US and TW gives artists_US.json, tw gives
                        // artists_TW.json.
                        String countryCode = MixerBoxUtils.getCountryCode(page).toUpperCase();
                        artistsUrl = String.format("http://static.musicapp.example/artists/localized_popular/artists_%s.json", !countries.contains(countryCode) ? "US" : countryCode);
                    }

                    if (!artistsUrl.isEmpty()) {
                        ApiClient.enqueueGetWithListener(artistsUrl, new PageResponseCallback(page, page, 2));
                    }
                }

                // Podcast search terms are fetched as kind 3 even when content is limited.
                ApiClient.enqueueGetWithListener(LayoutUtils.appendJsonField("getPodcastPopularSearchedTerms", null, new StringBuilder(), "&limit=20"), new PageResponseCallback(page, page, 3));
                return;
            case 15:
                page.reloadCurrentPage();
                return;
            case 16:
                // The type check runs first, so lastElement is read only for a search-result page;
                // the stack must not be empty then, or Stack throws NoSuchElementException.
                if (page.currentFragmentType == FragmentType.FRAGMENT_SEARCH_RESULT && page.pageState.fragmentStack.lastElement() instanceof SearchResultsHolder) {
                    SearchResultsHolder holder = (SearchResultsHolder) page.pageState.fragmentStack.lastElement();
                    ArrayList pendingRemovals = holder.pendingRemovals;
                    if (pendingRemovals != null) {
                        for (ListItem item : (ArrayList<ListItem>) pendingRemovals) {
                            holder.items.remove(item);
                        }

                        holder.pendingRemovals.clear();
                    }
                    // The holder is refreshed even when it has no pending removals.
                    holder.refresh();
                }
                return;
            case 17:
                page.alertDialog.dismiss();
                return;
            case 18:
                // Actions 18 and 19 both save the user's info.
                page.saveMyInfo();
                return;
            case 19:
                page.saveMyInfo();
                return;
            case 20: {
                MyPageFragment contentFragment = page.contentFragment;
                return;
            }
            case 21:
                page.refreshPlayerState();
                return;
            case 22: {
                // The new MixerBox gets syncFromLite true; the page is finished before the
                // activity is started, the reverse of action 23.
                Intent intent = new Intent(page, MixerBox.class);
                intent.putExtra("syncFromLite", true);
                page.finish();
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, intent);
                return;
            }
            case 23: {
                Intent intent = new Intent(page, MixerBox.class);
                // The new MixerBox gets the page's saved extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(page.savedState);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, intent);
                page.finish();
                return;
            }
            case 24:
                // Music recommendations are shown with flag false and podcast ones (action 25)
                // with true; either is skipped while the adapter or its list is null.
                if (page.searchAdapter != null && page.musicRecommendations != null) {
                    page.searchAdapter.setHistoryItems(page.musicRecommendations, false);
                }

                return;
            case 25:
                if (page.searchAdapter != null && page.podcastRecommendations != null) {
                    page.searchAdapter.setHistoryItems(page.podcastRecommendations, true);
                }

                return;
            case 26: {
                Window window = page.getWindow();
                // Actions 26 and 27 are a pair: this one sets a black status bar, attaches
                // ImmersiveModeListener and sets visibility 2; 27 restores the theme's status bar
                // colour, removes the listener and sets visibility 0.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(page.getResources().getColor(R.color.black));
                View decorView = page.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
                decorView.setSystemUiVisibility(2);
                return;
            }
            case 27: {
                Window window = page.getWindow();
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(ThemeManager.statusBarColor);
                View decorView = page.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(null);
                decorView.setSystemUiVisibility(0);
                return;
            }
            case 28:
                // Overlay permission is requested with code 4 only when it is missing and the
                // no-overlay hint dialog has not been shown.
                if (!AppUtils.hasOverlayPermission(page) && !Preconditions2.wasDialogShown(DialogType.DIALOG_NO_OVERLAY_HINT)) {
                    AppUtils.requestOverlayPermission(4, page);
                }

                return;
            default:
                page.showServerErrorIfNeeded();
        }
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // The start is logged every time, but only a non-null intent is started; every call in
        // this class passes a new, non-null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null) {
            context.startActivity(intent);
        }
    }

    /** Gives an attached fragment's view the theme's background colour. */
    static void applyBackground(Fragment fragment) {
        // Null or unattached fragments and fragments without a view are skipped, so the page array
        // in action 1 may hold fragments not yet created.
        if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
            fragment.getView().setBackgroundColor(ThemeManager.getBackgroundColor(fragment.getActivity()));
        }
    }
}
