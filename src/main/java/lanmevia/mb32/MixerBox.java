/*
 * Launcher activity that drives app startup. onCreate forces the day theme and sets the status
 * bar, queues three tagged WorkManager jobs in a fixed order, configures the MBID SDK from the
 * locale and country held in MyApplication, and requests sysinfo. The rest of startup arrives as
 * EventBus events, which reach this activity only between onStart and onStop. Type 33 cancels the
 * tagged work and runs a UI startup task. Type 38 sets the layout, updates launch counters and
 * upgrade state in PreferenceCache, may offer a redirect to another package, and seeds the guest
 * session. checkLoginAndLaunch runs after a permission result, picks a login path and schedules
 * the delayed launch task.
 */
package lanmevia.mb32;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.android.installreferrer.api.InstallReferrerClient;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.synelix.mbid.loginsdk.data.model.Internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.worker.MbIdCookieWorker;
import lanmevia.mb32.worker.SysInfoWorker;
import lanmevia.mb32.worker.UrlParamSettingWorker;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountLoginCallback;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BusEvent;
import unnamed.MbidAccounts;
import unnamed.DelayedTask;
import unnamed.DialogCancelListener;
import unnamed.DialogUtils;
import unnamed.ErrorReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.InstallReferrerHandler;
import unnamed.MbidApiClient;
import unnamed.MbidClient;
import unnamed.MbidConfig;
import unnamed.MbidHolder;
import unnamed.MbidSyncCallback;
import unnamed.MixerBoxDismissListener;
import unnamed.OnboardingMode;
import unnamed.PreferenceCache;
import unnamed.SessionHolder;
import unnamed.SessionInfo;
import unnamed.StartupTask;
import unnamed.SysInfoManager;
import unnamed.ThreadPools;
import unnamed.WorkSuccessObserver;
import org.greenrobot.eventbus.EventBus;

public class MixerBox extends AppCompatActivity
{
	/**
	 * Rebuilt by every onNewIntent from that intent's extras, so it is never null after one call.
	 * The intent's data URI, when present, is copied in under the key "data".
	 */
	public static Bundle launchExtras;
	/**
	 * Loaded from opentimecount on event 38. The value -1 means the preference was never written,
	 * which the handler treats as a first install.
	 */
	public static int openTimeCount;
	/**
	 * Set by checkLoginAndLaunch. It is true when AppUtils reports a login or the stored islogin
	 * flag is set, and false when neither these nor a stored facebooktoken exist. It is left
	 * unchanged while the token path waits.
	 */
	public static boolean loggedIn;
	/**
	 * Replaced with a fresh, empty raw map on each event 38.
	 */
	public static HashMap sessionMap;
	/**
	 * Reset to 0 on event 38 and incremented by checkLoginAndLaunch before the launch check. After
	 * one call it is 1, so the launch is scheduled.
	 */
	public int launchCount;
	/**
	 * Kept so onResume does not build a second Play services error dialog while one is still
	 * showing.
	 */
	private Dialog playServicesDialog;



	/**
	 * Synchronized on the activity so concurrent calls don't interleave their updates to
	 * launchCount. It may first start the ad SDK, then takes one of three login paths.
	 */
	public final synchronized void checkLoginAndLaunch()
	{
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			activityManager.getMemoryInfo(memoryInfo);
			// Bytes are divided by 1048576 (2^20) to give MiB. For example, 3221225472 bytes gives
			// 3072, which is then compared with the sysinfo memory limit.
			long totalRam = memoryInfo.totalMem / 1048576L;
			boolean isKatoolin = SysInfoManager.loadSysInfo().getEnableAdInit();
			long limitMemory = SysInfoManager.loadSysInfo().getAdLimitMemory();
			// The ad SDK starts only when sysinfo enables it, no interstitial is pending, and
			// total RAM is strictly above the limit. A device exactly at the limit is skipped.
			if (isKatoolin && !AdManager.getInstance(MixerBox.this).interstitialPending) {
				if (totalRam > limitMemory)
					AdManager.getInstance(MixerBox.this).initSdk();
			}
		}

