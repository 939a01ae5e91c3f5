/*
 * Routes many listener interfaces to one object, and each callback casts the wrapped target to the
 * one type it needs. A MultiCallback therefore has to be registered only where its target matches
 * the callback that will fire; a mismatch fails with ClassCastException at call time, not at
 * construction. onActionSelected, onRefresh and onGetConfig branch on kind to choose the target
 * type, while onResult, accept, onItemsReady, onChanged, onBackPressed and onActivityResult act
 * the same for any kind. Every activity launch goes through the static start helper at the end,
 * which drops null intents.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.onboarding.OnboardingPage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.safedk.android.utils.Logger;


import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;


import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiCallback
        implements BooleanChangeListener,
        SwipeRefreshLayout.OnRefreshListener, ItemsCallback, PageItemsCallback,
        BackButtonListener,
        DraritraSDK.ClientConfigCallback, ActivityResultCallback {
    /**
     * Picks the branch in onActionSelected (1, 2, else), onRefresh (6, 8, 9, 10, 12, 13, 14, else)
     * and onGetConfig (0, else); any value not listed in a switch falls to that switch's default
     * branch, so an unexpected kind still runs code and casts target.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match whatever the invoked callback
     * casts it to, and it is never replaced after construction.
     */
    public final Object target;

    /**
     * Stores both values unchecked, so a null or wrongly typed target only fails later, when a
     * callback uses it.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ArrayList list) {
        // Adds the delivered playlists to the fragment's selection and redraws the favorites list
        // when an adapter exists; a null list changes neither the selection nor the adapter.
        PlaylistSortFragment fragment = (PlaylistSortFragment) target;
        if (list != null) {
            fragment.selectedPlaylists.addAll(list);
            BaseAdapter adapter = fragment.favoritesAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // When list is null this is the only use of fragment, so a null target still throws
        // NullPointerException here instead of passing silently.
        fragment.getClass();
    }

    /**
     * Casts value to Boolean, so a value of any other type throws ClassCastException before the
     * episode is touched.
     */
    public void accept(Object value) {
        ((EpisodeItem2) target).isLiked = (Boolean) value;
    }

    @Override
    public void onItemsReady(ArrayList list) {
        SettingsFragment fragment = (SettingsFragment) target;
        PlaylistViewModel viewModel = fragment.userViewModel;
        // Throws NullPointerException when the fragment has no userViewModel, before any list
        // handling takes place.
        viewModel.getClass();
        if (list != null) {
            // Copies the list, so later changes to the caller's list don't reach searchResults; a
            // null list keeps the previous results.
            viewModel.searchResults = new ArrayList<>(list);
        }
        // The missing-songs row is shown only for two or more items; with zero or one it keeps
        // whatever visibility it had, since nothing here hides it.
        if (list != null && list.size() > 1) {
            fragment.missingSongsLayout.setVisibility(View.VISIBLE);
            fragment.missingSongsLayout.setOnClickListener(fragment.clickListener);
        }
    }

    /**
     * Handles a menu action chosen by index; kind decides which target type reads the index and
     * what each index means.
     */
    public void onActionSelected(int actionIndex) {
        switch (kind) {
            case 1: {
                FeedItemFactory itemFragment;
                SocialFeedItem feed = (SocialFeedItem) target;
                MainPage activity = feed.activity;
                // For kind 1, index 0 opens the post editor and 1 asks for confirmation before the
                // delete runnable runs; any other index does nothing.
                if (actionIndex != 0) {
                    if (actionIndex == 1) {
                        ReactionRunnable runnable = new ReactionRunnable(feed, 2);
                        DialogUtils.createConfirmDialog(activity, activity.getString(R.string.menu_delete), activity.getString(R.string.feed_post_confirm_delete), activity.getString(R.string.dialog_yes), activity.getString(R.string.dialog_no), runnable, null).show();
                    }
                } else {
                    int rootKey = FeedItemFactory.DEFAULT_MODE;
                    // Fills one content slot of newInstance from the feed subtype: a playlist or
                    // song that is null yields no editor and the method returns early, while an
                    // episode post always gets an editor even when its episode is null.
                    if (feed instanceof PlaylistFeedItem) {
                        PlaylistItem item = ((PlaylistFeedItem) feed).playlist;
                        if (item != null) {
                            itemFragment = FeedItemFactory.newInstance(null, item, null, null);
                        } else {
                            itemFragment = null;
                        }
                    } else if (feed instanceof FeedItemHolder) {
                        SongItem item = ((FeedItemHolder) feed).song;
                        if (item != null) {
                            itemFragment = FeedItemFactory.newInstance(item, null, null, null);
                        } else {
                            itemFragment = null;
                        }
                    } else if (feed instanceof EpisodeFeedItem) {
                        // The feed builds every plain post as an EpisodeFeedItem: one without an episode
                        // opens the editor on its text alone.
                        itemFragment = FeedItemFactory.newInstance(null, null, ((EpisodeFeedItem) feed).episode2, null);
                    } else {
                        itemFragment = null;
                    }
                    if (itemFragment != null) {
                        // Keeps any arguments newInstance already set and only adds isEditMode, so
                        // those values survive the setArguments call.
                        Bundle arguments = itemFragment.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putBoolean("isEditMode", true);
                        itemFragment.setArguments(arguments);
                        // Linking the original post lets the editor update that post in place.
                        itemFragment.feedItem = feed;
                    } else {
                        return;
                    }
                    JSONArray planKeys = feed.planKeys;
                    // A post with plan keys reopens locked: the first channel id, or null when
                    // there is none, is fixed, and each key is copied with optString; for example
                    // planKeys ["a","b"] adds two audience keys, "a" then "b".
                    if (planKeys != null && planKeys.length() > 0) {
                        ArrayList channelIds = feed.channelIds;
                        itemFragment.channelId = channelIds != null && !channelIds.isEmpty() ? (String) feed.channelIds.get(0) : null;
                        for (int index = 0; index < planKeys.length(); index++) {
                            itemFragment.audienceKeys.add(planKeys.optString(index));
                        }
                        itemFragment.channelEditable = false;
                        itemFragment.audienceRestricted = true;
                    }
                    activity.replaceFragment(itemFragment, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;
            }
            case 2: {
                // For kind 2, index 0 shares the profile, 1 creates a live room, 2 opens the info
                // editor; other indices do nothing.
                PointsClubProfileItem item = (PointsClubProfileItem) target;
                Preconditions2.checkParameterIsNotNull(item, "this$0");
                MainPage activity = item.getMainPage();
                if (actionIndex != 0) {
                    if (actionIndex != 1) {
                        if (actionIndex == 2) {
                            activity.openEditInfo();
                        }
                    } else {
                        // Any exception while building params or creating the room is swallowed,
                        // so if handleAction2 throws the trace event is not sent either.
                        try {
                            JSONObject params = new JSONObject();
                            params.put("from", "library");
                            params.put("endWhenLeave", true);
                            DraritraManager2.getInstance().handleAction2(activity, "create", params);
                            MixerBoxUtils.sendTraceEvent(activity, "ClickCreateLiveRoom", params);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    String userId = activity.userId;
                    Preconditions2.checkExpressionValueIsNotNull(userId, "myId");
                    // The share goes ahead only when both userId and userName are non-empty; with
                    // either empty the action ends with no feedback.
                    if ((userId.length() == 0 ? 1 : 0) == 0) {
                        String userName = activity.userName;
                        Preconditions2.checkExpressionValueIsNotNull(userName, "myName");
                        if ((userName.length() == 0 ? 1 : 0) == 0) {
                            String shareUrl = "https://www.player.example/user/" + activity.userId;
                            String shareFormat = activity.getResources().getString(R.string.share_profile_detail);
                            Preconditions2.checkExpressionValueIsNotNull(shareFormat, "getString(...)");
                            // The profile-detail resource is used as a format string whose single
                            // argument is the user name.
                            String shareSubject = String.format(shareFormat, activity.userName);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                            intent.putExtra("android.intent.extra.TEXT", shareUrl);
                            // From API 22 the chooser gets an IntentSender from a broadcast
                            // PendingIntent for ShareBroadcastReceiver; request code 0 with
                            // FLAG_UPDATE_CURRENT reuses one PendingIntent across shares. Older
                            // releases get a plain chooser with a null title.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(activity, 0, new Intent(activity, ShareBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender()));
                            } else {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, Intent.createChooser(intent, null));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Same three actions as kind 2, but for a ProfileListItem whose context must be a
                // MainPage; here userId and userName are tested with isEmpty directly, so a null
                // one throws NullPointerException.
                Context context = ((ProfileListItem) target).context;
                if (actionIndex == 0) {
                    MainPage page = (MainPage) context;
                    if (!page.userId.isEmpty() && !page.userName.isEmpty()) {
                        String shareUrl = "https://www.player.example/user/" + page.userId;
                        String shareSubject = String.format(page.getResources().getString(R.string.share_profile_detail), page.userName);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                        intent.putExtra("android.intent.extra.TEXT", shareUrl);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(page, 0, new Intent(page, ShareBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender()));
                        } else {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, Intent.createChooser(intent, null));
                        }
                    }
                } else if (actionIndex == 1) {
                    // Exceptions are swallowed as in kind 2, so a failing create also skips the
                    // trace event.
                    try {
                        JSONObject params = new JSONObject();
                        params.put("from", "library");
                        params.put("endWhenLeave", true);
                        DraritraManager2.getInstance().handleAction2((MainPage) context, "create", params);
                        MixerBoxUtils.sendTraceEvent((MainPage) context, "ClickCreateLiveRoom", params);
                    } catch (Exception e) {
                    }
                } else if (actionIndex == 2) {
                    ((MainPage) context).openEditInfo();
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(boolean changed) {
        Context context = (Context) target;
        // Only a true change writes the hint flag; false never clears it here, so once set the
        // flag stays true.
        if (changed) {
            PreferenceCache.putBoolean(context, "shouldshowplaytvhint", true);
        }
    }

    @Override
    public void onBackPressed() {
        ((WindowMusicService) target).handleBackPressed();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh dispatch: kind selects the fragment type, and any unlisted kind treats
        // target as an AbstractSocialWallFragment and reloads it.
        switch (kind) {
            case 6: {
                SearchFragment fragment = (SearchFragment) target;
                Preconditions2.checkParameterIsNotNull(fragment, "this$0");
                // A missing binding raises the uninitialized-property error before the spinner is
                // touched.
                DjContentBinding binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedProperty("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(true);
                // Looper.myLooper() is null on a thread without a looper, which checkNotNull
                // rejects, so this refresh must arrive on the UI thread or another looper thread.
                Looper looper = Looper.myLooper();
                Preconditions2.checkNotNull(looper);
                // The spinner is shown at once and the OverlayHideTask runs 1200 ms later on the
                // same looper.
                new Handler(looper).postDelayed(new OverlayHideTask(fragment, 17), 1200L);
                return;
            }
            case 8: {
                GenreFragment fragment = (GenreFragment) target;
                ScrollPagingListener genreState = fragment.scrollListener;
                // Paging is reset first so the reload starts again from page 0 instead of
                // continuing from the old position.
                if (genreState != null) {
                    genreState.currentPage = 0;
                    genreState.previousTotal = 0;
                    genreState.loading = false;
                }
                // Runs after the reset, so the refresh sees page 0, a zero previous total and
                // loading cleared.
                fragment.refreshIfAtTop();
                return;
            }
            case 9: {
                RadioFragment fragment = (RadioFragment) target;
                // Clears the loading flag and hides the empty view before reloading, so a stalled
                // earlier load can't block this one.
                fragment.isLoading = false;
                fragment.emptyContent.setVisibility(View.GONE);
                // With no pending data the tab is loaded from scratch; otherwise the Home tab
                // first swaps in fresh recommendations and any tab reloads its feed from the
                // pending data.
                if (fragment.pendingData == null) {
                    fragment.loadPageData(fragment.tabType);
                    return;
                }
                if (fragment.tabType.equals("Home")) {
                    fragment.pendingData = MixerBoxUtils.getRecommendationsJson(fragment.getActivity());
                }
                fragment.loadFeed(fragment.tabType, "pageFragmentRefreshPage", fragment.pendingData);
                return;
            }
            case 10: {
                IndicatorListFragment fragment = (IndicatorListFragment) target;
                ((SwipeRefreshLayout) fragment.binding.ninth).post(new TaskRunnable3(fragment, 21));
                return;
            }
            case 12: {
                ThemeListFragment fragment = (ThemeListFragment) target;
                // Posted on the root view, so the task runs after this callback returns.
                fragment.rootView.post(new OverlayHideTask(fragment, 25));
                return;
            }
            case 13: {
                VectorListFragment fragment = (VectorListFragment) target;
                fragment.reloadIfNeeded();
                return;
            }
            case 14: {
                WebPageFragment fragment = (WebPageFragment) target;
                Preconditions2.checkParameterIsNotNull(fragment, "this$0");
                // Reloads the page in place; a null webView raises the uninitialized-property
                // error under the name binding.
                WebView webView = fragment.webView;
                if (webView == null) {
                    Preconditions2.throwUninitializedProperty("binding");
                    throw null;
                }
                webView.reload();
                return;
            }
            default:
                ((AbstractSocialWallFragment) target).reload();
                return;
        }
    }

    /**
     * Expects an MbIdAccountPickerActivity target.
     */
    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            default:
                MbIdAccountPickerActivity activity = (MbIdAccountPickerActivity) target;
                // Casts value to ActivityResult, so this must be registered as the callback of a
                // launcher that delivers one.
                ActivityResult result = (ActivityResult) value;
                Preconditions2.checkParameterIsNotNull(activity, "this$0");
                // Processing continues only when the result code is RESULT_OK and the result
                // holds an intent; anything else is ignored.
                if (Activity.RESULT_OK != result.getResultCode()) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                // getIntExtra returns -1 when the extra is absent, so action -1 means no choice
                // was sent; both it and 1 (cancel) forward the stored intent to
                // OnBoardingActivity, 2 (continue) logs in, and any other value does nothing.
                int action = data.getIntExtra("keyExtraAction", -1);
                if (action == 1) {
                    activity.trackAction(NotificationAction.CANCEL.getActionStr());
                    Intent intent = activity.resultIntent;
                    if (intent == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    // The stored intent is retargeted and started in place, so any extras it
                    // already carries reach OnBoardingActivity.
                    intent.setClass(activity, OnBoardingActivity.class);
                    Intent intentToStart = activity.resultIntent;
                    if (intentToStart == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intentToStart);
                    return;
                }
                if (action == 2) {
                    activity.trackAction(NotificationAction.CONTINUE.getActionStr());
                    // Without account data the continue choice ends silently, after the CONTINUE
                    // action has already been tracked.
                    AccountUserData accountData = (AccountUserData) data.getParcelableExtra("keyExtraMBIDInfo");
                    if (accountData == null) {
                        return;
                    }
                    String email = accountData.getEmail();
                    // Login method 0 checks the email first. Method 1 logs in with the token when
                    // there is one not created by "lanmevia.mb32", and otherwise through MB ID.
                    // Method 2 goes to email login, and any other value does nothing.
                    int onBoardingLoginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
                    if (onBoardingLoginMethod == 0) {
                        Preconditions2.checkParameterIsNotNull(email, "email");
                        // The email check is queued with an AuthCallback that receives the email,
                        // the login type and the activity.
                        ApiClient.enqueue(ApiClient.buildEmailCheck(email, "EmailLoginActivity"), new AuthCallback(activity, email, "email", "EmailLoginActivity", activity));
                        return;
                    } else {
                        if (onBoardingLoginMethod == 1) {
                            if (!TextUtils.isEmpty(accountData.getToken()) && !Preconditions2.areEqual(accountData.getCreateBy(), "lanmevia.mb32")) {
                                String token = accountData.getToken();
                                // The token goes in the first field of a DjContentBinding whose
                                // other fields are null; the account data and email go to the
                                // success and email listeners.
                                LoginTracker.loginWithToken(activity, new DjContentBinding(token, null, null, null, null), new DispatchRunnable4(23, activity, accountData), new EmailLoginListener(activity, email), BannerType2.ON_BOARDING.getTypeStr());
                                return;
                            } else {
                                LoginTracker.requestLogin(activity, email, "MbIdAccountPickerActivity", "mbid", activity);
                                return;
                            }
                        }
                        if (onBoardingLoginMethod != 2) {
                            return;
                        }
                        LoginTracker.requestAuthorization(activity, email, "MbIdAccountPickerActivity", "email", activity);
                        return;
                    }
                }
                if (action == -1) {
                    // Same forwarding as the cancel branch, but no action is tracked.
                    Intent intent = activity.resultIntent;
                    if (intent == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    intent.setClass(activity, OnBoardingActivity.class);
                    Intent intentToStart = activity.resultIntent;
                    if (intentToStart == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intentToStart);
                }
                return;
        }
    }

    /**
     * Logs the call through Logger.d, then starts the intent from the given context; a null intent
     * is dropped without error, and the log line is written either way.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onGetConfig(Object config) {
        // kind 0 hands the config to the OnboardingFragment target; every other kind casts target
        // to OnboardingPage and passes the config there.
        switch (kind) {
            case 0:
                OnboardingFragment.Q((OnboardingFragment) target, config);
                return;
            default:
                OnboardingPage.c((OnboardingPage) target, config);
                return;
        }
    }
}
