/*
 * Builds and keeps up to date a settings screen. onCreateView inflates the layout through data
 * binding, looks up the rows and labels into the public fields, gives the clickable ones one
 * shared ClickAdapter, and fills rows from stored JSON and the system info object. onResume
 * registers with EventBus and reruns a set of visibility updaters, onPause unregisters, and
 * refresh repeats the same updaters for callers outside the lifecycle. Every updater reads view
 * fields that onCreateView assigns, so they depend on it having run first; only some of them check
 * for a null field or a missing activity. The sleep timer row is read off the main thread through
 * WorkManager and the result is posted back to its label.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.StatusRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class SettingsFragment extends Fragment implements PlaybackSink {

    /**
     * The value is assigned in the static block rather than at the declaration, so by Java's rules
     * this is not a compile-time constant. Other classes therefore read it at run time after this
     * class initializes, instead of having 0 inlined.
     */
    public static final int NONE;

    static {
        NONE = 0;
        new ArrayList<>();
    }

    /**
     * Last coin count that updateCoinSection read through AlertHelper.getCoinAmount and formatted
     * into coinText. It stays 0 until that method reaches its enabled branch.
     */
    public int coinBalance = 0;

    /**
     * Created in onCreateView with a reference to this fragment and set on each row that
     * onCreateView registers. It is null until the view exists.
     */
    public ClickAdapter clickListener = null;

    public TextView loginText = null;

    /**
     * sleepTimerText is written only by the posted runnable in updateSleepTimerText, after the
     * background query finishes.
     */
    public TextView sleepTimerText = null, musicAlarmText = null;
    public View earnCoinsContainer;
    public TextView coinText = null;
    /**
     * Its visibility follows the static AlertHelper.showVcWarning flag, checked each time
     * updateCoinSection takes its enabled branch.
     */
    public TextView vcWarningText = null;

    /**
     * Two paths rewrite the remove-ads texts. updateCoinSection shows the title, subtitle and cost
     * of the stored offer. updateRemoveAdsBanner replaces the title with an expiry date, hides the
     * subtitle and clears the cost.
     */
    public TextView removeAdsTitleText = null, removeAdsSubtitleText = null, removeAdsCostText = null, promoteText = null;
    public TextView versionText = null, loginTypeText = null, fiveStarsText = null,
            reportText = null, themesText = null, personalizedText = null,
            youtubeText = null, redeemText = null;

    public TextView copyrightText = null, privacyText = null, achievementText = null, likeText = null;
    public TextView loginDividerText = null, recoverDividerText = null, personalizedDividerText = null, sleepTimerDividerText = null;
    public TextView earnCoinsText = null;
    public TextView helpDividerText = null;

    public TextView overlaySettingsText = null, championText = null, missingSongsText = null, importText = null, exportText = null, recognitionText = null, cannotLoginText = null, termsOfUseText = null;
    public TextView dataTransferText = null, backupText = null;
    public TextView notificationText = null;
    public TextView youtubeRevokeText = null;

    public TextView switchLayoutText = null;

    public TextView subscribeEmailText = null;
    public TextView creatorWebsiteText = null;
    public TextView announceText = null;
    public TextView findPlaylistText = null;

    /**
     * Root of the inflated layout, cast to ObservableScrollView. applyTheme finds the icons
     * through it, onPosition scrolls it, and stored scroll listeners are attached to it.
     */
    public ObservableScrollView scrollView = null;

    public View fiveStarsButton = null;
    public View voteFeaturesButton = null;
    /**
     * adsContainer is hidden at the end of onCreateView and again by updateCoinSection when
     * AlertHelper reports ads removed. Neither place shows it again.
     */
    public View adsContainer = null, removeAdsButton = null;
    public View achievementButton = null, promoteButton = null, redeemButton = null, themesButton = null, personalizedButton = null;
    public View notificationButton = null;
    public View dataTransferButton = null;
    public View youtubeRevokeButton = null;

    /**
     * backupContainer and dataTransferButton always change together, in updateBackupVisibility.
     */
    public View backupContainer = null;
    public View reportButton = null, youtubeButton = null, loginButton = null, findPlaylistButton = null;
    public View sleepTimerButton = null, musicAlarmButton = null,
            coinButton = null, championButton = null, likeButton = null,
            termsOfUseButton = null, copyrightButton = null, privacyButton = null;
    public View switchLayoutButton = null;
    public View subscribeEmailButton = null;
    public View creatorWebsiteButton = null;
    public View announceButton = null;

    public View findPlaylistTitle = null;

    public ImageView loginImage = null;

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * these instances and they survive a rebuild of this view.
     */
    public SharedViewModel sharedViewModel;
    public PlaylistViewModel userViewModel;

    /**
     * Looked up later in onCreateView than the other rows. applyTheme sets their backgrounds, so
     * it has to run after these assignments.
     */
    public LinearLayout missingSongsLayout = null, cannotLoginLayout = null;

    public View overlaySettingsButton = null;
    public View referralCodeButton = null;

    public TextView referralCodeText = null;

    public View exportButton = null, importButton = null;
    public View recognitionButton = null;

    /**
     * Last vote URL that onResume applied. It starts empty, so on the first resume the button is
     * toggled only if the loaded URL differs from an empty string.
     */
    public String voteFeaturesUrl = "";

    public AlertDialog dialog = null;

    public LinearLayout promotionLayout = null;
    public TextView promotionHeaderText = null;
    public RecyclerView promotionRecycler = null;

    /**
     * eventsLayout receives one inflated row per self-promotion event in onCreateView. adsLayout
     * is hidden by updateCoinSection.
     */
    public LinearLayout eventsLayout = null;
    public LinearLayout adsLayout = null;

    /**
     * removeAdsUserKey and removeAdsJson are set from the first key the iterator returns under
     * 'removeBannerAd' in the stored 'expenditure' JSON. They stay null when there is no offer.
     */
    public String removeAdsUserKey = null;
    public JSONObject removeAdsJson = null;
    /**
     * The 'giftFreeCoins' object from the stored 'promotion' JSON. When it is active, its
     * text.title becomes the promote row's label.
     */
    public JSONObject giftFreeCoinsJson = null;

    /**
     * Remembered so that a listener delivered before the view exists is still attached. onEvent2
     * stores it, and onCreateView applies it to the new scroll view.
     */
    public ToolbarScrollController scrollListener = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models must exist before onCreateView runs, because that method reads
        // userViewModel.searchResults and userViewModel.loaded.
        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(SharedViewModel.class);
        userViewModel = new ViewModelProvider(requireActivity())
                .get(PlaylistViewModel.class);
    }

    /**
     * Always stores the listener. It is attached at once only if the scroll view already exists;
     * otherwise onCreateView attaches it when it builds the view.
     */
    @Override
    public final void onEvent2(ToolbarScrollController listener) {
        scrollListener = listener;
        if (scrollView != null) {
            scrollView.setSimpleOnScrollListener(listener);
            scrollView.setOnTouchEndListener(listener);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsEvent event) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the EventBus call in onResume, so the two run once for each resume and pause
        // cycle.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registration comes first, so a sticky SettingsEvent is delivered on the main thread while
     * the fragment is resumed. After that the vote button and the state-dependent rows are
     * re-evaluated.
     */
    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // The vote row is only handled while attached. voteFeaturesButton is dereferenced without
        // a null check, so this expects the view to have been built.
        if (getActivity() != null) {
            String tmpVoteFeaturesUrl = SysInfoManager.loadSysInfo().getVoteForFeaturesUrl();
            // Only a changed URL touches the button. For example, an empty URL on the first resume
            // leaves the layout's own visibility; a later non-empty URL shows the row, and a later
            // empty one hides it again.
            if (!tmpVoteFeaturesUrl.equals(voteFeaturesUrl)) {
                voteFeaturesUrl = tmpVoteFeaturesUrl;

                if (voteFeaturesUrl.isEmpty()) {
                    voteFeaturesButton.setVisibility(View.GONE);
                } else {
                    voteFeaturesButton.setVisibility(View.VISIBLE);
                }
            }
        }
        // These five updaters are the same set that refresh runs. Keep the two lists matched when
        // adding one.
        updateBackupVisibility();
        updateRecognitionVisibility();
        updateOverlaySettingsVisibility();
        updateLoginButton();

        updateYoutubeRevokeVisibility();

        // With the 'iscaruser' flag true (default false) both rows are hidden. Nothing here shows
        // them again, so for this view they stay hidden once hidden.
        if (PreferenceCache.getBoolean(getContext(), "iscaruser", false)) {
            exportButton.setVisibility(View.GONE);
            importButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden unconditionally after onCreateView has already given it a click listener.
        subscribeEmailButton.setVisibility(View.GONE);

        // True when the stored 'lastlaunchversion' (default 0) is not 2003, the same number
        // written into the version label. For example, with nothing stored the read gives 0, so
        // this is true.
        boolean notCurrentVersion = PreferenceCache.getInt(0, getContext(), "lastlaunchversion") != 2003;

        // The content rows are hidden only when system info reports limited content and the stored
        // launch version matches. A mismatch leaves all five rows as laid out.
        if ((SysInfoManager.loadSysInfo().getContentLimited()) && !notCurrentVersion) {
            youtubeButton.setVisibility(View.GONE);
            championButton.setVisibility(View.GONE);
            musicAlarmButton.setVisibility(View.GONE);
            findPlaylistTitle.setVisibility(View.GONE);
            findPlaylistButton.setVisibility(View.GONE);
        }

        // Observing with the view's lifecycle owner stops delivery when the view is destroyed. A
        // rebuilt view therefore adds its own observer instead of piling up observers from earlier
        // views.
        sharedViewModel.settingsEvent.observe(getViewLifecycleOwner(), new SharedEventObserver(this, 0));
    }

    /** Recomputes what depends on the login state and system info, as onResume does. */
    public final void refresh() {
        // Unlike onResume, refresh does not register with EventBus, re-check the vote URL or apply
        // the 'iscaruser' flag.
        updateBackupVisibility();
        updateRecognitionVisibility();
        updateOverlaySettingsVisibility();
        updateLoginButton();
        updateYoutubeRevokeVisibility();
    }

    /**
     * The host is cast to MainPage, so the activity must be of that type. Before attachment the
     * cast gives null and the method returns. Either the Facebook check or
     * Navigator2.hasLoginSession counts as logged in.
     */
    public final void updateLoginButton() {
        final MainPage activity = (MainPage) getActivity();
        if (activity == null) return;

        // Logged in shows the logout icon and label in the theme subtitle color. Logged out shows
        // the login icon and label in R.color.blue, which replaces the color applyTheme set.
        if (MixerBoxUtils.isFacebookLoggedIn(activity) || Navigator2.hasLoginSession(activity)) {
            loginImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_logout));
            loginText.setText(activity.getResources().getString(R.string.settings_btn_logout));
            loginText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        } else {
            loginImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            loginText.setText(activity.getResources().getString(R.string.settings_btn_login));
            loginText.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Returns while the field is still null, before onCreateView assigns it. Unlike the other
     * updaters, it checks the host with instanceof instead of casting, so a host that is not
     * MainPage hides the row rather than failing.
     */
    public final void updateYoutubeRevokeVisibility() {
        if (youtubeRevokeButton == null) return;

        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof MainPage)) {
            youtubeRevokeButton.setVisibility(View.GONE);
            return;
        }

        MainPage mainPage = (MainPage) fragmentActivity;
        String accessToken = mainPage.googleAccessToken;
        // A null or empty token hides the button.
        if (accessToken == null || accessToken.equals("")) {
            youtubeRevokeButton.setVisibility(View.GONE);
            return;
        }

        // Reached only with a non-empty googleAccessToken on the MainPage host.
        youtubeRevokeButton.setVisibility(View.VISIBLE);
    }

    /**
     * The row is shown only when both conditions hold: OverlayUtils says the overlay is not hidden
     * and DialogUtils reports support. If either fails, the row is hidden.
     */
    public final void updateOverlaySettingsVisibility() {
        final MainPage activity = (MainPage) getActivity();
        if (activity == null) return;

        boolean overlayHidden = OverlayUtils.isOverlayHidden(activity);
        boolean supportsOverlay = DialogUtils.supportsOverlay(activity);
        if (!overlayHidden && supportsOverlay) {
            overlaySettingsButton.setVisibility(View.VISIBLE);
        } else {
            overlaySettingsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early unless the 'enablebackuprestore' preference is true (default false). With the
     * flag off, both rows keep whatever visibility they already had, so this method never hides
     * them in that case.
     */
    public final void updateBackupVisibility() {
        if (!PreferenceCache.getBoolean(getActivity(), "enablebackuprestore", false)) return;
        // Hidden only while upgradeCheckType equals the UPGRADE_CHECK_NEW ordinal.
        if (userViewModel.upgradeCheckType != UpgradeCheckResult.UPGRADE_CHECK_NEW.ordinal()) {
            backupContainer.setVisibility(View.VISIBLE);
            dataTransferButton.setVisibility(View.VISIBLE);
        } else {
            backupContainer.setVisibility(View.GONE);
            dataTransferButton.setVisibility(View.GONE);
        }
    }

    /**
     * The query runs on a new thread because isSleepTimerOn blocks on a future. The context and
     * label are captured first, so the worker uses the label that existed when the call was made,
     * even if the view is later rebuilt.
     */
    public final void updateSleepTimerText() {
        final Context context = getActivity();
        final TextView textView = sleepTimerText;
        if (textView == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean isSleepTimerOn = isSleepTimerOn(context);
                // Posting to the TextView hands the label update to the UI thread, since the
                // worker thread may not touch views.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached by the time the query finishes.
                        // getResources would then throw, so the update is dropped.
                        if (!isAdded()) return;
                        if (isSleepTimerOn) {
                            // The label is the sleep_timer string, a colon, two spaces, then the
                            // on or off string.
                            textView.setText(getResources().getString(R.string.sleep_timer) + ":  " + getResources().getString(R.string.on));
                        } else {
                            textView.setText(getResources().getString(R.string.sleep_timer) + ":  " + getResources().getString(R.string.off));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Waits on the caller's thread for the queried work infos. updateSleepTimerText calls this on
     * a background thread; the player panel asks it too. Interruption or an execution failure is
     * logged and treated as no timer; an interruption also restores the thread's interrupt flag.
     */
    public static boolean isSleepTimerOn(Context context) {
        // A null context, such as from a detached fragment's getActivity, reports no timer without
        // touching WorkManager.
        if (context == null) return false;

        WorkManagerImpl wm = WorkManagerImpl.getInstance(context);

        try {
            // "sleepWork" is the unique work name of the sleep timer
            // (MixerBoxMusicPlayerService.sleepWorkName).
            StatusRunnable<List<WorkInfo>> statusRunnable = StatusRunnable.forUniqueWork(wm, "sleepWork");
            // The runnable is run on WorkManager's serial task executor and its future is awaited
            // on the next line. The call therefore blocks until that executor has run it, which is
            // why updateSleepTimerText calls it from a worker thread.
            wm.getWorkTaskExecutor().getSerialTaskExecutor().execute(statusRunnable);
            List<WorkInfo> workInfos = statusRunnable.getFuture().get();

            // A single ENQUEUED entry is enough to report on. An empty list, or entries that are
            // all RUNNING, SUCCEEDED, CANCELLED or in any other state, report off.
            for (WorkInfo info : workInfos) {
                if (info.getState() == WorkInfo.State.ENQUEUED) return true;
            }
        } catch (InterruptedException | ExecutionException e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns if the fragment is not added. The coin rows depend on two gates: MainPage.isLoading2
     * must be true and the 'enabled' preference from DictionaryLoader (default true) must hold,
     * otherwise the five coin rows are hidden. After the gates it hides adsLayout, hides
     * adsContainer when ads are removed, sets the five-stars row from system info and reruns
     * updateRecognitionVisibility.
     */
    public final void updateCoinSection() {
        if (!isAdded()) return;

        if (getActivity() != null) {
            if (!((MainPage) getActivity()).isLoading2) {
                removeAdsButton.setVisibility(View.GONE);
                achievementButton.setVisibility(View.GONE);
                promoteButton.setVisibility(View.GONE);
                redeemButton.setVisibility(View.GONE);
                themesButton.setVisibility(View.GONE);
            } else {
                if (!DictionaryLoader.getPreferences(getActivity()).getBoolean("enabled", true)) {
                    removeAdsButton.setVisibility(View.GONE);
                    achievementButton.setVisibility(View.GONE);
                    promoteButton.setVisibility(View.GONE);
                    redeemButton.setVisibility(View.GONE);
                    themesButton.setVisibility(View.GONE);
                } else {
                    // This choice for themes replaces the one onCreateView made from the
                    // 'appTheme' entries, on whichever branch runs.
                    achievementButton.setVisibility(View.VISIBLE);
                    themesButton.setVisibility(View.VISIBLE);

                    coinBalance = AlertHelper.getCoinAmount(getActivity());

                    // When login is needed, the count is still shown to upgrade users if system
                    // info filters them; everyone else gets the ask-login text. For example,
                    // getFilterUpgradeUser true with 'isupgradeuser' true shows the count, and
                    // either one false shows the prompt.
                    if (MixerBoxUtils.needsLogin(getActivity())) {
                        if (SysInfoManager.loadSysInfo().getFilterUpgradeUser() && PreferenceCache.getBoolean(getActivity(), "isupgradeuser", false)) {
                            coinText.setText(String.format(getActivity().getResources().getString(R.string.you_have), coinBalance));
                        } else {
                            coinText.setText(getActivity().getResources().getString(R.string.coin_ask_login));
                        }
                    } else {
                        coinText.setText(String.format(getActivity().getResources().getString(R.string.you_have), coinBalance));
                    }

                    try {
                        // A missing 'promotion' preference reads as "{}". That object has no
                        // 'giftFreeCoins' and no 'redeemBtn', so promote is hidden and redeem is
                        // shown.
                        JSONObject promotionJson = new JSONObject(DictionaryLoader.getPreferences(getActivity()).getString("promotion", "{}"));
                        if (!promotionJson.isNull("giftFreeCoins")) {
                            giftFreeCoinsJson = promotionJson.getJSONObject("giftFreeCoins");

                            // A missing or null 'active' hides the row, the same as false. Only a
                            // present true shows it, and then text.title must exist or the catch
                            // below hides promote.
                            if (!giftFreeCoinsJson.isNull("active") && giftFreeCoinsJson.getBoolean("active")) {
                                promoteButton.setVisibility(View.VISIBLE);
                                String title = giftFreeCoinsJson.getJSONObject("text").getString("title");
                                promoteText.setText(title);
                            } else {
                                promoteButton.setVisibility(View.GONE);
                            }
                        } else {
                            promoteButton.setVisibility(View.GONE);
                        }

                        // Redeem is hidden only when 'redeemBtn.active' is present and explicitly
                        // false. For example, {"redeemBtn":{}} and an absent 'redeemBtn' both show
                        // it, while {"redeemBtn":{"active":false}} hides it.
                        if (!promotionJson.isNull("redeemBtn") &&
                                !promotionJson.getJSONObject("redeemBtn").isNull("active") &&
                                !promotionJson.getJSONObject("redeemBtn").getBoolean("active")) {
                            redeemButton.setVisibility(View.GONE);
                        } else {
                            redeemButton.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        promoteButton.setVisibility(View.GONE);
                    }

                    // With system info's banner ad switched off, the remove-ads row is hidden and
                    // neither the stored offer nor the purchase record is read.
                    if (!SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd()) {
                        removeAdsButton.setVisibility(View.GONE);
                    } else {
                        removeAdsButton.setVisibility(View.VISIBLE);

                        try {
                            JSONObject expenditure = new JSONObject(DictionaryLoader.getPreferences(getActivity()).getString("expenditure", "{}"));
                            boolean init = false;

                            // Only the first key the iterator returns under 'removeBannerAd' is
                            // used. If there are several keys, the iteration order decides which
                            // offer is shown.
                            if (!expenditure.isNull("removeBannerAd")) {
                                Iterator<String> keys = expenditure.getJSONObject("removeBannerAd").keys();
                                if (keys.hasNext()) {
                                    removeAdsUserKey = keys.next();
                                    removeAdsJson = expenditure.getJSONObject("removeBannerAd").getJSONObject(removeAdsUserKey);

                                    // The row is enabled again here, which undoes the disabling
                                    // that updateRemoveAdsBanner applies.
                                    removeAdsButton.setEnabled(true);
                                    removeAdsTitleText.setText(getActivity().getResources().getString(R.string.remove_ads_title));
                                    removeAdsTitleText.setTextColor(ThemeManager.getAccentColor(getActivity()));
                                    removeAdsSubtitleText.setVisibility(View.VISIBLE);

                                    String removeAdsCostString = String.format(getResources().getString(R.string.cost_n_coins), removeAdsJson.getString("cost"));
                                    MixerBoxUtils.setSpacedUpperText(removeAdsCostText, removeAdsCostString, 0.4f);
                                    init = true;
                                }
                            }
                            // With no 'removeBannerAd' or an empty one, and also on any failure,
                            // the method falls back to updateRemoveAdsBanner. That shows a
                            // purchased expiry if one is recorded.
                            if (!init) updateRemoveAdsBanner();
                        } catch (Exception e) {
                            updateRemoveAdsBanner();
                        }
                    }

                    if (AlertHelper.showVcWarning) {
                        vcWarningText.setVisibility(View.VISIBLE);
                    } else {
                        vcWarningText.setVisibility(View.GONE);
                    }

                    // Called after the texts are set, so the labels above show the count read
                    // before this call.
                    AlertHelper.refreshCoins(getActivity());
                }
            }
        }

        // Runs whenever the fragment is added, whichever branch ran above, and even when
        // getActivity is null.
        adsLayout.setVisibility(View.GONE);

        // There is no else branch, so a false result never shows adsContainer again.
        final boolean removedAllAds = AlertHelper.isAdRemoved(getActivity());
        if (removedAllAds) {
            adsContainer.setVisibility(View.GONE);
        }

        if (SysInfoManager.loadSysInfo().getShouldShowFiveStarButton()) {
            fiveStarsButton.setVisibility(View.VISIBLE);
        } else {
            fiveStarsButton.setVisibility(View.GONE);
        }

        updateRecognitionVisibility();
    }

    /**
     * The host cast comes before the null check on the button, so the activity must be MainPage
     * even when the view is absent. A null field returns, a detached fragment hides the row, and
     * otherwise system info's music-recognition flag decides.
     */
    public final void updateRecognitionVisibility() {
        final MainPage activity = (MainPage) getActivity();
        if (recognitionButton == null) return;

        if (activity == null) {
            recognitionButton.setVisibility(View.GONE);
            return;
        }
        if (SysInfoManager.loadSysInfo().getEnableMusicRecognition()) {
            recognitionButton.setVisibility(View.VISIBLE);
        } else {
            recognitionButton.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the purchase record from AlertHelper. Under 'removeBannerAd', the first key's
     * 'expireTimestamp' is treated as seconds and turned into milliseconds for Date. Any failure
     * is only logged, and the row keeps its previous state.
     */
    public final void updateRemoveAdsBanner() {
        try {
            JSONObject ads = new JSONObject(AlertHelper.getPurchasedJson(getActivity()));

            if (!ads.isNull("removeBannerAd")) {
                // The cost text is cleared as soon as 'removeBannerAd' exists, even when it holds
                // no keys and the title is left unchanged.
                removeAdsCostText.setText("");

                Iterator<String> keys = ads.getJSONObject("removeBannerAd").keys();
                if (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject removeAdsJson = ads.getJSONObject("removeBannerAd").getJSONObject(key);
                    // The value is multiplied as a long, so large values cannot overflow int. For
                    // example, 1,000,000,000 seconds becomes 1,000,000,000,000 ms.
                    long expireTimestamp = removeAdsJson.getLong("expireTimestamp") * 1000L;

                    // Uses the device's locale date format, so the same timestamp prints
                    // differently across locales.
                    java.text.DateFormat dateFormat = DateFormat.getDateFormat(getActivity());
                    String expiredDateString = dateFormat.format(new Date(expireTimestamp));

                    String removeAdsTimestampString = String.format(getResources().getString(R.string.banner_ad_remove_until), expiredDateString);

                    removeAdsTitleText.setText(removeAdsTimestampString);
                    removeAdsSubtitleText.setVisibility(View.GONE);
                    removeAdsTitleText.setTextColor(ThemeManager.getTextColor(getActivity()));
                    // The title turns to the theme text color and the row is disabled.
                    // updateCoinSection enables it again only when it finds an offer.
                    removeAdsButton.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The steps run in a fixed order: inflate, bind, look up views, wire listeners, set the
     * initial state. applyTheme and the updaters read fields assigned earlier in this method, so
     * the lookups must stay ahead of those calls.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // The binding returned by DataBindingUtil is cast to SettingsFragmentBinding, so
        // R.layout.fragment_more must produce that binding class.
        ViewDataBinding binding = (SettingsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);

        SettingsFragmentBinding bindingImpl = (SettingsFragmentBinding) binding;
        // bigTabBar is set to false, and dirty bit 1 is or-ed in while holding the binding's
        // monitor. notifyChange and requestRebind then schedule a rebind that picks up the new
        // value.
        bindingImpl.bigTabBar = false;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();

        View view = binding.getRoot();

        // The layout root must be an ObservableScrollView, otherwise this cast throws.
        scrollView = (ObservableScrollView) view;
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Attaches a listener that onEvent2 stored before the view existed.
        if (scrollListener != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }

        clickListener = new ClickAdapter(this);

        fiveStarsButton = view.findViewById(R.id.btn_settings_five_stars);
        voteFeaturesButton = view.findViewById(R.id.btn_settings_vote_features);

        loginImage = view.findViewById(R.id.ic_settings_login_imgv);
        loginText = view.findViewById(R.id.btn_settings_login_tv);
        sleepTimerText = view.findViewById(R.id.btn_settings_sleeptimer_tv);
        musicAlarmText = view.findViewById(R.id.btn_settings_music_alarm_tv);
        earnCoinsContainer = view.findViewById(R.id.container_settings_earn_coins);

        vcWarningText = view.findViewById(R.id.text_settings_vc_warning);

        removeAdsButton = view.findViewById(R.id.btn_settings_removeads);
        removeAdsTitleText = view.findViewById(R.id.btn_settings_removeads_title_tv);
        removeAdsSubtitleText = view.findViewById(R.id.btn_settings_removeads_subtitle_tv);
        removeAdsCostText = view.findViewById(R.id.btn_settings_removeads_cost_tv);
        achievementButton = view.findViewById(R.id.btn_settings_achievement);
        promoteButton = view.findViewById(R.id.btn_settings_promote);
        redeemButton = view.findViewById(R.id.btn_settings_redeem);
        promoteText = view.findViewById(R.id.btn_settings_promote_tv);
        themesButton = view.findViewById(R.id.btn_settings_themes);
        personalizedButton = view.findViewById(R.id.btn_settings_personalized);
        coinText = view.findViewById(R.id.text_settings_coin);
        adsContainer = view.findViewById(R.id.container_settings_ads);

        backupContainer = view.findViewById(R.id.container_backup_restore);
        dataTransferButton = view.findViewById(R.id.btn_settings_data_transfer);

        versionText = view.findViewById(R.id.btn_settings_version_tv);
        loginTypeText = view.findViewById(R.id.btn_settings_login_type_tv);
        // The version label carries a Boolean.FALSE tag from the start, so code that reads its tag
        // never finds null.
        versionText.setTag(Boolean.FALSE);

        recognitionButton = view.findViewById(R.id.btn_recognition);

        fiveStarsText = view.findViewById(R.id.btn_settings_five_stars_tv);
        reportText = view.findViewById(R.id.btn_settings_report_tv);
        redeemText = view.findViewById(R.id.btn_settings_redeem_tv);
        themesText = view.findViewById(R.id.btn_settings_themes_tv);
        personalizedText = view.findViewById(R.id.btn_settings_personalized_tv);
        youtubeText = view.findViewById(R.id.btn_settings_youtube_tv);
        copyrightText = view.findViewById(R.id.btn_settings_copyright_tv);
        privacyText = view.findViewById(R.id.btn_settings_privacy_tv);
        achievementText = view.findViewById(R.id.btn_settings_achievement_tv);
        likeText = view.findViewById(R.id.btn_settings_like_tv);
        loginDividerText = view.findViewById(R.id.btn_settings_login_divider_tv);
        recoverDividerText = view.findViewById(R.id.btn_settings_recover_divider_tv);
        personalizedDividerText = view.findViewById(R.id.btn_settings_personalized_divider_tv);
        sleepTimerDividerText = view.findViewById(R.id.setting_sleeptimer_divider_tv);
        earnCoinsText = view.findViewById(R.id.container_settings_earn_coins_tv);
        helpDividerText = view.findViewById(R.id.help_and_more_divider_tv);
        overlaySettingsButton = view.findViewById(R.id.btn_overlay_settings);
        overlaySettingsText = view.findViewById(R.id.btn_overlay_settings_tv);
        championText = view.findViewById(R.id.btn_settings_mixerbox_champion_tv);
        missingSongsText = view.findViewById(R.id.btn_settings_missing_songs_tv);
        importText = view.findViewById(R.id.btn_settings_import_tv);
        exportText = view.findViewById(R.id.btn_settings_export_tv);
        recognitionText = view.findViewById(R.id.btn_recognition_tv);
        cannotLoginText = view.findViewById(R.id.btn_settings_cannot_login_tv);
        termsOfUseText = view.findViewById(R.id.btn_settings_termsofuse_tv);
        dataTransferText = view.findViewById(R.id.btn_settings_data_transfer_tv);
        backupText = view.findViewById(R.id.tv_backup);
        notificationButton = view.findViewById(R.id.btn_notification);
        notificationText = view.findViewById(R.id.btn_notification_tv);
        youtubeRevokeButton = view.findViewById(R.id.btn_youtube_revoke);
        youtubeRevokeText = view.findViewById(R.id.btn_youtube_revoke_tv);
        referralCodeButton = view.findViewById(R.id.btn_settings_referral_code);
        referralCodeText = view.findViewById(R.id.btn_settings_referral_code_tv);
        switchLayoutText = view.findViewById(R.id.btn_settings_switch_layout_tv);
        subscribeEmailText = view.findViewById(R.id.btn_settings_subscribe_email_tv);
        creatorWebsiteText = view.findViewById(R.id.btn_settings_creator_website_tv);
        announceText = view.findViewById(R.id.btn_announce_tv);

        reportButton = view.findViewById(R.id.btn_settings_report);
        youtubeButton = view.findViewById(R.id.btn_settings_youtube);
        loginButton = view.findViewById(R.id.btn_settings_login);
        sleepTimerButton = view.findViewById(R.id.btn_settings_sleeptimer);
        musicAlarmButton = view.findViewById(R.id.btn_settings_music_alarm);
        coinButton = view.findViewById(R.id.btn_settings_coin);
        championButton = view.findViewById(R.id.btn_settings_mixerbox_champion);
        likeButton = view.findViewById(R.id.btn_settings_like);
        termsOfUseButton = view.findViewById(R.id.btn_settings_termsofuse);
        copyrightButton = view.findViewById(R.id.btn_settings_copyright);
        privacyButton = view.findViewById(R.id.btn_settings_privacy);
        switchLayoutButton = view.findViewById(R.id.btn_settings_switch_layout);
        subscribeEmailButton = view.findViewById(R.id.btn_settings_subscribe_email);
        announceButton = view.findViewById(R.id.btn_announce);

        // Hidden here even though it also gets the shared click listener below.
        notificationButton.setVisibility(View.GONE);

        findPlaylistTitle = view.findViewById(R.id.tv_settings_find_playlist_title);
        findPlaylistButton = view.findViewById(R.id.btn_settings_find_playlist);
        findPlaylistText = view.findViewById(R.id.btn_settings_find_playlist_tv);

        // The find-playlist row and its label text come from system info's find-playlist entry.
        // When disabled, the row is hidden but its title stays visible unless onViewCreated hides
        // it.
        if (SysInfoManager.loadSysInfo().getFindPlaylistBtn().getEnable()) {
            findPlaylistButton.setVisibility(View.VISIBLE);
            findPlaylistText.setText(SysInfoManager.loadSysInfo().getFindPlaylistBtn().getText());
        } else {
            findPlaylistButton.setVisibility(View.GONE);
        }

        creatorWebsiteButton = view.findViewById(R.id.btn_settings_creator_website);
        exportButton = view.findViewById(R.id.btn_settings_export);
        importButton = view.findViewById(R.id.btn_settings_import);

        promotionLayout = view.findViewById(R.id.ll_promotion);
        promotionHeaderText = view.findViewById(R.id.tv_header_promotion);
        promotionRecycler = view.findViewById(R.id.rv_promotion);

        eventsLayout = view.findViewById(R.id.ll_event);

        adsLayout = view.findViewById(R.id.ll_ads);

        fiveStarsButton.setOnClickListener(clickListener);
        voteFeaturesButton.setOnClickListener(clickListener);
        removeAdsButton.setOnClickListener(clickListener);
        achievementButton.setOnClickListener(clickListener);
        promoteButton.setOnClickListener(clickListener);
        redeemButton.setOnClickListener(clickListener);
        themesButton.setOnClickListener(clickListener);
        personalizedButton.setOnClickListener(clickListener);
        dataTransferButton.setOnClickListener(clickListener);
        recognitionButton.setOnClickListener(clickListener);
        overlaySettingsButton.setOnClickListener(clickListener);
        exportButton.setOnClickListener(clickListener);
        importButton.setOnClickListener(clickListener);
        notificationButton.setOnClickListener(clickListener);
        youtubeRevokeButton.setOnClickListener(clickListener);
        referralCodeButton.setOnClickListener(clickListener);
        findPlaylistButton.setOnClickListener(clickListener);

        // Called here because youtubeRevokeButton has just been assigned; before this the updater
        // would return on the null field.
        updateYoutubeRevokeVisibility();

        youtubeButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
        sleepTimerButton.setOnClickListener(clickListener);
        musicAlarmButton.setOnClickListener(clickListener);
        likeButton.setOnClickListener(clickListener);
        reportButton.setOnClickListener(clickListener);
        copyrightButton.setOnClickListener(clickListener);
        privacyButton.setOnClickListener(clickListener);
        termsOfUseButton.setOnClickListener(clickListener);
        versionText.setOnClickListener(clickListener);
        coinButton.setOnClickListener(clickListener);
        championButton.setOnClickListener(clickListener);
        subscribeEmailButton.setOnClickListener(clickListener);
        creatorWebsiteButton.setOnClickListener(clickListener);
        announceButton.setOnClickListener(clickListener);

        // A long press on the version label goes to a LongClickDispatcher built with this
        // fragment, separately from its plain click on the shared listener.
        versionText.setOnLongClickListener(new LongClickDispatcher(this, 2));

        missingSongsLayout = view.findViewById(R.id.btn_settings_missing_songs);
        // More than one search result shows the missing-songs row with a click listener. With zero
        // or one result the row is hidden, and the MainPage host is asked to load items with a
        // MultiCallback bound to this fragment.
        if (userViewModel.searchResults.size() > 1) {
            missingSongsLayout.setVisibility(View.VISIBLE);
            missingSongsLayout.setOnClickListener(clickListener);
        } else {
            missingSongsLayout.setVisibility(View.GONE);

            ((MainPage) getActivity()).loadItemsFromRequest(new MultiCallback(this, 7));
        }

        cannotLoginLayout = view.findViewById(R.id.btn_settings_cannot_login);
        // Shown, with its listener, only when neither the Facebook check nor Navigator2 reports a
        // session. The logged-in state is read once here, not on resume.
        if (!MixerBoxUtils.isFacebookLoggedIn(getActivity()) && !Navigator2.hasLoginSession(getActivity())) {
            cannotLoginLayout.setVisibility(View.VISIBLE);
            cannotLoginLayout.setOnClickListener(clickListener);
        } else {
            cannotLoginLayout.setVisibility(View.GONE);
        }

        // applyTheme sets backgrounds on missingSongsLayout and cannotLoginLayout, so it must come
        // after both lookups above.
        applyTheme();

        updateRecognitionVisibility();
        updateBackupVisibility();
        updateLoginButton();
        // Returns at once and updates the label later on the UI thread.
        updateSleepTimerText();

        // The themes row is shown when either the stored 'expenditure' JSON or the purchase record
        // has a non-null 'appTheme'. A parse failure in either hides it.
        String expenditureString = DictionaryLoader.getPreferences(getActivity()).getString("expenditure", "{}");
        String giftString = AlertHelper.getPurchasedJson(getActivity());

        try {
            JSONObject expenditure = new JSONObject(expenditureString);
            JSONObject gift = new JSONObject(giftString);

            if (!expenditure.isNull("appTheme") || !gift.isNull("appTheme")) {
                themesButton.setVisibility(View.VISIBLE);
            } else {
                themesButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            themesButton.setVisibility(View.GONE);
        }

        personalizedButton.setVisibility(View.VISIBLE); // 一律顯示

        // When the view model is loaded, the label shows an account hint for the stored
        // 'loginType'. For example, "email" formats email_account_hint with 'useremail', and
        // "facebook" uses 'username'. Any other type leaves the text empty but still makes the
        // label visible.
        if (userViewModel.loaded) {
            String loginTypeDescription = "";

            final FragmentActivity activity = getActivity();
            String loginType = PreferenceCache.getStringOrDefault(activity, "loginType", "");
            switch (loginType) {
                case "email":
                    loginTypeDescription = getString(R.string.email_account_hint,
                            PreferenceCache.getStringOrDefault(getActivity(), "useremail", ""));
                    break;
                case "facebook":
                    loginTypeDescription = getString(R.string.fb_account_hint,
                            PreferenceCache.getStringOrDefault(getActivity(), "username", ""));
                    break;
                case "mb_id":
                    loginTypeDescription = getString(R.string.mbid_account_hint,
                            PreferenceCache.getStringOrDefault(getActivity(), "useremail", ""));
                    break;
            }

            loginTypeText.setVisibility(View.VISIBLE);
            loginTypeText.setText(loginTypeDescription);
        } else {
            loginTypeText.setVisibility(View.GONE);
        }

        versionText.setText("VERSION 2003");

        // The self-promotion config comes as text from system info's interstitial settings. Text
        // that fails to parse becomes an empty object, which has no 'apps' and so hides the whole
        // section.
        final String tmp = SysInfoManager.loadSysInfo().getAd().getInterstitial().getSettingPageSelfPromotion();
        JSONObject selfPromotion;
        try {
            selfPromotion = new JSONObject(tmp);
        } catch (Exception e) {
            selfPromotion = new JSONObject();
        }

        try {
            // Without 'apps', the promotion layout is hidden, and the events are not read at all.
            if (selfPromotion.isNull("apps")) {
                promotionLayout.setVisibility(View.GONE);
            } else {
                // The title is optional. Without it, the header keeps the text from the layout.
                if (!selfPromotion.isNull("title")) {
                    String title = selfPromotion.getString("title");
                    promotionHeaderText.setText(title);
                }

                promotionLayout.setVisibility(View.VISIBLE);

                JSONArray promotionApps = selfPromotion.getJSONArray("apps");

                // The apps array goes straight to PromoListAdapter, laid out as a horizontal list.
                PromoListAdapter promoListAdapter = new PromoListAdapter(this.getActivity(), promotionApps);
                promotionRecycler.setAdapter(promoListAdapter);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
                promotionRecycler.setLayoutManager(linearLayoutManager);

                if (!selfPromotion.isNull("events")) {
                    eventsLayout.setVisibility(View.VISIBLE);

                    JSONArray events = selfPromotion.getJSONArray("events");
                    // Each event row is inflated with eventsLayout as parent only for layout
                    // parameters (attach false), then added explicitly once it is filled.
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject event = events.getJSONObject(i);
                        try {
                            View view2 = getActivity().getLayoutInflater().inflate(R.layout.listitem_app_event, eventsLayout, false);

                            TextView titleText = view2.findViewById(R.id.tv_title);
                            TextView desText = view2.findViewById(R.id.tv_des);

                            ImageView eventImageView = view2.findViewById(R.id.app_event_iv);

                            RelativeLayout rootLayout = view2.findViewById(R.id.rl_root);

                            // The thumbnail load starts before the other fields are read. An event
                            // missing any of the five strings is logged and skipped, and the
                            // remaining events are still added.
                            String thumb = event.getString("thumbnail");

                            ImageLoader2.loadImage(getActivity(), thumb, eventImageView, ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);

                            String title = event.getString("title");
                            String des = event.getString("description");
                            String appId = event.getString("appId");
                            String storeUrl = event.getString("storeUrl");

                            titleText.setText(title);
                            desText.setText(des);

                            // Only the event at index 0 keeps its divider. For example, with three
                            // events, row 0 shows it and rows 1 and 2 hide theirs; if event 0
                            // fails, no row shows a divider.
                            if (i != 0) {
                                View divider = view2.findViewById(R.id.divider);
                                divider.setVisibility(View.GONE);
                            }

                            // The click handler gets this event's store URL and app id.
                            rootLayout.setOnClickListener(new ClickHandler2(9, this, storeUrl, appId));

                            eventsLayout.addView(view2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    eventsLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adsContainer.setVisibility(View.GONE);

        // The switch-layout row is shown only when the 'canshowswitchlayouthint' preference is
        // true. Its switch starts from the stored tab-layout preference, and changes go to a
        // SwitchLayoutListener bound to this fragment.
        if (switchLayoutButton != null) {
            if (PreferenceCache.getBoolean(getActivity(), "canshowswitchlayouthint", false)) {
                switchLayoutButton.setVisibility(View.VISIBLE);

                Switch sw = switchLayoutButton.findViewById(R.id.sw_switch_layout);
                sw.setChecked(PreferenceCache.getBoolean(getActivity(), "newtabexp20210528", false));
                sw.setHighlightColor(getActivity().getResources().getColor(R.color.blue));
                sw.setOnCheckedChangeListener(new SwitchLayoutListener(this, 0));
            } else {
                switchLayoutButton.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Colors are fetched from ThemeManager on each call. Row labels take the subtitle color,
     * section dividers and the remove-ads cost and subtitle take the text color, and the
     * find-playlist label takes the accent color. Every view it touches must already be assigned,
     * or it throws.
     */
    public final void applyTheme() {
        scrollView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        this.promoteText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        this.sleepTimerText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        this.musicAlarmText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        this.coinText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        this.versionText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        this.loginText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        loginTypeText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        removeAdsCostText.setTextColor(ThemeManager.getTextColor(getActivity()));

        removeAdsSubtitleText.setTextColor(ThemeManager.getTextColor(getActivity()));

        // Only a starting color. updateCoinSection later switches this title to the accent color,
        // and updateRemoveAdsBanner switches it to the text color.
        this.removeAdsTitleText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        fiveStarsText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        reportText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        themesText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        personalizedText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        youtubeText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        redeemText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        copyrightText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        privacyText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        achievementText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        likeText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        loginDividerText.setTextColor(ThemeManager.getTextColor(getActivity()));
        recoverDividerText.setTextColor(ThemeManager.getTextColor(getActivity()));
        personalizedDividerText.setTextColor(ThemeManager.getTextColor(getActivity()));
        sleepTimerDividerText.setTextColor(ThemeManager.getTextColor(getActivity()));
        earnCoinsText.setTextColor(ThemeManager.getTextColor(getActivity()));
        helpDividerText.setTextColor(ThemeManager.getTextColor(getActivity()));

        overlaySettingsText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        championText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        missingSongsText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        importText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        exportText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        recognitionText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        cannotLoginText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        termsOfUseText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        dataTransferText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        backupText.setTextColor(ThemeManager.getTextColor(getActivity()));
        notificationText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        youtubeRevokeText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        referralCodeText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        switchLayoutText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        subscribeEmailText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        creatorWebsiteText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));
        announceText.setTextColor(ThemeManager.getSubtitleColor(getActivity()));

        findPlaylistText.setTextColor(ThemeManager.getAccentColor(getActivity()));

        final Context context = getContext();
        // Dark mode gives every row the black selector background; otherwise every row gets the
        // plain selector. Both branches list the same rows, so a new row has to be added to both.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            fiveStarsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            recognitionButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            overlaySettingsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            reportButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            missingSongsLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            cannotLoginLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            voteFeaturesButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            youtubeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            youtubeRevokeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            loginButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            personalizedButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            themesButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            exportButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            importButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            sleepTimerButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            musicAlarmButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            coinButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            removeAdsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            referralCodeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            promoteButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            redeemButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            championButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            achievementButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            likeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            termsOfUseButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            copyrightButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            privacyButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
            dataTransferButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

            findPlaylistButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));
        } else {
            fiveStarsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            recognitionButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            overlaySettingsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            reportButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            missingSongsLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            cannotLoginLayout.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            voteFeaturesButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            youtubeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            youtubeRevokeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            loginButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            personalizedButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            themesButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            exportButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            importButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            sleepTimerButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            musicAlarmButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            coinButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            removeAdsButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            referralCodeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            promoteButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            redeemButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            championButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            achievementButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            likeButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            termsOfUseButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            copyrightButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            privacyButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
            dataTransferButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));

            findPlaylistButton.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
        }

        // The icons are looked up by id from the scroll view each time. Every id must exist in the
        // layout, or setColorFilter below throws.
        ImageView b1 = scrollView.findViewById(R.id.btn_recognition_iv);
        ImageView b2 = scrollView.findViewById(R.id.btn_settings_five_stars_iv);
        ImageView b3 = scrollView.findViewById(R.id.btn_overlay_settings_iv);
        ImageView b4 = scrollView.findViewById(R.id.btn_settings_report_iv);
        ImageView b5 = scrollView.findViewById(R.id.btn_settings_youtube_iv);
        ImageView b6 = scrollView.findViewById(R.id.btn_settings_personalized_iv);
        ImageView b7 = scrollView.findViewById(R.id.btn_settings_themes_iv);
        ImageView b8 = scrollView.findViewById(R.id.btn_settings_export_iv);
        ImageView b9 = scrollView.findViewById(R.id.btn_settings_import_iv);
        ImageView b10 = scrollView.findViewById(R.id.btn_settings_sleeptimer_iv);
        ImageView b11 = scrollView.findViewById(R.id.btn_settings_mixerbox_champion_iv);
        ImageView b12 = scrollView.findViewById(R.id.btn_settings_achievement_iv);
        ImageView b13 = scrollView.findViewById(R.id.btn_settings_like_iv);
        ImageView b14 = scrollView.findViewById(R.id.btn_settings_copyright_iv);
        ImageView b15 = scrollView.findViewById(R.id.btn_settings_privacy_iv);
        ImageView b16 = scrollView.findViewById(R.id.btn_settings_data_transfer_iv);
        ImageView b17 = scrollView.findViewById(R.id.btn_settings_removeads_description_iv);
        ImageView b18 = scrollView.findViewById(R.id.btn_settings_cannot_login_iv);
        ImageView b19 = scrollView.findViewById(R.id.btn_notification_iv);
        ImageView b20 = scrollView.findViewById(R.id.btn_youtube_revoke_iv);
        ImageView b21 = scrollView.findViewById(R.id.btn_settings_referral_code_iv);
        ImageView b22 = scrollView.findViewById(R.id.btn_settings_switch_layout_iv);
        ImageView b23 = scrollView.findViewById(R.id.btn_settings_music_alarm_iv);
        ImageView b24 = scrollView.findViewById(R.id.btn_settings_subscribe_email_iv);
        ImageView b25 = scrollView.findViewById(R.id.btn_settings_creator_website_iv);
        ImageView b26 = scrollView.findViewById(R.id.btn_settings_termsofuse_iv);
        ImageView b27 = scrollView.findViewById(R.id.btn_announce_iv);
        ImageView b28 = scrollView.findViewById(R.id.btn_settings_find_playlist_iv);

        // color filter
        int color;
        // Dark mode tints the icons rgb(236, 236, 236); the other modes use the darker rgb(166,
        // 166, 166).
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            color = Color.rgb(236, 236, 236);
        } else {
            color = Color.rgb(166, 166, 166);
        }

        b1.setColorFilter(color);
        b2.setColorFilter(color);
        b3.setColorFilter(color);
        b4.setColorFilter(color);
        b5.setColorFilter(color);
        b6.setColorFilter(color);
        b7.setColorFilter(color);
        b8.setColorFilter(color);
        b9.setColorFilter(color);
        b10.setColorFilter(color);
        b11.setColorFilter(color);
        b12.setColorFilter(color);
        b13.setColorFilter(color);
        b14.setColorFilter(color);
        b15.setColorFilter(color);
        b16.setColorFilter(color);
        b17.setColorFilter(color);
        b18.setColorFilter(color);
        b19.setColorFilter(color);
        b20.setColorFilter(color);
        b21.setColorFilter(color);
        b22.setColorFilter(color);
        b23.setColorFilter(color);
        b24.setColorFilter(color);
        b25.setColorFilter(color);
        b26.setColorFilter(color);
        b27.setColorFilter(color);
        b28.setColorFilter(color);
    }

    /**
     * Scrolls by the negative of last pixels. For example, last = 120 calls scrollBy(0, -120) and
     * moves the content 120 px toward the top, while a negative value scrolls down. Returns before
     * the view exists.
     */
    @Override
    public final void onPosition(int last) {
        if (scrollView == null) return;

        scrollView.scrollBy(0, -last);
    }

    /**
     * Static, so it needs only a context and works without this fragment. The OK action wraps onOk
     * in an ActivityRunnable. The cancel action gets onOk and showCoinReward through CancelAction.
     * The dialog comes from DialogUtils.buildAlertDialog with the back_up_data_to_fb message.
     */
    public static AlertDialog buildBackupDialog(Context context, Runnable onOk, boolean showCoinReward) {
        String title = "";
        String message = context.getResources().getString(R.string.back_up_data_to_fb);
        String ok = context.getResources().getString(R.string.dialog_ok);
        String cancel = context.getResources().getString(R.string.dialog_cancel);
        ActivityRunnable okAction = new ActivityRunnable(context, onOk, 3);
        CancelAction cancelAction = new CancelAction(context, onOk, showCoinReward, 1);

        AlertDialog dlg = DialogUtils.buildAlertDialog(context, title, message, ok, cancel, okAction, cancelAction);
        return dlg;
    }
}
