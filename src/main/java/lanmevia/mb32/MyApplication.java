/*
 * Application subclass that runs before any activity. It installs multidex, then on create works
 * out the days since first launch, builds a URL-encoded language-country locale, creates a
 * persistent install id and assigns random buckets, all stored through PreferenceCache. Static
 * fields keep the locale and country code that the launcher activity's SDK setup reads, and
 * instance and appContext expose this object. Two AppStartTask jobs run on ThreadPools, and the
 * AppCoordinator also serves as the static handler.
 */
package lanmevia.mb32;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.AppCoordinator;
import unnamed.AppStartTask;
import unnamed.ErrorReporter;
import unnamed.PreferenceCache;
import unnamed.ThreadPools;
import unnamed.UpgradeCheckResult;

public class MyApplication extends Application
{
	public static AppCoordinator appComponents;
	public static MyApplication instance;
	public static boolean initialized;
	public String sessionId = "";
	public String uniqueUuid = "";
	public int daysSinceFirstLaunch = 0;
	public boolean isFirstDay = true;
	public static int upgradeCheckType = UpgradeCheckResult.UPGRADE_CHECK_NEW.ordinal();
	public static boolean isUpgradeUser;
	public static boolean debugMode;
	public static boolean isNewUser;
	public static String locale="";
	public static String countryCode="";
	public static IBinder appToken;
	public static Sysinfo startupData;
	public static boolean isFreshStart;
	public String groupId;
	public static boolean hasOverlayPermission;
	public static Handler handler;
	public static MyApplication appContext;
	public static boolean overlayEnabled;
	public boolean loggingEnabled;
	public static String country = "";
	public static boolean isPointsClubDisabled;
	public static boolean skipWindowToken;
	public static boolean skipDialogToken;
	public View splashView = null;
	public Toast toast = null;


	/**
	 * Multidex has to be installed here, before onCreate, so classes in secondary dex files can
	 * load. Both the AndroidX and the support-library installers are called.
	 */
	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
		android.support.multidex.MultiDex.install(this);
	}

	@Override
	public final void onCreate()
	{
		Logger.d("SafeDK|SafeDK: App> Lmbinc12/mb32/MyApplication;->onCreate()V");
		// The DexBridge hook runs before super.onCreate.
		DexBridge.appClassOnCreateBefore(this);
		super.onCreate();
		long currentLaunchTime = Calendar.getInstance().getTimeInMillis();
		// firstlaunchtime defaults to now. Before the launcher activity stores a value, the
		// difference is 0 and this counts as the first day.
		final long firstLaunchTime = PreferenceCache.getLong(currentLaunchTime, "firstlaunchtime", MyApplication.this);
		// A stored time later than now gives -1 days and leaves isFirstDay at its initial true.
		if (firstLaunchTime > currentLaunchTime) {
			daysSinceFirstLaunch = -1;
		} else {
			long diff = currentLaunchTime - firstLaunchTime;
			// Days are truncated, so 47 hours gives 1 and 23 hours gives 0.
			daysSinceFirstLaunch = (int) TimeUnit.MILLISECONDS.toDays(diff);
			isFirstDay = daysSinceFirstLaunch==0;
			if(!PreferenceCache.getBoolean(MyApplication.this, "hasdayone", true)&&daysSinceFirstLaunch>=1){
				PreferenceCache.putBoolean(MyApplication.this, "hasdayone", true);
			}
		}
		// Logging is enabled only on the first day.
		loggingEnabled = isFirstDay;


			countryCode = MixerBoxUtils.getCountryCode(this);
			country = countryCode;
			// For example, language en and country US give en-US, which URL encoding leaves
			// unchanged. Characters outside the unreserved set are percent-encoded.
			locale = Locale.getDefault().getLanguage()+"-"+countryCode;

			try {
				locale = URLEncoder.encode(locale , "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			PreferenceCache.putString(MyApplication.this, "locale", locale);

		uniqueUuid = PreferenceCache.getStringOrDefault(this, "uniqueuuidv2", "");

		// The install id is made once: a random UUID, a hyphen, then the creation time in ms. It
		// is reused for as long as the preference survives.
		if (uniqueUuid.equals("")) {
			long launchTime;
			launchTime = Calendar.getInstance().getTimeInMillis();
			uniqueUuid = UUID.randomUUID().toString().replaceAll(" ", "") + "-" +launchTime;
			PreferenceCache.putString(this, "uniqueuuidv2", uniqueUuid);

		}

		// The group id is set only when the stored value lacks the fixed prefix. It appends one
		// letter from A to H (65 plus 0..7), so a draw of 2 gives C.
		if (!PreferenceCache.getStringOrDefault(this, "localgroupid", "").contains("20220223group")) {
			Random r = new Random();
			PreferenceCache.putString(this, "localgroupid", "20220223group" + (char) (r.nextInt(8) + 65));
		}

		if (PreferenceCache.getBoolean(this, "newuserfeedtabexp20210819", false)) {
			PreferenceCache.putBoolean(this, "newuserfeedtabexp20210819", false);
		}
		// A local value, true when lastlaunchversion differs from 2003, including when it was
		// never written.
		boolean isUpgradeUser = PreferenceCache.getInt( 0, MyApplication.this, "lastlaunchversion") != 2003;
		// Applies only to stored locales containing zh. First-day users with no recorded opens get
		// the tab experiment flag, and upgraders without it also get the layout hint.
		if(PreferenceCache.getStringOrDefault(this,"locale","").contains("zh")) {
			if (isFirstDay && PreferenceCache.getInt(-1, MyApplication.this, "opentimecount") < 1) {
				PreferenceCache.putBoolean(this, "newtabexp20210528", true);
				PreferenceCache.putBoolean(this, "musicshowtabimpression", false);
			} else if (isUpgradeUser && !PreferenceCache.getBoolean(this, "newtabexp20210528", false)){
				PreferenceCache.putBoolean(this, "newtabexp20210528", true);
				PreferenceCache.putBoolean(this, "musicshowtabimpression", false);
				PreferenceCache.putBoolean(this, "canshowswitchlayouthint", true);
			}
		}

		// A random bucket from 0 to 959, drawn once and kept on later starts.
		if (PreferenceCache.getInt(-1, MyApplication.this, "enableappsee") == -1) {
			Random random = new Random();
			int value = random.nextInt(960);
			PreferenceCache.putInt(value, MyApplication.this, "enableappsee");
		}

		// A random bucket from 0 to 99, also drawn only once.
		if (PreferenceCache.getInt(-1, MyApplication.this, "keycrawlersiablevalue") == -1) {
			Random random = new Random();
			int value = random.nextInt(100);
			PreferenceCache.putInt( value, MyApplication.this, "keycrawlersiablevalue");
		}

		// The static references are assigned only after the preferences above are prepared.
		instance = this;
		appContext = this;
		isFreshStart = true;

		// AppStartTask 0 and 1 run on the pool, with app event activation between them. An
		// activation failure is reported rather than thrown.
		ThreadPools.execute(new AppStartTask(this, 0));
		ErrorReporter.getInstance();

		try {
			AppEventsLogger.activateApp(this);
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}

		ThreadPools.execute(new AppStartTask(this, 1));

		appComponents = new AppCoordinator();
		handler = appComponents;
	}


}
