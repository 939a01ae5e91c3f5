/*
 * One callback object whose kind field picks the behavior of each of its four interface methods,
 * with target as the object that behavior works on. createComponent returns target unchanged for
 * kinds 0 and 1. For any other kind it builds the crash reporting core: it reads build ids and
 * version data, loads or fetches settings, checks the build-id requirement and installs an
 * uncaught-exception handler. It then returns an ErrorReporter, or null when the package info
 * cannot be read. onActivityResult and apply forward to login, in-app messaging and native ad
 * helpers chosen by kind, while create ignores kind and delegates to OkHttp's Util.a. The crash
 * setup must keep its order, because later steps read controller fields such as crashMarker,
 * initializationMarker and crashController that earlier steps assign.
 */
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
 * Library-internal roles that R8 merged into MultiCallback (the Firebase component factory that builds
 * Crashlytics, AppLovin native ad mapping functions, OkHttp's event listener factory, and the Facebook
 * login and Intercom activity-result steps). Moved here unchanged when MultiCallback was split by role;
 * only the constructor name follows the new class name. This class is not part of the build.
 */
public final class MultiCallbackInternals implements Function, Resolver, EventListener.Factory, ActivityResultCallback {
    /**
     * kind is the switch key in every interface method, and target is cast differently per method
     * and kind. Both are final, so one instance has one fixed behavior per method.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 and 1 return target itself, for an already built component. Every other kind builds
     * a new reporter on each call.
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
                // The two deferred dependencies are wrapped in CachedFlagProvider and
                // AnalyticsProxy below. The other two are read directly from the container.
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
                // Both handlers wrap the same AnalyticsProxy, so breadcrumbs and logged events
                // come from one deferred analytics source.
                AnalyticsHandler breadcrumbSource = new AnalyticsHandler(dataProvider);
                AnalyticsHandler eventLogger = new AnalyticsHandler(dataProvider);
                // Only the parts needed at construction are passed in here. crashMarker,
                // initializationMarker and crashController are assigned later in the try block,
                // and code reading them must run after that.
                CrashCore controller = new CrashCore(registry, idManager, cachedFlags, collectionGate, breadcrumbSource, eventLogger, eventFileStorage, crashlyticsExecutor);
                registry.checkNotDeleted();
                String appId = registry.options.applicationId;
                String packageVersion = BinaryUtils.getMappingId(appContext);
                ArrayList buildIds = new ArrayList<>();
                // The three resource arrays are parallel. A zero resource id counts as not found,
                // and any missing array leaves buildIds empty.
                int libRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int archRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int buildIdRes = BinaryUtils.getResourceId(appContext, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                if (libRes != 0 && archRes != 0 && buildIdRes != 0) {
                    String[] libs = appContext.getResources().getStringArray(libRes);
                    String[] archs = appContext.getResources().getStringArray(archRes);
                    String[] buildIdValues = appContext.getResources().getStringArray(buildIdRes);
                    // Entries are paired by index only when all three lengths match. For example,
                    // libs [a, b], archs [x, y] and ids [1, 2] give (a, x, 1) and (b, y, 2). A
                    // length mismatch also leaves buildIds empty.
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
                    // The version code is the package's integer versionCode as a string. The
                    // version name falls back to "0.0" when null.
                    PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName1, 0);
                    String versionCode = Integer.toString(packageInfo.versionCode);
                    String versionName = packageInfo.versionName;
                    String versionLabel = versionName == null ? "0.0" : versionName;
                    appData = new PlaylistDialogBinding(appId, packageVersion, buildIds, installId, packageName1, versionCode, versionLabel, platformHelper, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup throws, reporter is still null, so this kind returns
                    // null and none of the later setup runs.
                    return reporter;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                // Settings continuations and the final startup call run on this executor, separate
                // from the exception-handler executor above.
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
                // Characters matching FORBIDDEN_CHARS are stripped from the manufacturer, model,
                // incremental and release strings. The first two are joined as manufacturer/model.
                String manufacturer = Build.MANUFACTURER;
                String pattern = InstallIdProvider.FORBIDDEN_CHARS;
                parts[0] = manufacturer.replaceAll(pattern, "");
                parts[1] = Build.MODEL.replaceAll(pattern, "");
                String deviceLabel = String.format(locale, "%s/%s", parts);
                String incremental = Build.VERSION.INCREMENTAL.replaceAll(pattern, "");
                String release = Build.VERSION.RELEASE.replaceAll(pattern, "");
                // Up to four ids feed the instance identifier. Null parts are skipped, and each
                // part has hyphens removed and is lowercased in Locale.US.
                String[] ids = new String[4];
                String packageId = BinaryUtils.getMappingId(appContext);
                int index = 0;
                ids[0] = packageId;
                ids[1] = appId;
                ids[2] = appTitle;
                ids[3] = thumbnailUrl;
                ArrayList sortedIds = new ArrayList<>();
                for (; index < 4; index++) {
                    String part = ids[index];
                    if (part != null) {
                        sortedIds.add(part.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                // Sorting makes the joined string independent of the ids' order. For example,
                // "B-1" and "a2" become "b1" and "a2", sorted and joined as "a2b1".
                Collections.sort(sortedIds);
                StringBuilder builder = new StringBuilder();
                for (String part : (ArrayList<String>) sortedIds) {
                    builder.append(part);
                }
                String joined = builder.toString();
                String hashed;
                hasher:
                {
                    // An empty joined string gives a null hash. A non-empty one gives the hex
                    // SHA-1 of its default-charset bytes, or "" when SHA-1 is unavailable, since
                    // hashed is set before the lookup.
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
                // The delivery type comes from the install identity, and only its numeric id goes
                // into the request info.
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
                    // The cached settings have already been published to cachedSettings and the
                    // settings task, so the returned task is already complete with null.
                    task = Tasks.forResult(null);
                } else {
                    // Expired cached settings are still published as an interim value while a
                    // fresh fetch is arranged.
                    RateConfig expiredCached = settingsController.readCachedSettings(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
                    if (expiredCached != null) {
                        ((AtomicReference) settingsController.cachedSettings).set(expiredCached);
                        ((TaskCompletionSource) ((AtomicReference) settingsController.settingsTask).get()).trySetResult(expiredCached);
                    }
                    // enabledSource's task is read under the gate's lock, while approvalSource's
                    // task is read without it.
                    DataCollectionGate fallbackProvider = (DataCollectionGate) settingsController.fallback;
                    Task task1 = fallbackProvider.approvalSource.getTask();
                    Task task2;
                    synchronized (fallbackProvider.lock) {
                        task2 = fallbackProvider.enabledSource.getTask();
                    }
                    ExecutorService executor = TaskUtils.EXECUTOR;
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // Both gate tasks feed the same forwarder and completion source. The settings
                    // step in onSuccessTask runs only after that source's task succeeds.
                    TaskResultForwarder forwarder = new TaskResultForwarder(0, source);
                    task1.continueWith(startupExecutor, forwarder);
                    task2.continueWith(startupExecutor, forwarder);
                    task = source.getTask().onSuccessTask(startupExecutor, new SettingsWrapper(settingsController));
                }
                // Either branch's task gets this continuation on the startup executor.
                task.continueWith(startupExecutor, new CompanionKind(2));
                PlaylistDao playlistDao = controller.worker;
                EventFileStorage eventStorage = controller.fileStore;
                Context crashContext = controller.context;
                // requireBuildId defaults to true when the context or its resources are null, or
                // when neither resource form exists. A bool resource wins over a string one.
                boolean requireBuildId;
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
                                // Boolean.parseBoolean gives true only for "true", ignoring case.
                                // Any other string turns the requirement off.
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
                // When the build id is required but null or empty, this exception leaves
                // createComponent before any handler is installed.
                if (buildIdOk == 0) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }
                // The constructor runs before the static uniqueId is read. The instance itself is
                // not kept.
                new UniqueIdGenerator(controller.idManager);
                String uniqueId = UniqueIdGenerator.uniqueId;
                boolean success;
                // The labeled blocks set the outcome. Normal completion gives success true. The
                // previous-crash path with a network (break middle) gives false and keeps
                // crashController. Any exception (break failed) gives false and clears
                // crashController.
                inner:
                {
                    middle:
                    {
                        failed:
                        {
                            try {
                                // Both markers live in the same event storage and differ only by
                                // name. initializationMarker is read back just below.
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
                                // Whether the initialization marker file exists is recorded before
                                // the task below is queued, so the value reflects the state from
                                // before this setup.
                                boolean exists = new File(dirFile, markerName).exists();
                                // The queued task is awaited, and any failure while waiting is
                                // swallowed so setup continues.
                                Task task3 = playlistDao.enqueueTask(new CoreCallable(controller, 1));
                                awaitTask:
                                {
                                    Boolean completed;
                                    try {
                                        completed = (Boolean) TaskUtils.await(task3);
                                    } catch (Exception awaitError) {
                                        break awaitTask;
                                    }
                                    Boolean.TRUE.equals(completed);
                                }
                                CrashController handler = controller.crashController;
                                // The current default handler is captured before being replaced,
                                // so the new CrashUncaughtHandler receives the previous one.
                                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                                handler.getClass();
                                CoreTask listener = new CoreTask(3, handler, uniqueId);
                                handler.worker.enqueueTask(listener);
                                ProtoHelper protoHelper = new ProtoHelper(handler, 2);
                                FlagProvider flagsSource = handler.flagProvider;
                                // The handler is stored on crashController and installed as the
                                // process-wide default in one expression.
                                Thread.setDefaultUncaughtExceptionHandler(handler.crashHandler = new CrashUncaughtHandler(protoHelper, settingsController, defaultUncaughtExceptionHandler, flagsSource));
                                // After a crash on the previous run, finish startup synchronously when the network allows it
                                if (exists) {
                                    int online;
                                    // Without the ACCESS_NETWORK_STATE permission the device is
                                    // treated as online. With it, a null or disconnected active
                                    // network means offline.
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
                                        TaskRunnerInternals runner = new TaskRunnerInternals(14, controller, settingsController);
                                        // The previous-crash work is submitted and waited on for
                                        // at most 3 seconds. Interruption, failure and timeout are
                                        // all swallowed.
                                        Future<?> future = controller.executor.submit(runner);
                                        Log.isLoggable("FirebaseCrashlytics", 3);
                                        try {
                                            future.get(3L, TimeUnit.SECONDS);
                                        } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                                            Exception exception = ex;
                                        }
                                        // Leaving through middle skips the line that clears
                                        // crashController, but success still ends up false.
                                        break middle;
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the setup above lands here and leads to
                                // crashController being set to null.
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
                // The startup callable is queued whatever the outcome and receives success to tell
                // the paths apart.
                Tasks.call(startupExecutor, new StartupCallable(success, controller, settingsController));
                // An ErrorReporter is returned even when success is false, wrapping the same
                // controller.
                reporter = new ErrorReporter(controller);
                return reporter;
            }
        }
    }

    /**
     * value must be an ActivityResult. Kind 0 passes target as a Mapper2 to the login step and
     * kind 1 passes it to the messaging sheet. Other kinds ignore the result.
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
        }
    }

    /**
     * The input type depends on kind. Kind 0 takes a JSONArray and kind 1 takes an ad-library
     * object, both with target as the ad. Any other kind treats target as another Function passed
     * to d.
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

    /**
     * kind is not consulted here. Every call delegates with target cast to an EventListener.
     */
    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) target, call);
    }

}