		// preserve the login info in islogin pref key
		if (AppUtils.isFacebookLoggedIn() || PreferenceCache.getBoolean(this, "islogin", false)) {
			// Writing true back makes a login seen once through AppUtils persist, so later calls
			// take this branch even without it.
			PreferenceCache.putBoolean(this, "islogin", true);
			loggedIn = true;
			launchCount++;
			if (launchCount >= 1)
				launchAfterDelay();
		} else if (PreferenceCache.getStringOrDefault(this, "facebooktoken", "").length() > 0) {
			// A stored facebooktoken with no login flag hands off to DelayedTask after one second.
			// loggedIn and launchCount are not touched on this path.
			new Handler().postDelayed(new DelayedTask(this, 19), 1000L);
		} else {
			// With no login state at all, the launch continues as a guest after the same delay.
			loggedIn = false;
			launchCount++;
			if (launchCount >= 1)
				launchAfterDelay();
		}
	}

	/**
	 * Sends an OpenLocalNotification trace event with a single type field. If the put fails, the
	 * stack trace is printed and the event is still sent.
	 */
	public final void sendLocalNotification(String type) {
		JSONObject param = new JSONObject();
		try {
			param.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MixerBoxUtils.sendTraceEvent(this, "OpenLocalNotification", param);
	}

	/**
	 * Posts StartupTask 1 after sysinfo's launch delay in seconds, so 2 becomes 2000 ms and 0 runs
	 * on the next loop pass. new Handler() binds to the calling thread's Looper, so the caller
	 * must have one.
	 */
	public final void launchAfterDelay()
	{
		long delay = SysInfoManager.loadSysInfo().getLaunchDelaySecond();
		new Handler().postDelayed(new StartupTask(this, 1), delay * 1000L);
	}

	/**
	 * Prepares startup without setting a layout. The layout is set only when event 38 arrives.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Forces the light theme whatever the system setting is.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

		// handle status bar color
		Window window = this.getWindow();
		// setStatusBarColor only takes effect once the window draws system bar backgrounds, so
		// this flag is set first.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(R.color.status_bar_blue));

		// Startup task 0 runs off the main thread on the shared pool.
		ThreadPools.execute(new StartupTask(this, 0));

		// All three one-shot workers share this tag so that event 33 can cancel them together.
		OneTimeWorkRequest.Builder workRequestsBuilder = new OneTimeWorkRequest.Builder(UrlParamSettingWorker.class);
		workRequestsBuilder.addTag("mixerbox_init_worker");
		OneTimeWorkRequest requestUrlParamSetting = workRequestsBuilder.build();

		workRequestsBuilder = new OneTimeWorkRequest.Builder(SysInfoWorker.class);
		workRequestsBuilder.addTag("mixerbox_init_worker");
		OneTimeWorkRequest requestSysInfo = workRequestsBuilder.build();

		workRequestsBuilder = new OneTimeWorkRequest.Builder(MbIdCookieWorker.class);
		workRequestsBuilder.addTag("mixerbox_init_worker");
		OneTimeWorkRequest requestMbidCookie = workRequestsBuilder.build();

		// initialize in this sequence
		WorkManagerImpl.getInstance(getApplicationContext())
							 .beginWith(Collections.singletonList(requestUrlParamSetting))
							 .then(Collections.singletonList(requestMbidCookie))
							 .then(Collections.singletonList(requestSysInfo))
							 .enqueue();

		// listen on the URL param setting worker
		WorkManagerImpl.getInstance(getApplicationContext())
							 .getWorkInfoByIdLiveData(requestUrlParamSetting.getId())
							 .observe(this, new WorkSuccessObserver());

		// MBID SDK
		String language = MyApplication.locale;
		String country = MyApplication.countryCode;
		Internal internal = new Internal();
		// The full local value is language, a hyphen, then country. The locale is kept only if it
		// contains two word characters, a hyphen and two more, matched case-insensitively anywhere
		// in the string; otherwise en-us is used. For example, fr-FR with country FR gives
		// fr-FR-FR, and an empty locale with FR gives en-us-FR.
		internal.setMBID_LOCAL_FULL(
		 (new StringBuilder())
			.append(
			 Pattern.compile("\\w{2}-\\w{2}", Pattern.DOTALL | Pattern.CASE_INSENSITIVE)
				.matcher(language)
				.find()
			 ? language
			 : "en-us"
			)
			.append('-')
			.append(country)
			.toString()
		);

		// The SDK locale uses the same en-us fallback, with no country suffix.
		MbidConfig.setLocale(
		 Pattern.compile("\\w{2}-\\w{2}", Pattern.DOTALL | Pattern.CASE_INSENSITIVE)
			.matcher(language)
			.find()
			? language
			: "en-us"
		);
		// A null or empty country leaves the SDK's country as it was.
		if (country != null && country.length() > 0) {
			MbidConfig.setCountry(country);
		}
		// Fixed production settings: URL scheme on, both dev modes and automatic token refresh
		// off, no redirect class and no built-in logout dialog.
		internal.setMBID_URL_SCHEME_ENABLE(true);
		internal.setMBID_DEV(false);
		internal.setMBID_TOMODOKO_DEV(false);
		internal.setMBID_ENABLE_AUTO_REFRESH_TOKEN(false);
		internal.setMBID_REDIRECT_CLASS(null);
		internal.setMBID_ENABLE_BUILT_IN_LOGOUT_DIALOG(false);
		MbidConfig.setConfig(internal);

		// refresh sysInfo
		MbidSyncCallback syncCallback = new MbidSyncCallback(0);
		MbidApiClient apiClient = MbidApiClient.instance;
		String baseUrl = MbidApiClient.BASE_URL;
		MbidConfig.getConfig().getMBID_MSG_ID();
		// Requests sysinfo from the SDK client's base URL plus /api/sysinfo; the reply goes to
		// MbidSyncCallback 0.
		apiClient.get(baseUrl + "/api/sysinfo", syncCallback);
		// MBID SDK -- END
	}

	/**
	 * Runs on the main thread and only while registered between onStart and onStop. Event types
	 * other than 33 and 38 are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BusEvent event)
	{
		// Type 33 cancels any pending tagged init work and prunes finished work records.
		if (event.type == 33) {
			WorkManagerImpl.getInstance(getApplicationContext())
						 .cancelAllWorkByTag("mixerbox_init_worker");
			WorkManagerImpl.getInstance(getApplicationContext())
						 .pruneWork();

			// NewInstall is sent at most once. Event 38 sets hassentnewuser to false on first
			// install, and this branch sets it to true after sending. A missing key defaults to
			// true, so nothing is sent.
			if (!PreferenceCache.getBoolean(MixerBox.this, "hassentnewuser", true)) {
				MixerBoxUtils.sendTraceEvent(MixerBox.this, "NewInstall", null);
				PreferenceCache.putBoolean(MixerBox.this, "hassentnewuser", true);
			}

			// Startup task 2 runs at once, because bus delivery is already on the UI thread.
			runOnUiThread(new StartupTask(this, 2));

		} else if (event.type == 38) {
			// Type 38 runs the full launch path.
			PreferenceCache.putBoolean(this, "checknotlogin", true);
			try {
				Intent launchIntent = getIntent();
				if (launchIntent != null) {
					Uri uri = launchIntent.getData();
					// getQueryParameter throws on opaque URIs such as mailto:, so only
					// hierarchical URIs are read. A from parameter, such as ?from=share, is
					// reported as AppOpenReferrer.
					if (uri != null && !uri.isOpaque()) {
						String from = uri.getQueryParameter("from");
						if (from != null) {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("from", from);
							MixerBoxUtils.sendTraceEvent(this, "AppOpenReferrer", jsonObject);
						}
					}
				}
			}catch (JSONException e) {
				String message = e.getMessage();
			}

			// Passing the launch intent through onNewIntent fills launchExtras the same way for a
			// first launch as for later intents.
			if (getIntent() != null) {
				lanmevia.mb32.MixerBox.this.onNewIntent(getIntent());
			}

			if (getIntent() != null && getIntent().getExtras() != null) {
				Bundle extras = getIntent().getExtras();
				// Notification opens report their localPushType: 1 and 2 send recall events, and 2
				// also stores the guest-mode prompt flag. 3 and 4 share one event, and any other
				// value, including a missing type read as 0, sends nothing.
				if (extras.getBoolean("isFromNotification", false)) {
					int localPushType = extras.getInt("localPushType");
					switch (localPushType) {
						case 1:
							sendLocalNotification("loginOnboardingRecall");
							break;
						case 2:
							PreferenceCache.putBoolean(MixerBox.this, "pormptnotificationguestmode", true);
							sendLocalNotification("loginRandomPopRecall");
							break;
						case 3:
						case 4:
							sendLocalNotification("emailNotDelivered");
							break;
					}
				}
			}

			// The layout appears only once this event arrives.
			setContentView(R.layout.layout_mixerbox);

			// The session map and the launch counter start fresh for each launch.
			MixerBox.sessionMap = new HashMap();
			launchCount = 0;

			MixerBoxUtils.sendTraceEvent(MixerBox.this, "AppLaunch", null);

			// Defaults to -1 when opentimecount was never written, which marks a first install.
			MixerBox.openTimeCount = PreferenceCache.getInt(-1, MixerBox.this, "opentimecount");

			//first install user
			if (MixerBox.openTimeCount == -1) {
				// == compares the two enum constants by identity. Both onboarding flags are false
				// only if they are the same constant, and true otherwise.
				if (OnboardingMode.OVERLAY_ONBOARDING == OnboardingMode.ORIGINAL) {
					PreferenceCache.putBoolean(MixerBox.this, "overlayonboarding", false);
					PreferenceCache.putBoolean(MixerBox.this, "overlayonboardingfinished", false);
				} else {
					PreferenceCache.putBoolean(MixerBox.this, "overlayonboarding", true);
					PreferenceCache.putBoolean(MixerBox.this, "overlayonboardingfinished", true);
				}
				// First-install defaults: background play is 1, NewInstall is marked unsent and
				// day one unreached, first and last launch times are both now, the open count is 0
				// and 2003 is stored as the first install version.
				PreferenceCache.putInt(1, MixerBox.this, "enablebackgroundplayv2");
				PreferenceCache.putBoolean(MixerBox.this, "hassentnewuser", false);
				PreferenceCache.putBoolean(MixerBox.this, "hasdayone", false);
				Calendar calendar = Calendar.getInstance();
				PreferenceCache.putLong(calendar.getTimeInMillis(), "firstlaunchtime", MixerBox.this);
				PreferenceCache.putLong(calendar.getTimeInMillis(), "launchtime", MixerBox.this);
				PreferenceCache.putInt(0, MixerBox.this, "opentimecount");
				PreferenceCache.putInt(2003, MixerBox.this, "firstinstallversion");

				// The install referrer lookup starts only on first install, and the handler
				// receives the client for when the connection answers. Any failure is printed and
				// startup continues.
				try {
					InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
					referrerClient.startConnection(new InstallReferrerHandler(referrerClient, this));
				} catch (Exception e) {
					e.printStackTrace();
				}

				PreferenceCache.putBoolean(MixerBox.this, "turnondarktheme", true);
			} else {
				// A stored enablebackgroundplayv2 of 2, which is also the default when unset, is
				// changed to 1; other values are kept.
				if (PreferenceCache.getInt(2, MixerBox.this, "enablebackgroundplayv2") == 2) {
					PreferenceCache.putInt(1, MixerBox.this, "enablebackgroundplayv2");
				}
				// Every later launch overwrites launchtime with now.
				PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "launchtime", MixerBox.this);
				// hasdayone becomes true once 86400000 ms (24 hours) have passed since
				// firstlaunchtime, for example a first launch 25 hours ago. A missing
				// firstlaunchtime reads as 0 and passes at once, and a missing hasdayone counts as
				// already true.
				if (!PreferenceCache.getBoolean(MixerBox.this, "hasdayone", true)) {
					Long currentLaunchTime1 = Calendar.getInstance().getTimeInMillis();
					Long firstLaunchTime = PreferenceCache.getLong(0L, "firstlaunchtime", MixerBox.this);
					Long diff = currentLaunchTime1 - firstLaunchTime;
					if (diff >= 86400000) {
						PreferenceCache.putBoolean(MixerBox.this, "hasdayone", true);
					}
				}
				// A value other than 2003 means either a different earlier version or no stored
				// version (0).
				int oldVersion = PreferenceCache.getInt(0, MixerBox.this, "lastlaunchversion");
				if (oldVersion != 2003) {
					JSONObject jsonObject = new JSONObject();
					try {
						oldVersion = PreferenceCache.getInt(0, MixerBox.this, "lastlaunchversion");
						// Only a non-zero earlier version sets isupgradeuser and resets
						// lastrateversion to -1. UpgradeAppVersion is sent in both cases, for
						// example 1990 to 2003 or 0 to 2003. A JSONException skips the event
						// silently.
						if (oldVersion != 0) {
							PreferenceCache.putBoolean(MixerBox.this, "isupgradeuser", true);
							PreferenceCache.putInt(-1, MixerBox.this, "lastrateversion");
						}
						jsonObject.put("oldVersion", oldVersion);
						jsonObject.put("newVersion", 2003);
						MixerBoxUtils.sendTraceEvent(MixerBox.this, "UpgradeAppVersion", jsonObject);
					} catch (JSONException e) {
					}

					File dir = null;

					// From Android 11 (API 30) the app-specific external files directory is used;
					// earlier releases use the shared external storage root.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						dir = getApplicationContext().getExternalFilesDir("");
					} else {
						dir = Environment.getExternalStorageDirectory();
					}

					Intent intent = null;

					// RedirectAfterUpgrade holds two lines: the first must equal "lanmevia.mb32"
					// and the second names the package to launch. A read failure leaves both null
					// and skips the redirect. The file is deleted only when a redirect will
					// actually happen.
					if (dir != null && dir.canWrite()) {
						// The folder is looked for only when the chosen directory exists and is
						// writable.
						File mixerboxDir = new File(dir.getAbsolutePath() + "/MixerBox");
						if (mixerboxDir.exists()) {
							File redirectFile = new File(mixerboxDir, "RedirectAfterUpgrade");
							if (redirectFile.exists()) {
								String redirectTo = null;
								String packageName = null;
								try {
									BufferedReader reader = new BufferedReader(new FileReader(redirectFile));
									redirectTo = reader.readLine();
									packageName = reader.readLine();
									try {
										reader.close();
									} catch (Exception e) {
									}
								} catch (Exception e) {
								}
								if (redirectTo != null && packageName != null) {
									intent = getPackageManager().getLaunchIntentForPackage(packageName);
									if (!redirectTo.equals("lanmevia.mb32") || intent == null) {
										intent = null;
									} else {
										redirectFile.delete();
										// CLEAR_TOP with NEW_TASK starts the target package in its
										// own task.
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									}
								}
							}
						}
					}
					// With a redirect ready, the dialog is shown and the handler returns early.
					// lastlaunchversion is left unchanged and the guest session is not set. The
					// next launch sees an upgrade again, but the redirect file is already deleted
					// by then. Both listeners receive the intent.
					if (intent != null) {
						Dialog dialog = DialogUtils.createAlertDialog(this, null, getResources().getString(R.string.redirect_to_transfer_playlists), getResources().getString(R.string.dialog_continue), null);
						dialog.setOnCancelListener(new DialogCancelListener(this, intent));
						dialog.setOnDismissListener(new MixerBoxDismissListener(this, intent));

						// Showing a dialog on a finishing activity fails with a window token
						// error, so the show is skipped.
						if (!isFinishing()) {
							dialog.show();
						}
						return;
					}
				}

			}
			// Storing 2003 here makes the upgrade branch above run only once per version change.
			PreferenceCache.putInt(2003, MixerBox.this, "lastlaunchversion");

			((MyApplication) getApplicationContext()).uniqueUuid = PreferenceCache.getStringOrDefault(MixerBox.this, "uniqueuuidv2", "");
			// The crash reporter identifies this install by its unique id.
			ErrorReporter.getInstance().setUserId(((MyApplication) getApplicationContext()).uniqueUuid);

			// Startup task 3 runs on its own new thread rather than on the shared pool.
			new Thread(new StartupTask(this, 3)).start();

			// MBID SDK -- set the guest session
			String guestUid = PreferenceCache.getStringOrDefault(this, "uniqueuuidv2", "");
			if (MbidHolder.instance != null) {
				MbidClient client = MbidHolder.getClient();
				SessionInfo sessionInfo = new SessionInfo(guestUid, null, null);
				SessionHolder session = client.session;
				session.data = sessionInfo;
				session.update();
			}
			// MBID SDK -- END
		}

	}

	/**
	 * Called by event 38 for the launch intent and by the system for later intents. Each call
	 * replaces the previous extras rather than merging with them.
	 */
	@Override
	public final void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		launchExtras = intent.getExtras();
		if (launchExtras == null) {
			launchExtras = new Bundle();
		}
		if (intent.getData() != null) {
			launchExtras.putString("data", intent.getData().toString());
		}
	}

	/**
	 * Whatever was granted or refused, startup continues through checkLoginAndLaunch.
	 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MixerBox.this.checkLoginAndLaunch();
	}

	/**
	 * Play services are checked on every resume. A fixable problem reports PopAlert and shows the
	 * error dialog with request code 9000, but only once hassentnewuser is true, where a missing
	 * key counts as true. An unfixable problem finishes the activity.
	 */
	@Override
	public final void onResume()
	{
		super.onResume();
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
		if (status != ConnectionResult.SUCCESS) {
			if (googleApiAvailability.isUserResolvableError(status)) {
				if (PreferenceCache.getBoolean(this, "hassentnewuser", true)) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("MsgType", "GooglePlayService");
					} catch (JSONException e) {
					}
					MixerBoxUtils.sendTraceEvent(this, "PopAlert", jsonObject);
					if (playServicesDialog == null || !playServicesDialog.isShowing()) {
						playServicesDialog = googleApiAvailability.getErrorDialog(MixerBox.this, status, 9000);
						playServicesDialog.show();
					}
				}
			} else {
				finish();
			}
		}

		// Account data is requested on every resume, even after finish() was called above.
		MbidAccounts.requestAccountUserData(new AccountLoginCallback(this, 4));

	}

	/**
	 * Registering here and unregistering in onStop limits bus events to the visible period. Events
	 * posted while stopped are not delivered to this activity.
	 */
	@Override
	public final void onStart()
	{
		super.onStart();
		EventBus.getDefault().register(this);
	}



	@Override
	public final void onStop()
	{
		super.onStop();
		// Ends the analytics session before leaving the bus.
		FlurryAgent.onEndSession(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
	}

}
