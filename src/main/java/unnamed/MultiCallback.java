package unnamed;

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
import android.webkit.WebView;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.onboarding.OnboardingPage;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.login.LoginFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.safedk.android.utils.Logger;

import io.intercom.android.sdk.activities.IntercomSheetActivity;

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

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This one object serves many callback interfaces. kind picks the branch in methods that switch on
 * it, and target is cast to the type that branch expects, so a kind paired with a target of
 * another type throws ClassCastException on first use. Methods that do not read kind treat target
 * the same for every kind.
 */
public final class MultiCallback
        implements Function, Resolver, ListLoadCallback, MenuActionListener, BooleanChangeListener,
        SwipeRefreshLayout.OnRefreshListener, ItemsCallback, ResultCallback5,
        BackButtonListener, EventListener.Factory,
        DraritraSDK.ClientConfigCallback, ActivityResultCallback {
    /**
     * Each switching method has its own set of kind values, and any value it does not list falls
     * to its default branch.
     */
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ArrayList list) {
        PlaylistSortFragment fragment = (PlaylistSortFragment) target;
        // A null list leaves the selection and the adapter untouched, and the adapter is notified
        // only if it exists.
        if (list != null) {
            fragment.selectedPlaylists.addAll(list);
            BaseAdapter adapter = fragment.favoritesAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        fragment.getClass();
    }

    @Override
    public void accept(Object value) {
        ((EpisodeItem2) target).isLiked = (Boolean) value;
    }

    @Override
    public void onItemsReady(ArrayList list) {
        SettingsFragment fragment = (SettingsFragment) target;
        PlaylistViewModel viewModel = fragment.userViewModel;
        // getClass() serves only as a null check: a null view model throws here before anything is
        // stored.
        viewModel.getClass();
        if (list != null) {
            // The list is copied, so later changes to the caller's list do not reach
            // searchResults. A null list keeps the old results.
            viewModel.searchResults = new ArrayList<>(list);
        }
        // The layout is shown only for more than one item; with none or one it is left as it was,
        // not hidden.
        if (list != null && list.size() > 1) {
            fragment.missingSongsLayout.setVisibility(0);
            fragment.missingSongsLayout.setOnClickListener(fragment.clickListener);
        }
    }

    /**
     * The meaning of actionIndex depends on kind. For kind 1, 0 opens the editor and 1 asks before
     * deleting. For kind 2 and the default, 0 shares the profile, 1 creates a live room and 2
     * opens the profile editor. Any other index does nothing.
     */
    @Override
    public void onActionSelected(int actionIndex) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                FeedItemFactory itemFragment;
                SocialFeedItem feed = (SocialFeedItem) target;
                MainPage activity = feed.activity;
                if (actionIndex != 0) {
                    if (actionIndex == 1) {
                        ReactionRunnable runnable = new ReactionRunnable(feed, 2);
                        // The delete runs only when the user confirms; the negative button has no
                        // action.
                        DialogUtils.createConfirmDialog(activity, activity.getString(R.string.menu_delete), activity.getString(R.string.feed_post_confirm_delete), activity.getString(R.string.dialog_yes), activity.getString(R.string.dialog_no), runnable, null).show();
                    }
                } else {
                    int rootKey = FeedItemFactory.ROOT_KEY;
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
                        JSONObject object = ((EpisodeFeedItem) feed).episode2;
                        if (object != null) {
                            itemFragment = FeedItemFactory.newInstance(null, null, object, null);
                        } else {
                            itemFragment = null;
                        }
                    } else if (feed instanceof MediaFeedItem) {
                        // A media post always gets a fragment, even with no attachments; the lists
                        // are cleared only when attachments exist.
                        itemFragment = FeedItemFactory.newInstance(null, null, null, null);
                        JSONArray array = ((MediaFeedItem) feed).attachments;
                        if (array != null) {
                            ArrayList items = itemFragment.imageItems;
                            items.clear();
                            ArrayList images = itemFragment.previewImages;
                            images.clear();
                            itemFragment.imageUrls.clear();
                            // These are declared outside the loop, so an image entry without a
                            // "thumbnail" object reuses the thumbnail URL and size of the last
                            // entry that had one.
                            String thumbUrl = "";
                            int thumbHeight = 0;
                            int thumbWidth = 0;
                            for (int index = 0; index < array.length(); index++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(index);
                                    if (jsonObject.optString("type").equals("image")) {
                                        String fileUrl = jsonObject.optString("fileUrl");
                                        int width = jsonObject.optInt("width");
                                        int height = jsonObject.optInt("height");
                                        JSONObject thumbnail = jsonObject.optJSONObject("thumbnail");
                                        if (thumbnail != null) {
                                            thumbUrl = thumbnail.optString("url");
                                            thumbWidth = thumbnail.optInt("width");
                                            thumbHeight = thumbnail.optInt("height");
                                        }
                                        DownloadInfo info = new DownloadInfo();
                                        if (!thumbUrl.isEmpty()) {
                                            info.thumbnailUrl = thumbUrl;
                                        }
                                        info.fileUrl = fileUrl;
                                        info.width = width;
                                        info.height = height;
                                        double num;
                                        double den;
                                        double ratio;
                                        // The thumbnail size is used when its height is non-zero,
                                        // otherwise the image size: a 320x180 thumbnail gives
                                        // about 1.78. With neither height known the ratio is 0.0
                                        // instead of the Infinity or NaN that dividing by zero
                                        // would give.
                                        if (thumbHeight != 0) {
                                            num = thumbWidth;
                                            den = thumbHeight;
                                            ratio = num / den;
                                        } else if (height == 0) {
                                            ratio = 0.0;
                                        } else {
                                            num = width;
                                            den = height;
                                            ratio = num / den;
                                        }
                                        info.aspectRatio = ratio;
                                        ArrayList urls = itemFragment.imageUrls;
                                        // The URL list holds the thumbnail URL when one is known,
                                        // while info also keeps the full fileUrl.
                                        if (!thumbUrl.isEmpty()) {
                                            fileUrl = thumbUrl;
                                        }
                                        urls.add(fileUrl);
                                        items.add(info);
                                    }
                                } catch (Exception e) {
                                    ErrorReporter.getInstance().recordException(e);
                                }
                            }
                            // At most four images are shown as previews
                            for (int index = 0; index < Math.min(items.size(), 4); index++) {
                                // For example, six images give four previews, while imageItems
                                // keeps all six.
                                images.add((DownloadInfo) items.get(index));
                            }
                        }
                    } else {
                        itemFragment = null;
                    }
                    // Existing arguments are kept and only isEditMode is added, and editingItem
                    // ties the editor to this post. A null fragment means the post had no content
                    // to edit.
                    if (itemFragment != null) {
                        Bundle arguments = itemFragment.getArguments();
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putBoolean("isEditMode", true);
                        itemFragment.setArguments(arguments);
                        itemFragment.editingItem = feed;
                    }
                    JSONArray planKeys = feed.planKeys;
                    // Posts with plan keys open with the channel fixed to the first channel id, or
                    // null when there is none, and every key is copied in order.
                    if (planKeys != null && planKeys.length() > 0) {
                        ArrayList channelIds = feed.channelIds;
                        itemFragment.channelId = channelIds != null && !channelIds.isEmpty() ? (String) feed.channelIds.get(0) : null;
                        for (int index = 0; index < planKeys.length(); index++) {
                            itemFragment.planKeyList.add(planKeys.optString(index));
                        }
                        itemFragment.channelEditable = false;
                        itemFragment.hasPlans = true;
                    }
                    activity.replaceFragment(itemFragment, true, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                }
                return;
            }
            case 2: {
                PointsClubProfileItem item = (PointsClubProfileItem) target;
                Preconditions2.checkParameterIsNotNull(item, "this$0");
                MainPage activity = item.mainPage;
                if (actionIndex != 0) {
                    if (actionIndex != 1) {
                        if (actionIndex == 2) {
                            activity.openEditInfo();
                        }
                    } else {
                        try {
                            // Any exception here is dropped silently. The trace event is sent only
                            // after handleAction2 returns normally.
                            JSONObject object = new JSONObject();
                            object.put("from", "library");
                            object.put("endWhenLeave", true);
                            DraritraManager2.getInstance().handleAction2(activity, "create", object);
                            MixerBoxUtils.sendTraceEvent(activity, "ClickCreateLiveRoom", object);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    String userId = activity.myId;
                    Preconditions2.checkExpressionValueIsNotNull(userId, "myId");
                    // Sharing continues only when both the id and the title are non-empty; null
                    // values fail the checks above instead.
                    if ((userId.length() == 0 ? 1 : 0) == 0) {
                        String userName = activity.currentTitle;
                        Preconditions2.checkExpressionValueIsNotNull(userName, "myName");
                        if ((userName.length() == 0 ? 1 : 0) == 0) {
                            String shareUrl = "https://www.player.example/user/" + activity.myId;
                            String shareFormat = activity.getResources().getString(R.string.share_profile_detail);
                            Preconditions2.checkExpressionValueIsNotNull(shareFormat, "getString(...)");
                            // This fills the single placeholder of share_profile_detail with the
                            // current title.
                            String shareSubject = String.format(shareFormat, activity.currentTitle);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                            intent.putExtra("android.intent.extra.TEXT", shareUrl);
                            // From API 22 the chooser takes an IntentSender, so the chosen target
                            // is reported to ShareBroadcastReceiver. Older versions get a plain
                            // chooser with no report.
                            if (Build.VERSION.SDK_INT >= 22) {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(activity, 0, new Intent(activity, ShareBroadcastReceiver.class), 201326592).getIntentSender()));
                            } else {
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, Intent.createChooser(intent, null));
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // The context must be a MainPage for every action index.
                Context context = ((ProfileListItem) target).context;
                if (actionIndex == 0) {
                    MainPage page = (MainPage) context;
                    if (!page.myId.isEmpty() && !page.currentTitle.isEmpty()) {
                        String shareUrl = "https://www.player.example/user/" + page.myId;
                        // Unlike the kind 2 branch, String.format here uses the default locale.
                        String shareSubject = String.format(page.getResources().getString(R.string.share_profile_detail), page.currentTitle);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                        intent.putExtra("android.intent.extra.TEXT", shareUrl);
                        if (Build.VERSION.SDK_INT >= 22) {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(page, 0, new Intent(page, ShareBroadcastReceiver.class), 201326592).getIntentSender()));
                        } else {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(page, Intent.createChooser(intent, null));
                        }
                    }
                } else if (actionIndex == 1) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("from", "library");
                        object.put("endWhenLeave", true);
                        DraritraManager2.getInstance().handleAction2((MainPage) context, "create", object);
                        MixerBoxUtils.sendTraceEvent((MainPage) context, "ClickCreateLiveRoom", object);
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
        // Only true is written; false leaves any stored value unchanged.
        if (changed) {
            PreferenceCache.putBoolean(context, "shouldshowplaytvhint", true);
        }
    }

    /**
     * Kinds 0 and 1 return the stored target unchanged. Every other kind builds and starts crash
     * reporting from the container's dependencies and returns the reporter, or null when the app's
     * own package info cannot be read.
     */
    @Override
    public Object createComponent(SongEditDialog container) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1:
                return target;
            default: {
                ((CrashlyticsRegistrar) target).getClass();
                CacheRegistry registry = (CacheRegistry) container.getDependencyByClass(CacheRegistry.class);
                DeferredProvider flagDeferred = container.getDeferred(FlagProvider.class);
                DeferredProvider analyticsDeferred = container.getDeferred(AnalyticsSource.class);
                InstallationIdSource installations = (InstallationIdSource) container.getDependencyByClass(InstallationIdSource.class);
                registry.checkNotDeleted();
                Context appContext = registry.applicationContext;
                String packageName = appContext.getPackageName();
                EventFileStorage eventFileStorage = new EventFileStorage(appContext);
                DataCollectionGate collectionGate = new DataCollectionGate(registry);
                InstallIdProvider idManager = new InstallIdProvider(appContext, packageName, installations, collectionGate);
                CachedFlagProvider cachedFlags = new CachedFlagProvider(flagDeferred);
                AnalyticsProxy dataProvider = new AnalyticsProxy(analyticsDeferred);
                ExecutorService crashlyticsExecutor = ImagePriority.buildExecutor("Crashlytics Exception Handler");
                AnalyticsHandler breadcrumbSource = new AnalyticsHandler(dataProvider);
                AnalyticsHandler eventLogger = new AnalyticsHandler(dataProvider);
                CrashCore controller = new CrashCore(registry, idManager, cachedFlags, collectionGate, breadcrumbSource, eventLogger, eventFileStorage, crashlyticsExecutor);
                registry.checkNotDeleted();
                String appId = registry.options.applicationId;
                String packageVersion = BinaryUtils.getMappingId(appContext);
                ArrayList buildIds = new ArrayList<>();
                int libRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int archRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int buildIdRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                // Build ids are collected only when all three array resources exist and have equal
                // lengths, and entry i of each array describes one library. In every other case
                // the list stays empty and startup goes on.
                if (libRes != 0 && archRes != 0 && buildIdRes != 0) {
                    String[] libs = appContext.getResources().getStringArray(libRes);
                    String[] archs = appContext.getResources().getStringArray(archRes);
                    String[] buildIdValues = appContext.getResources().getStringArray(buildIdRes);
                    if (libs.length == buildIdValues.length && archs.length == buildIdValues.length) {
                        for (int index = 0; index < buildIdValues.length; index++) {
                            String lib = libs[index];
                            String arch = archs[index];
                            String buildId = buildIdValues[index];
                            buildIds.add(new BuildIdInfo(lib, arch, buildId));
                        }
                    } else {
                        String.format("Lengths did not match: %d %d %d", Integer.valueOf(libs.length), Integer.valueOf(archs.length), Integer.valueOf(buildIdValues.length));
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                } else {
                    String.format("Could not find resources: %d %d %d", Integer.valueOf(libRes), Integer.valueOf(archRes), Integer.valueOf(buildIdRes));
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                Log.isLoggable("FirebaseCrashlytics", 3);
                for (BuildIdInfo entry : (ArrayList<BuildIdInfo>) buildIds) {
                    String.format("Build id for %s on %s: %s", entry.libraryName, entry.arch, entry.buildId);
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                io.sentry.b3 platformHelper = new io.sentry.b3(appContext);
                ErrorReporter reporter = null;
                PlaylistDialogBinding appData;
                try {
                    String packageName1 = appContext.getPackageName();
                    String installId = idManager.getInstallId();
                    PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName1, 0);
                    String versionCode = Integer.toString(packageInfo.versionCode);
                    String versionName = packageInfo.versionName;
                    // A missing versionName becomes "0.0".
                    String versionLabel = versionName == null ? "0.0" : versionName;
                    appData = new PlaylistDialogBinding(appId, packageVersion, buildIds, installId, packageName1, versionCode, versionLabel, platformHelper, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    // Nothing is set up on this path: no settings fetch and no uncaught-exception
                    // handler.
                    return reporter;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                ExecutorService startupExecutor = ImagePriority.buildExecutor("com.google.firebase.crashlytics.startup");
                DefaultFlag flag = new DefaultFlag(3);
                String thumbnailUrl = (String) appData.thumbnail;
                String appTitle = (String) appData.title;
                String installIdentity = idManager.getInstallId();
                ClockProvider cacheHolder = new ClockProvider(3);
                SettingsWrapper settingsParser = new SettingsWrapper(cacheHolder);
                SettingsWrapper settingsCache = new SettingsWrapper(eventFileStorage);
                Locale locale = Locale.US;
                String settingsUrl = String.format(locale, "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/%s/settings", appId);
                InterstitialAd settingsRequest = new InterstitialAd(settingsUrl, flag);
                Object[] parts = new Object[2];
                String manufacturer = Build.MANUFACTURER;
                String pattern = InstallIdProvider.FORBIDDEN_CHARS;
                // Characters matching FORBIDDEN_CHARS are stripped from each device field, and the
                // device label takes the form "manufacturer/model".
                parts[0] = manufacturer.replaceAll(pattern, "");
                parts[1] = Build.MODEL.replaceAll(pattern, "");
                String deviceLabel = String.format(locale, "%s/%s", parts);
                String incremental = Build.VERSION.INCREMENTAL.replaceAll(pattern, "");
                String release = Build.VERSION.RELEASE.replaceAll(pattern, "");
                String[] ids = new String[4];
                String packageId = BinaryUtils.getMappingId(appContext);
                int index = 0;
                ids[0] = packageId;
                ids[1] = appId;
                ids[2] = appTitle;
                ids[3] = thumbnailUrl;
                // Only non-null parts are kept, each with dashes removed and lower-cased. Sorting
                // makes the result independent of which field held which value: parts "B-2" and
                // "a1" become "b2" and "a1", which sort and join to "a1b2".
                ArrayList sortedIds = new ArrayList<>();
                for (; index < 4; index++) {
                    String part = ids[index];
                    if (part != null) {
                        sortedIds.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                Collections.sort(sortedIds);
                StringBuilder builder = new StringBuilder();
                for (String part : (ArrayList<String>) sortedIds) {
                    builder.append(part);
                }
                String joined = builder.toString();
                String hashed;
                hasher:
                {
                    // An empty join gives a null identifier. If SHA-1 is unavailable the
                    // identifier stays empty rather than null. Otherwise it is the hex form of the
                    // SHA-1 digest.
                    if (joined.length() > 0) {
                        byte[] bytes = joined.getBytes();
                        hashed = "";
                        MessageDigest digester;
                        try {
                            digester = MessageDigest.getInstance("SHA-1");
                        } catch (NoSuchAlgorithmException e) {
                            break hasher;
                        }
                        digester.update(bytes);
                        hashed = BinaryUtils.toHexString(digester.digest());
                    } else {
                        hashed = null;
                    }
                }
                int id = DeliveryType.determineFrom(installIdentity).getId();
                SettingsRequestInfo appInfo = new SettingsRequestInfo(appId, deviceLabel, incremental, release, idManager, hashed, appTitle, thumbnailUrl, id);
                SettingsController settingsController = new SettingsController(appContext, appInfo, cacheHolder, settingsParser, settingsCache, settingsRequest, collectionGate);
                SettingsCacheBehavior cachePolicy = SettingsCacheBehavior.USE_CACHE;
                RateConfig cached;
                Task task;
                // Cached settings are used only while the stored instance identifier still matches
                if (((Context) settingsController.context).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(((SettingsRequestInfo) settingsController.settingsKey).instanceIdentifier) && (cached = settingsController.readCachedSettings(cachePolicy)) != null) {
                    ((AtomicReference) settingsController.cachedSettings).set(cached);
                    ((TaskCompletionSource) ((AtomicReference) settingsController.settingsTask).get()).trySetResult(cached);
                    // On a fresh cache hit no fetch is started, and the returned task is already
                    // complete.
                    task = Tasks.forResult(null);
                } else {
                    // The cache is stale or belongs to another instance identifier. An expired
                    // copy, if any, is still published at once so waiting readers get settings,
                    // and a fetch is chained to run after the data-collection tasks.
                    RateConfig expiredCached = settingsController.readCachedSettings(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
                    if (expiredCached != null) {
                        ((AtomicReference) settingsController.cachedSettings).set(expiredCached);
                        ((TaskCompletionSource) ((AtomicReference) settingsController.settingsTask).get()).trySetResult(expiredCached);
                    }
                    DataCollectionGate fallbackProvider = (DataCollectionGate) settingsController.fallback;
                    Task task1 = fallbackProvider.approvalSource.getTask();
                    Task task2;
                    // enabledSource is read under the gate's lock, while approvalSource is not.
                    synchronized (fallbackProvider.lock) {
                        task2 = fallbackProvider.enabledSource.getTask();
                    }
                    ExecutorService executor = TaskUtils.EXECUTOR;
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    TaskResultForwarder forwarder = new TaskResultForwarder(0, source);
                    task1.continueWith(startupExecutor, forwarder);
                    task2.continueWith(startupExecutor, forwarder);
                    task = source.getTask().onSuccessTask(startupExecutor, new SettingsWrapper(settingsController));
                }
                task.continueWith(startupExecutor, new CompanionKind(2));
                PlaylistDao playlistDao = controller.worker;
                EventFileStorage eventStorage = controller.fileStore;
                Context crashContext = controller.context;
                boolean requireBuildId;
                // A bool resource takes precedence over a string resource. With neither, or with
                // no context or resources, the build ID is required.
                if (crashContext != null) {
                    Resources resources = crashContext.getResources();
                    if (resources != null) {
                        int boolRes = BinaryUtils.getResourceId(crashContext, "com.crashlytics.RequireBuildId", "bool");
                        if (boolRes > 0) {
                            requireBuildId = resources.getBoolean(boolRes);
                        } else {
                            int stringRes = BinaryUtils.getResourceId(crashContext, "com.crashlytics.RequireBuildId", "string");
                            if (stringRes <= 0) {
                                requireBuildId = true;
                            } else {
                                requireBuildId = Boolean.parseBoolean(crashContext.getString(stringRes));
                            }
                        }
                    } else {
                        requireBuildId = true;
                    }
                } else {
                    requireBuildId = true;
                }
                String buildIdentifier = (String) appData.guideline;
                int buildIdOk;
                if (!requireBuildId) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    buildIdOk = 1;
                } else if (TextUtils.isEmpty(buildIdentifier)) {
                    buildIdOk = 0;
                } else {
                    buildIdOk = 1;
                }
                // This exception escapes createComponent, so a required but empty build ID stops
                // component creation.
                if (buildIdOk == 0) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }
                new UniqueIdGenerator(controller.idManager);
                String uniqueId = UniqueIdGenerator.uniqueId;
                boolean success;
                // Exit paths: reaching the end of the try sets success to true. An exception jumps
                // to failed, clears crashController and sets false. The synchronous path after a
                // previous crash breaks to middle, which keeps crashController but still sets
                // false.
                inner:
                {
                    middle:
                    {
                        failed:
                        {
                            try {
                                controller.crashMarker = new io.sentry.b3(27, "crash_marker", eventStorage);
                                controller.initializationMarker = new io.sentry.b3(27, "initialization_marker", eventStorage);
                                EventFileStorage eventStorage2 = new EventFileStorage(uniqueId, eventStorage, playlistDao);
                                UserLogManager userLog = new UserLogManager(eventStorage);
                                StackTraceTransformer[] transformers = {new StackTraceFilter(10, 1)};
                                ValueSupplier supplier = new ValueSupplier(transformers);
                                SessionReporter session = SessionReporter.create(controller.context, controller.idManager, controller.fileStore, appData, userLog, eventStorage2, supplier, settingsController, controller.sessionCounter);
                                Context appContext2 = controller.context;
                                PlaylistDao playlistDao2 = controller.worker;
                                InstallIdProvider idManager2 = controller.idManager;
                                DataCollectionGate gate = controller.dataCollectionGate;
                                EventFileStorage eventStorage4 = controller.fileStore;
                                io.sentry.b3 crashMarker = controller.crashMarker;
                                FlagProvider flagProvider = controller.flagProvider;
                                EventLogger eventLoggerRef = controller.eventLogger;
                                controller.crashController = new CrashController(appContext2, playlistDao2, idManager2, gate, eventStorage4, crashMarker, appData, eventStorage2, userLog, session, flagProvider, eventLoggerRef);
                                io.sentry.b3 initMarker = controller.initializationMarker;
                                EventFileStorage markerDir = (EventFileStorage) initMarker.d;
                                String markerName = (String) initMarker.c;
                                markerDir.getClass();
                                File dirFile = (File) markerDir.filesDir;
                                // Whether the initialization marker file exists is read before
                                // task3 is queued and awaited, so it reflects the state before
                                // that task runs.
                                boolean exists = new File(dirFile, markerName).exists();
                                Task task3 = playlistDao.enqueueTask(new CoreCallable(controller, 1));
                                awaitTask:
                                {
                                    Boolean completed;
                                    try {
                                        // A failed or interrupted await is ignored, and the result
                                        // does not change which path is taken.
                                        completed = (Boolean) TaskUtils.await(task3);
                                    } catch (Exception awaitError) {
                                        break awaitTask;
                                    }
                                    Boolean.TRUE.equals(completed);
                                }
                                CrashController handler = controller.crashController;
                                // The current default handler is captured before the replacement
                                // is installed and is passed into it, so it is not lost.
                                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                                handler.getClass();
                                CoreTask listener = new CoreTask(3, handler, uniqueId);
                                handler.worker.enqueueTask(listener);
                                ProtoHelper protoHelper = new ProtoHelper(handler, 2);
                                FlagProvider flagsSource = handler.flagProvider;
                                Thread.setDefaultUncaughtExceptionHandler(handler.crashHandler = new CrashUncaughtHandler(protoHelper, settingsController, defaultUncaughtExceptionHandler, flagsSource));
                                // After a crash on the previous run, finish startup synchronously when the network allows it
                                if (exists) {
                                    // Without the ACCESS_NETWORK_STATE permission the device
                                    // counts as online.
                                    int online;
                                    if ((crashContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0 ? 1 : 0) != 0) {
                                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) crashContext.getSystemService("connectivity")).getActiveNetworkInfo();
                                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                            online = 0;
                                        } else {
                                            online = 1;
                                        }
                                    } else {
                                        online = 1;
                                    }
                                    if (online != 0) {
                                        Log.isLoggable("FirebaseCrashlytics", 3);
                                        TaskRunner runner = new TaskRunner(14, controller, settingsController);
                                        Future<?> future = controller.executor.submit(runner);
                                        Log.isLoggable("FirebaseCrashlytics", 3);
                                        try {
                                            // Startup blocks here for at most 3 seconds.
                                            // Interruption, failure and timeout are all swallowed,
                                            // and the submitted task is not cancelled when the
                                            // wait ends.
                                            future.get(3L, TimeUnit.SECONDS);
                                        } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                                            Exception exception = ex;
                                        }
                                        break middle;
                                    }
                                }
                            } catch (Exception e) {
                                break failed;
                            }
                            Log.isLoggable("FirebaseCrashlytics", 3);
                            success = true;
                            break inner;
                        }
                        controller.crashController = null;
                    }
                    success = false;
                }
                // The closing step runs on startupExecutor and receives the success flag worked
                // out above.
                Tasks.call(startupExecutor, new StartupCallable(success, controller, settingsController));
                reporter = new ErrorReporter(controller);
                return reporter;
            }
        }
    }

    @Override
    public void onBackPressed() {
        ((WindowMusicService) target).handleBackPressed();
    }

    @Override
    public void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6: {
                SearchFragment fragment = (SearchFragment) target;
                int defaultValue = SearchFragment.defaultValue;
                Preconditions2.checkParameterIsNotNull(fragment, "this$0");
                DjContentBinding binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedProperty("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding.fourth).setRefreshing(true);
                Looper looper = Looper.myLooper();
                Preconditions2.checkNotNull(looper);
                // The spinner is shown now, and OverlayHideTask runs 1200 ms later on this
                // thread's looper. On a thread without a looper, checkNotNull throws.
                new Handler(looper).postDelayed(new OverlayHideTask(fragment, 17), 1200L);
                return;
            }
            case 8: {
                GenreFragment fragment = (GenreFragment) target;
                PagingState genreState = fragment.pagingState;
                // Paging is reset first so refreshContent starts again from offset 0 instead of
                // continuing from the old position.
                if (genreState != null) {
                    genreState.offset = 0;
                    genreState.count = 0;
                    genreState.finished = false;
                }
                fragment.refreshContent();
                return;
            }
            case 9: {
                RadioFragment fragment = (RadioFragment) target;
                // Without page data the page loads from scratch. Otherwise Home recomputes its
                // recommendations before refreshing, and other pages reuse their stored data.
                fragment.isLoading = false;
                fragment.errorView.setVisibility(8);
                if (fragment.pageData == null) {
                    fragment.loadPage(fragment.pageName);
                    return;
                }
                if (fragment.pageName.equals("Home")) {
                    fragment.pageData = MixerBoxUtils.getRecommendationsJson(fragment.getActivity());
                }
                fragment.refreshPage(fragment.pageName, "pageFragmentRefreshPage", fragment.pageData);
                return;
            }
            case 10: {
                IndicatorListFragment fragment = (IndicatorListFragment) target;
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).post(new TaskRunnable3(fragment, 21));
                return;
            }
            case 12: {
                ThemeListFragment fragment = (ThemeListFragment) target;
                fragment.contentView.post(new OverlayHideTask(fragment, 25));
                return;
            }
            case 13: {
                VectorListFragment fragment = (VectorListFragment) target;
                int defaultIndex = VectorListFragment.DEFAULT_INDEX;
                fragment.reloadList();
                return;
            }
            case 14: {
                WebPageFragment fragment = (WebPageFragment) target;
                int flagValue = WebPageFragment.DEFAULT_FLAG;
                Preconditions2.checkParameterIsNotNull(fragment, "this$0");
                ConfigHolder holder = fragment.binding;
                if (holder == null) {
                    Preconditions2.throwUninitializedProperty("binding");
                    throw null;
                }
                ((WebView) holder.extra).reload();
                return;
            }
            default:
                ((AbstractSocialWallFragment) target).reload();
                return;
        }
    }

    /**
     * Kinds 0 and 1 pass the result straight on; every other kind expects an
     * MbIdAccountPickerActivity target.
     */
    @Override
    public void onActivityResult(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoginFragment.y((Mapper2) target, (ActivityResult) value);
                return;
            case 1:
                IntercomSheetActivity.l((IntercomSheetActivity) target, (ActivityResult) value);
                return;
            default:
                MbIdAccountPickerActivity activity = (MbIdAccountPickerActivity) target;
                ActivityResult result = (ActivityResult) value;
                int defaultRequest = MbIdAccountPickerActivity.DEFAULT_REQUEST;
                Preconditions2.checkParameterIsNotNull(activity, "this$0");
                // Processing continues only when result.b is -1 and result.c holds an intent;
                // anything else is ignored.
                if (-1 != result.b) {
                    return;
                }
                Intent data = result.c;
                if (data == null) {
                    return;
                }
                // A missing keyExtraAction reads as -1 and, like 1, sends the user on to
                // OnBoardingActivity, but without reporting a cancel. Any other value does
                // nothing.
                int intValue = Integer.valueOf(data.getIntExtra("keyExtraAction", -1)).intValue();
                if (intValue == 1) {
                    activity.trackAction(NotificationAction.CANCEL.getActionStr());
                    Intent intent = activity.resultIntent;
                    if (intent == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    intent.setClass(activity, OnBoardingActivity.class);
                    Intent intent2 = activity.resultIntent;
                    if (intent2 == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent2);
                    return;
                }
                if (intValue == 2) {
                    activity.trackAction(NotificationAction.CONTINUE.getActionStr());
                    AccountUserData parcelableExtra = (AccountUserData) data.getParcelableExtra("keyExtraMBIDInfo");
                    // Without account data the result is dropped, even though the continue action
                    // has already been reported.
                    if (parcelableExtra == null) {
                        return;
                    }
                    String email = parcelableExtra.getEmail();
                    // Login method 0 checks the email first. Method 1 logs in with the token when
                    // there is one not created by "lanmevia.mb32", and otherwise through MB ID.
                    // Method 2 goes to email login, and any other value does nothing.
                    int onBoardingLoginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
                    if (onBoardingLoginMethod == 0) {
                        Preconditions2.checkParameterIsNotNull(email, "email");
                        ApiClient.enqueue(ApiClient.buildEmailCheck(email, "EmailLoginActivity"), new EmailAuthorizationCallback(activity, email, "email", "EmailLoginActivity", activity));
                        return;
                    } else {
                        if (onBoardingLoginMethod == 1) {
                            if (!TextUtils.isEmpty(parcelableExtra.getToken()) && !Preconditions2.areEqual(parcelableExtra.getCreateBy(), "lanmevia.mb32")) {
                                String token = parcelableExtra.getToken();
                                LoginTracker.loginWithToken(activity, new DjContentBinding(token, null, null, null, null), new DispatchRunnable4(23, activity, parcelableExtra), new EmailLoginListener(activity, email), BannerType2.ON_BOARDING.getTypeStr());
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
                if (intValue == -1) {
                    Intent intent = activity.resultIntent;
                    if (intent == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    intent.setClass(activity, OnBoardingActivity.class);
                    Intent intent2 = activity.resultIntent;
                    if (intent2 == null) {
                        Preconditions2.throwUninitializedProperty("mIntent");
                        throw null;
                    }
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent2);
                }
                return;
        }
    }

    /**
     * This logs on every call, and a null intent is ignored instead of being passed to
     * startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Kinds 0 and 1 select their helper; every other kind passes target on as a Function.
     */
    @Override
    public Object apply(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) target, (JSONArray) input);
            case 1:
                return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) target, (com.applovin.impl.tl) input);
            default:
                return AppLovinNativeAdImpl.d((Function) target, (com.applovin.impl.tl) input);
        }
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

    /**
     * Kind 0 expects an OnboardingFragment target; every other kind expects an OnboardingPage.
     */
    @Override
    public void onGetConfig(Object config) {
        int kind = this.kind;
        Object target = this.target;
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
