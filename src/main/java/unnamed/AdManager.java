/*
 * Runs the app's AppLovin MAX ads through one shared manager that sets up the SDK, holds the
 * banner, the interstitial and four native-ad loaders, and receives their load, display and click
 * callbacks, since it is both the banner listener and the native listener. Pages call getInstance
 * with the current activity, then use the getters and show methods. Callbacks clear per-slot
 * loading flags, record when the last interstitial was shown, and act on the MainPage held as
 * listener: banner containers, the loading overlay, the player notification and a held-back
 * playlist. Interstitials must pass canShowInterstitial's time, page-state and config checks
 * before an AdDialog calls showAd. Native getters return a ready view, or start a background load
 * and return null, so callers must ask again later.
 */
package unnamed;

import lanmevia.mb32.model.Sysinfo;
import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager extends MaxNativeAdListener implements MaxAdViewAdListener {

    /**
     * Created on the first getInstance call under the class lock and reused afterwards by every
     * caller of getInstance.
     */
    public static AdManager instance;

    /**
     * Held weakly so the long-lived shared instance does not keep a finished activity alive.
     * Methods that need a context read it and mostly return early once it has been cleared;
     * initBanner passes it on as it is.
     */
    public WeakReference activityRef;

    /**
     * Created once by initBanner; onAdLoaded and refreshBanner read its canShow flag before asking
     * MainPage to show the banner.
     */
    public BannerHolder bannerHolder;
    /**
     * Queried by isInterstitialReady and prepareInterstitial, and shown from onAdLoaded and from
     * the AdDialog callbacks.
     */
    public InterstitialLoader interstitialAd;
    /**
     * Full-layout native slot, replaced as a whole by loadTopNativeAd and read by getTopNativeAd.
     */
    public ConfigHolder topNativeAdLoader;
    public ConfigHolder largeNativeAdLoader;
    public ConfigHolder smallNativeAdLoader;
    /**
     * Native banner slot: getNativeBannerAd reloads it through the NativeAdHolder stored in its
     * extra field, and onAdLoadFailed puts its view in place of a banner that failed to load.
     */
    public ConfigHolder nativeBannerLoader;

    /**
     * Each use here casts it to MainPage to reach that page's views, handler and playback fields.
     */
    public AdHost listener;
    /**
     * Gates refreshBanner: until it is true, a refresh request only sets bannerRefreshPending.
     */
    public boolean sdkInitialized = false;
    public boolean interstitialPending = false;
    public boolean bannerRefreshPending = false; // wait refresh pending banner
    /**
     * One flag per native slot, raised before a load starts and cleared by onNativeAdLoaded or
     * onNativeAdLoadFailed for the matching ad unit, so the getters do not start a second load
     * while one is in flight.
     */
    public boolean topNativeLoading = false;
    public boolean nativeBannerLoading = false;
    public boolean largeNativeLoading = false;
    public boolean smallNativeLoading = false;
    /**
     * True while the banner view refreshes itself; refreshBanner then does not call showBanner on
     * its own.
     */
    public boolean bannerAutoRefreshing = false;
    public boolean unusedFlag = false;
    /**
     * Set in onAdDisplayed and cleared in onAdHidden for interstitials; prepareInterstitial
     * returns early while it is true.
     */
    public boolean interstitialShowing = false;
    /**
     * When false, none of the native getters or load methods starts a load.
     */
    public boolean shouldLoadNativeAd = true;

    /**
     * Reused by every prepareInterstitial call, which overwrites its phase and placement keys
     * instead of building a new object.
     */
    public final JSONObject eventPayload = new JSONObject();

    // region: Native Bind Mappings
    public static MaxNativeAdViewBinder createNativeFullBinder() {
        // Maps title, body, advertiser, icon, media and call-to-action views in the nativefull
        // layout; used by loadTopNativeAd.
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_nativefull)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setMediaContentViewGroupId(R.id.player_ads_native_main_iv)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }

    public static MaxNativeAdViewBinder createNativeLargeBinder() {
        // Same view mapping as the full binder, on the large layout; used by loadLargeNativeAd.
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_large)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setMediaContentViewGroupId(R.id.player_ads_native_main_iv)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }

    public static MaxNativeAdViewBinder createNativeSmallBinder() {
        // The small layout binds no media content view, only text, icon and call to action; used
        // by loadSmallNativeAd.
        return new MaxNativeAdViewBinder.Builder(R.layout.layout_max_native_small)
                .setTitleTextViewId(R.id.player_ads_native_title_tv)
                .setBodyTextViewId(R.id.player_ads_native_text_tv)
                .setAdvertiserTextViewId(R.id.player_ads_native_advertiser_tv)
                .setIconImageViewId(R.id.player_ads_native_icon)
                .setCallToActionButtonId(R.id.player_ads_native_action_tv)
                .build();
    }
    // endregion

    public final boolean canShowInterstitial(String placement) {
        // Checks five guards in order, each returning false on failure, and only the last one can
        // return true. A missing activity or page gives false before any guard runs.
        Activity activity = (Activity) activityRef.get();
        if (activity == null || listener == null) return false;

        Calendar calendar = Calendar.getInstance();

        // guard 1: 10min first-launch window
        long firstLaunch = PreferenceCache.getLong(-1L, "firstlaunchtime", activity);
        long now = calendar.getTimeInMillis();
        // Example: with a first launch stored at T, interstitials are refused until T + 600000 ms.
        // If the stored value is -1, the bound is 599999, so this guard passes.
        if (now < firstLaunch + 10 * 60 * 1000) return false;

        // guard 2: navigation ad rate-limit (switch page only)
        if (placement.equals("switchTab") ||
                placement.equals("placement_switch_page")) {
            // The rate limit applies only when the first-launch time, in seconds, is past this
            // fixed threshold. A first-launch value of -1 gives 0 here and skips the limit.
            if ((firstLaunch / 1000) > 1600819200) {
                long lastNav = PreferenceCache.getLong(0L, "launchtime", activity);
                int minInterval = SysInfoManager.loadSysInfo().getAd().getInterstitial().getNavAdTimeLimit();
                // Example: a nav limit of 60 s with the last navigation 30000 ms ago gives 30000 <
                // 60000, so the switch-page ad is refused. A lastNav of 0 means none was recorded
                // and never blocks.
                if (lastNav > 0 && now - lastNav < minInterval * 1000) return false;
            }
        }

        // guard 3: no session-start ad when the page was opened for a tab, notification, widget
        // or link
        if (placement.equals("openApp") || placement.equals("placement_session_start")) {
            if (((MainPage) listener).openedFromExtras) return false;
        }

        // guard 4: overlay onboarding must finish
        if (!PreferenceCache.getBoolean(activity, "overlayonboardingfinished", true)) return false;

        // guard 5: placement config + page state + gap since last interstitial
        if (isPlacementEnabled(placement) && ((MainPage) listener).pageState.showTabs
                && !((MainPage) listener).isInterstitialBlocked()) {
            // Gap in seconds from SysInfo; on the app's first day the separate d0 gap replaces it.
            int gapSec = SysInfoManager.loadSysInfo().getAd().getInterstitial().getInterstitialGap();
            MyApplication app = (MyApplication) activity.getApplicationContext();
            if (app.isFirstDay) {
                gapSec = SysInfoManager.loadSysInfo().getAd().getInterstitial().getD0InterstitialGap();
            }
            long gapMs = gapSec * 1000;
            long lastShown = PreferenceCache.getLong(0L, "lasthighcpminterstitialtime", activity);
            // Example: a gap of 120 s with the last interstitial shown 90000 ms ago gives 90000 <
            // 120000, so inGap is true and the method falls through to false. lastShown is the
            // value onAdDisplayed stores.
            boolean inGap = Calendar.getInstance().getTimeInMillis() - lastShown < gapMs;
            if (!inGap) return true;
        }

        // Reached when guard 5's placement, page or block check fails, or when the gap has not yet
        // elapsed.
        return false;
    }

    /**
     * The first call creates the instance. Later calls return the existing instance and point its
     * weak reference at the given activity, so a recreated activity replaces the old one.
     */
    public static AdManager getInstance(Activity activity) {
        // The outer test skips the lock once the instance exists; the inner test keeps two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(activity);
                }
            }
        }
        if (activity != null && instance.activityRef.get() != activity) {
            instance.activityRef = new WeakReference(activity);
        }
        return instance;
    }

    public AdManager(Activity activity) {
        activityRef = new WeakReference(activity);
        // The native-ad switch is read from SysInfo only here, at construction.
        shouldLoadNativeAd = SysInfoManager.loadSysInfo().getShouldLoadNativeAd();
    }

    /**
     * Returns the top native view once its loader reports it loaded. Otherwise it starts one
     * background load and returns null, and it also returns null when loadTopNativeAd has never
     * run.
     */
    public final MaxNativeAdView getTopNativeAd() {
        if (topNativeAdLoader == null) {
            return null;
        }
        if (topNativeAdLoader.isLoaded()) {
            return topNativeAdLoader.getNativeAdView();
        }
        // Unlocked check first, then checked again under the manager lock, so callers running at
        // the same time start only one NativeAdLoadTask.
        if (!topNativeLoading) {
            synchronized (this) {
                if (!topNativeAdLoader.isLoaded()) {
                    if (!topNativeLoading && shouldLoadNativeAd) {
                        topNativeLoading = true;
                        // This getter passes task code 1; the large getter passes 2 and the small
                        // getter 0.
                        ThreadPools.execute(new NativeAdLoadTask(this, 1));
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like getTopNativeAd, except that a loaded view that already has a parent is in use
     * elsewhere. Android allows a view only one parent, so a fresh loader is built and null is
     * returned until it loads.
     */
    public final MaxNativeAdView getLargeNativeAd() {
        if (largeNativeAdLoader == null) {
            return null;
        }
        if (largeNativeAdLoader.isLoaded()) {
            if (largeNativeAdLoader.getNativeAdView().getParent() == null) {
                return largeNativeAdLoader.getNativeAdView();
            }
            loadLargeNativeAd();
            return null;
        }
        if (!largeNativeLoading) {
            synchronized (this) {
                if (!largeNativeAdLoader.isLoaded()) {
                    if (!largeNativeLoading && shouldLoadNativeAd) {
                        largeNativeLoading = true;
                        ThreadPools.execute(new NativeAdLoadTask(this, 2));
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike the other getters, reloads directly on the caller's thread through the NativeAdHolder
     * kept in the loader's extra field, marking it unloaded first. Nothing reloads if that holder
     * or its loader is null.
     */
    public final MaxNativeAdView getNativeBannerAd() {
        if (nativeBannerLoader == null) {
            return null;
        }
        if (nativeBannerLoader.isLoaded()) {
            return nativeBannerLoader.getNativeAdView();
        }
        if (!nativeBannerLoading) {
            synchronized (this) {
                if (!nativeBannerLoader.isLoaded()) {
                    if (!nativeBannerLoading && shouldLoadNativeAd) {
                        nativeBannerLoading = true;
                        NativeAdHolder holder = (NativeAdHolder) nativeBannerLoader.extra;
                        if (holder != null) {
                            holder.loaded = false;
                            if (holder.loader != null) {
                                holder.loader.loadAd(holder.adView);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same reuse rule as getLargeNativeAd: an attached view triggers loadSmallNativeAd and a null
     * return.
     */
    public final MaxNativeAdView getSmallNativeAd() {
        if (smallNativeAdLoader == null) {
            return null;
        }
        if (smallNativeAdLoader.isLoaded()) {
            if (smallNativeAdLoader.getNativeAdView().getParent() == null) {
                return smallNativeAdLoader.getNativeAdView();
            }
            loadSmallNativeAd();
            return null;
        }
        if (!smallNativeLoading) {
            synchronized (this) {
                if (!smallNativeAdLoader.isLoaded()) {
                    if (!smallNativeLoading && shouldLoadNativeAd) {
                        smallNativeLoading = true;
                        ThreadPools.execute(new NativeAdLoadTask(this, 0));
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets up the shared AppLovin SDK on the current activity, then starts initialization with an
     * SdkInitListener bound to this manager; it does nothing once the activity is gone.
     */
    public final void initSdk() {
        final Activity activity = (Activity) activityRef.get();
        if (activity == null) return;

        // set mediation provider
        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        // disable auto-retry for native/interstitial/banner
        AppLovinSdkSettings sdkSettings = AppLovinSdk.getInstance(activity).getSettings();
        // Joins the native, interstitial and banner format labels with commas so the SDK does not
        // retry failed loads of those formats by itself; the getters here start the next load
        // instead.
        StringBuilder disableRetrySb = new StringBuilder();
        disableRetrySb.append(MaxAdFormat.NATIVE.getLabel()).append(",");
        disableRetrySb.append(MaxAdFormat.INTERSTITIAL.getLabel()).append(",");
        disableRetrySb.append(MaxAdFormat.BANNER.getLabel());
        sdkSettings.setExtraParameter("disable_auto_retry_ad_formats", disableRetrySb.toString());

        AppLovinSdk.initializeSdk(activity, new SdkInitListener(this));
    }

    public final synchronized void initBanner() {
        // Synchronized and run only once: the first call builds the holder with this manager
        // passed in, and the activity may be null if it has been cleared.
        if (bannerHolder != null) return;
        bannerHolder = new BannerHolder(
                (Activity) activityRef.get(),
                this
        );
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // track click
        final String formatLabel = maxAd.getFormat().getDisplayName();
        // Sends a ClickAd trace with the format's display name and the unit id, with the ad
        // network always recorded as Unknown. Nothing is sent once the activity is gone.
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            String unitId = maxAd.getAdUnitId();
            JSONObject traceData = new JSONObject();
            // A failed put only leaves fields out; the event is still sent.
            try {
                traceData.put("type", formatLabel);
                traceData.put("unitId", unitId);
                traceData.put("adNetwork", "Unknown");
            } catch (Exception ignored) {
            }
            MixerBoxUtils.sendTraceEvent(activity, "ClickAd", traceData);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // track impression for interstitials
        if (maxAd.getFormat() == MaxAdFormat.INTERSTITIAL) {
            // Only interstitials are tracked: the ad is marked as showing, a
            // ShowHighCpmInterstitial trace is sent, the display time is stored and the player
            // notification is refreshed.
            interstitialShowing = true;
            try {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                    JSONObject traceData = new JSONObject();
                    traceData.put("isLaunch", PreferenceCache.getInt(-1, activity, "opentimecount") == PreferenceCache.noValue);
                    MixerBoxUtils.sendTraceEvent(activity, "ShowHighCpmInterstitial", traceData);
                }
            } catch (JSONException ignored) {
            }
            Activity activity = (Activity) activityRef.get();
            if (activity != null) {
                // Stored at display time under the key that canShowInterstitial reads for guard 5,
                // so the gap is counted from when the last interstitial appeared.
                PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lasthighcpminterstitialtime", activity);
            }
            if (listener != null) {
                MusicServiceBinder playerController = ((MainPage) listener).playerController;
                if (playerController != null) {
                    int defaultValue = MixerBoxMusicPlayerService.zeroDefault;
                    // The notification is refreshed here while the interstitial is on screen, and
                    // again in onAdHidden.
                    playerController.service.updateNotification();
                }
            }
        }
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        if (maxAd.getFormat() == MaxAdFormat.INTERSTITIAL) {
            // Clearing the flag lets prepareInterstitial go past its showing check again.
            interstitialShowing = false;
            if (listener != null) {
                MainPage mainPage = (MainPage) listener;
                MusicServiceBinder playerController = mainPage.playerController;
                if (playerController != null) {
                    int defaultValue = MixerBoxMusicPlayerService.zeroDefault;
                    playerController.service.updateNotification();
                }
                // play the list that was held back while the interstitial was showing
                ArrayList heldBackList = mainPage.myPlaylists;
                // A list held in myPlaylists while the ad was up is opened from index 0 with
                // currentPlaylist, then both fields are cleared so it plays only once.
                if (heldBackList != null) {
                    mainPage.openPlaylistItem(mainPage.currentPlaylist, 0, heldBackList, true, ListeningEntry.LISTENING_ENTRY_SEARCH_MUSIC, false);
                    mainPage.myPlaylists = null;
                    mainPage.currentPlaylist = null;
                }
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String bannerId, MaxError maxError) {
        // Only the banner unit is handled; failures from any other unit are ignored.
        if (bannerId.equals("YOUR_BANNER_AD_UNIT_ID")) { // banner ad unit
            maxError.getMessage();
            if (listener != null) {
                ((MainPage) listener).clearBannerView();
                // The failed banner view is already cleared. If the native banner is not loaded
                // yet, this call starts its load and returns null, so no native banner replaces
                // the failed one this time.
                if (getNativeBannerAd() != null) {
                    MainPage mainPage = (MainPage) listener;
                    Handler handler = mainPage.mainHandler;
                    // Message 3 is removed before it is posted again 25000 ms later, so only one
                    // such message stays queued.
                    handler.removeMessages(3);
                    mainPage.setBannerAdShown(true);
                    if (mainPage.bannerContainer.getVisibility() == View.VISIBLE) {
                        mainPage.bannerContainer.setVisibility(View.GONE);
                    }
                    if (mainPage.adBannerContainer.getVisibility() == View.GONE) {
                        mainPage.adBannerContainer.setVisibility(View.VISIBLE);
                    }
                    mainPage.adBannerContainer.removeAllViews();
                    // This second getNativeBannerAd call goes through getInstance, which also
                    // points the weak activity reference at this page. The view goes into the ad
                    // container that was just emptied.
                    mainPage.adBannerContainer.addView(AdManager.getInstance(mainPage).getNativeBannerAd());
                    mainPage.bannerLoaded = Boolean.TRUE;
                    handler.sendEmptyMessageDelayed(3, 25000L);
                    JSONObject traceData = new JSONObject();
                    try {
                        traceData.put("type", "showNativeBanner");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                    // An AdImpression trace of type showNativeBanner records the native banner
                    // shown in the banner's place; a failed put only drops the type.
                    MixerBoxUtils.sendTraceEvent(mainPage, "AdImpression", traceData);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // show banner or interstitial when auto-loaded
        if (maxAd.getFormat() == MaxAdFormat.BANNER) {
            // A loaded banner is handed to MainPage.showBanner only when the listener exists and
            // the holder allows showing.
            if (listener != null && bannerHolder.canShow) {
                ((MainPage) listener).showBanner();
            }
        } else if (maxAd.getFormat() == MaxAdFormat.INTERSTITIAL) {
            if (listener != null) {
                MainPage mainPage = (MainPage) listener;
                // The interstitial is shown only if the loading overlay was visible when the ad loaded.
                // The layout is hidden either way. If the layout is null, the ad loads but is not
                // shown.
                View interstitialLoading = mainPage.interstitialLoading;
                boolean wasVisible = false;
                if (interstitialLoading != null) {
                    if (interstitialLoading.getVisibility() == View.VISIBLE) {
                        wasVisible = true;
                    }
                    mainPage.interstitialLoading.setVisibility(View.GONE);
                }
                if (wasVisible) {
                    interstitialAd.showAd();
                }
            }
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adId, MaxError maxError) {
        // The superclass callback runs first. The ad unit id then picks which loading flag to
        // clear, so the next getter call can start a new load, and any id other than the full,
        // banner and small units counts as the large unit.
        super.onNativeAdLoadFailed(adId, maxError);
        if (adId.equals("YOUR_NATIVE_FULL_AD_UNIT_ID")) { // native full ad id
            topNativeLoading = false;
        } else if (adId.equals("YOUR_NATIVE_BANNER_AD_UNIT_ID")) { // native banner ad id
            maxError.getMessage();
            nativeBannerLoading = false;
        } else if (adId.equals("YOUR_NATIVE_SMALL_AD_UNIT_ID")) { // native small ad id
            smallNativeLoading = false;
        } else { // native large ad id
            largeNativeLoading = false;
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Mirrors onNativeAdLoadFailed: the matching slot's loading flag is cleared, with
        // unmatched ids taken as the large slot, and the getters later read the view from the
        // loaders.
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        if (maxAd.getAdUnitId().equals("YOUR_NATIVE_FULL_AD_UNIT_ID")) { // native full ad id
            topNativeLoading = false;
            return;
        }
        if (maxAd.getAdUnitId().equals("YOUR_NATIVE_BANNER_AD_UNIT_ID")) { // native banner ad id
            nativeBannerLoading = false;
            return;
        }
        if (maxAd.getAdUnitId().equals("YOUR_NATIVE_SMALL_AD_UNIT_ID")) { // native small ad id
            smallNativeLoading = false;
        } else {
            largeNativeLoading = false;
        }
    }

    public final boolean isPlacementEnabled(String placement) {
        Activity activity = (Activity) activityRef.get();
        if (activity == null) return false;

        // Each placement has a short name and a placement_ name that map to the same SysInfo flag.
        // Users for whom AlertHelper hides ads, a missing activity and unknown names all get
        // false.
        if (!AlertHelper.shouldHideAds(activity)) {
            final Sysinfo config = SysInfoManager.loadSysInfo();
            switch (placement) {
                case "openApp":
                case "placement_session_start":
                    return config.getAd().getInterstitial().getShowAtSessionStart();
                case "switchTab":
                case "placement_switch_page":
                    return config.getAd().getInterstitial().getShowAtSwitchPage();
                case "search":
                case "placement_search":
                    // Search needs both the global after-search switch and the interstitial's
                    // search flag.
                    return config.getShowAdAfterSearch() && config.getAd().getInterstitial().getShowAtSearch();
                case "closePlayer":
                case "placement_close":
                    return config.getAd().getInterstitial().getShowAtPlayerClose();
                default:
                    return false;
            }
        }

        return false;
    }

    public final synchronized boolean isInterstitialReady() {
        // False while no interstitial loader has been set.
        if (interstitialAd == null) return false;
        return interstitialAd.isReady();
    }

    public final void refreshBanner() {
        // Three cases: if the SDK is not ready, the refresh is only marked pending. If there is no
        // holder yet, it is created and nothing is shown in this call. Otherwise MainPage shows
        // the banner, unless the view is refreshing itself or the holder forbids showing.
        if (!sdkInitialized) {
            bannerRefreshPending = true;
        } else if (bannerHolder == null) {
            initBanner();
        } else if (listener != null && !bannerAutoRefreshing && bannerHolder.canShow) {
            ((MainPage) listener).showBanner();
        }
    }

    public final void prepareInterstitial(String placement) {
        // Checks in order: a disabled placement hides the loading overlay and stops; an
        // interstitial on screen or already ready also stops. Otherwise the phase and placement
        // are written into the shared payload.
        final JSONObject payload = eventPayload;
        final Activity activity = (Activity) activityRef.get();
        if (activity == null) {
            return;
        }

        // placement disabled → hide
        if (!isPlacementEnabled(placement)) {
            if (listener != null) {
                MainPage mainPage = (MainPage) listener;
                View interstitialLoading = mainPage.interstitialLoading;
                if (interstitialLoading != null) {
                    interstitialLoading.getVisibility();
                    mainPage.interstitialLoading.setVisibility(View.GONE);
                }
            }
            return;
        }

        // interstitial already showing → skip
        if (interstitialShowing) return;
        // already loaded → skip
        if (interstitialAd != null && interstitialAd.isReady()) return;

        try {
            payload.put("phase", "loadInterstitialIfNeeded");
            payload.put("placement", placement);
        } catch (Throwable e) {
            // Sent only when a put throws, carrying whatever keys were written before the failure.
            MixerBoxUtils.sendTraceEvent(activity, "MaxAdOnSdkInitializedError", payload);
        }
    }

    /** An ad-free user passes the placement: only the page's interstitial loading view goes away. */
    public final void skipPlacement(String placement) {
        if (listener != null) {
            View interstitialLoading = ((MainPage) listener).interstitialLoading;
            if (interstitialLoading != null) {
                // 8 is View.GONE, the value the other methods set on this view.
                interstitialLoading.setVisibility(8);
            }
        }
    }

    public final synchronized void setBannerAutoRefresh(boolean enable) {
        BannerHolder holder = bannerHolder;
        // Does nothing until initBanner has built the holder.
        if (holder != null) {
            if (enable) {
                holder.adView.startAutoRefresh();
                bannerAutoRefreshing = true;
            } else {
                // Set before stopping so the SDK may pause refresh at once; bannerAutoRefreshing
                // keeps the state for refreshBanner.
                holder.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                holder.adView.stopAutoRefresh();
                bannerAutoRefreshing = false;
            }
        }
    }

    /**
     * Replaces the top slot: the old loader is destroyed, the slot is marked loading, and a new
     * ConfigHolder is built for the full unit with this manager as listener, so the native
     * callbacks clear the flag later. Skipped when native ads are off or the activity is gone.
     */
    public final synchronized void loadTopNativeAd() {
        if (!shouldLoadNativeAd) return;

        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;

        // destroy old before re-create
        if (topNativeAdLoader != null) {
            topNativeAdLoader.destroyAd();
        }
        // Raised before the new loader exists, so a getter running at the same time does not start
        // a second load.
        topNativeLoading = true;
        topNativeAdLoader = new ConfigHolder(
                activity,
                "YOUR_NATIVE_FULL_AD_UNIT_ID",
                this,
                createNativeFullBinder()
        );
    }

    /**
     * Same replace-and-reload steps for the large unit; getLargeNativeAd also calls it when the
     * loaded view is already attached.
     */
    public final synchronized void loadLargeNativeAd() {
        if (!shouldLoadNativeAd) return;

        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;

        // destroy old before re-create
        if (largeNativeAdLoader != null) {
            largeNativeAdLoader.destroyAd();
        }
        largeNativeLoading = true;
        largeNativeAdLoader = new ConfigHolder(
                activity,
                "YOUR_NATIVE_LARGE_AD_UNIT_ID",
                this,
                createNativeLargeBinder()
        );
    }

    /**
     * Same replace-and-reload steps for the small unit; getSmallNativeAd also calls it when its
     * view has a parent.
     */
    public final synchronized void loadSmallNativeAd() {
        if (!shouldLoadNativeAd) return;

        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;

        // destroy old before re-create
        if (smallNativeAdLoader != null) {
            smallNativeAdLoader.destroyAd();
        }
        smallNativeLoading = true;
        smallNativeAdLoader = new ConfigHolder(
                activity,
                "YOUR_NATIVE_SMALL_AD_UNIT_ID",
                this,
                createNativeSmallBinder()
        );
    }

    public final void showAdDialog(Activity activity, String placement) {
        // Builds the same dialog as showInterstitialIfReady but runs no guard or readiness check,
        // and the dialog's callback calls interstitialAd.showAd. The session-start and
        // player-close names share one flag, and both search names share another.
        boolean onStartOrClose = placement.equals("openApp") || placement.equals("placement_session_start") || placement.equals("closePlayer") || placement.equals("placement_close");
        boolean isSearch = placement.equals("search") || placement.equals("placement_search");
        AdDialog dialog = new AdDialog(activity, () -> interstitialAd.showAd(), onStartOrClose, isSearch);
        dialog.show();
    }

    public final void showInterstitialIfReady(String placement) {
        // Guards come first and readiness second, so a blocked placement never queries the loader.
        if (!canShowInterstitial(placement)) return;
        if (!isInterstitialReady()) return;

        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;

        if (placement.equals("openApp")) {
            // Only the short openApp name sends this trace; placement_session_start passes the
            // same checks without sending it.
            MixerBoxUtils.sendTraceEvent(activity, "ShowInterstitialLoadedWhenOnStart", null);
        }

        boolean onStartOrClose = placement.equals("openApp") || placement.equals("placement_session_start") || placement.equals("closePlayer") || placement.equals("placement_close");
        boolean isSearch = placement.equals("search") || placement.equals("placement_search");
        AdDialog dialog = new AdDialog(activity, () -> interstitialAd.showAd(), onStartOrClose, isSearch);
        dialog.show();
    }

    /**
     * Required by the banner listener interface; expand, collapse and display-failure events take
     * no action here.
     */
    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }
}
