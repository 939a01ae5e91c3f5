/*
 * Nine untyped slots take their meaning from the constructor that filled them and the method that
 * reads them. The three builder methods check their required slots and assemble a crash report, a
 * process-exit record or a device description. readCachedSettings and getCachedSettings read
 * stored settings, and get resolves nine providers into an EventCleaner. kind records the role a
 * constructor set (1 for the report copy, 4 for settings), but no method here reads it. Callers
 * must pair each method with the constructor or slot contents it expects, since every slot read is
 * an unchecked cast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into SettingsController (Firebase Crashlytics report, process-exit
 * and device builders, its settings controller and cached-settings reader, and a transport event-cleaner
 * provider). Moved here unchanged when SettingsController was split by role; only the constructor names
 * follow the new class name. This class is not part of the build.
 */
public final class SettingsControllerInternals implements MarkerInterface {
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;

    /**
     * Collects the name of every missing required slot before failing, so one exception lists all
     * of them; seventh to ninth are optional and may stay null. Example: with only second and
     * fourth null, missing becomes " gmpAppId installationUuid" and the message reads "Missing
     * required properties: gmpAppId installationUuid".
     */
    public final CrashReport buildSession() {
        String missing = "";
        if (this.first == null) {
            missing = " sdkVersion";
        }
        if (this.second == null) {
            missing = missing + " gmpAppId";
        }
        if (this.third == null) {
            missing = StringUtil.concat(missing, " platform");
        }
        if (this.fourth == null) {
            missing = StringUtil.concat(missing, " installationUuid");
        }
        if (this.fifth == null) {
            missing = StringUtil.concat(missing, " buildVersion");
        }
        if (this.sixth == null) {
            missing = StringUtil.concat(missing, " displayVersion");
        }
        // third must hold an Integer platform; a slot of the wrong type throws ClassCastException
        // here instead of the missing-property error.
        if (missing.isEmpty()) return new CrashReport((String)this.first, (String)this.second, (Integer)this.third, (String)this.fourth, (String)this.fifth, (String)this.sixth, (Session)this.seventh, (NdkPayload)this.eighth, (ThreadData)this.ninth);
        String message = "Missing required properties:".concat(missing);
        throw new IllegalStateException(message);
    }

    /**
     * The first seven slots, pid to timestamp, are required; eighth (a String) and ninth (a list)
     * are optional. Example: with only seventh null the message ends in " timestamp".
     */
    public final ExitInfoRecord buildProcessExit() {
        String missing = "";
        if (this.first == null) {
            missing = " pid";
        }
        if (this.second == null) {
            missing = missing + " processName";
        }
        if (this.third == null) {
            missing = StringUtil.concat(missing, " reasonCode");
        }
        if (this.fourth == null) {
            missing = StringUtil.concat(missing, " importance");
        }
        if (this.fifth == null) {
            missing = StringUtil.concat(missing, " pss");
        }
        if (this.sixth == null) {
            missing = StringUtil.concat(missing, " rss");
        }
        if (this.seventh == null) {
            missing = StringUtil.concat(missing, " timestamp");
        }
        if (missing.isEmpty()) return new ExitInfoRecord((Integer)this.first, (String)this.second, (Integer)this.third, (Integer)this.fourth, (Long)this.fifth, (Long)this.sixth, (Long)this.seventh, (String)this.eighth, (ReadOnlyListView)this.ninth);
        String message = "Missing required properties:".concat(missing);
        throw new IllegalStateException(message);
    }

    /**
     * All nine slots are required here, unlike the two builders above; sixth must be a Boolean and
     * fourth and fifth Longs.
     */
    public final Device buildDevice() {
        String missing = "";
        if (this.first == null) {
            missing = " arch";
        }
        if (this.second == null) {
            missing = missing + " model";
        }
        if (this.third == null) {
            missing = StringUtil.concat(missing, " cores");
        }
        if (this.fourth == null) {
            missing = StringUtil.concat(missing, " ram");
        }
        if (this.fifth == null) {
            missing = StringUtil.concat(missing, " diskSpace");
        }
        if (this.sixth == null) {
            missing = StringUtil.concat(missing, " simulator");
        }
        if (this.seventh == null) {
            missing = StringUtil.concat(missing, " state");
        }
        if (this.eighth == null) {
            missing = StringUtil.concat(missing, " manufacturer");
        }
        if (this.ninth == null) {
            missing = StringUtil.concat(missing, " modelClass");
        }
        if (missing.isEmpty()) return new Device((Integer)this.first, (String)this.second, (Integer)this.third, (Long)this.fourth, (Long)this.fifth, (Boolean)this.sixth, (Integer)this.seventh, (String)this.eighth, (String)this.ninth);
        String message = "Missing required properties:".concat(missing);
        throw new IllegalStateException(message);
    }

    /**
     * Returns null rather than throwing on every failure: a skip-cache request, no cached JSON,
     * settings that parse to null, an expired entry, or any exception while reading. fifth must be
     * the cache that reads the JSON and third the parser, the order the settings constructor
     * stores them in.
     */
    public final RateConfig readCachedSettings(SettingsRequest settingsRequest) {
        RateConfig rateConfig;
        try {
            if (SettingsRequest.SKIP_CACHE_LOOKUP.equals(settingsRequest)) {
                return null;
            }
            JSONObject json = ((SettingsLoader)this.fifth).readCachedJson();
            if (json == null) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                return null;
            }
            rateConfig = ((SettingsLoader)this.third).parseSettings(json);
            if (rateConfig == null) {
                return null;
            }
            json.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            // Expiry is checked unless the request is IGNORE_CACHE_EXPIRATION. Example:
            // expiresAtMillis one second before now returns null, while an entry expiring exactly
            // now is still returned, because the test is strictly less than.
            if (!SettingsRequest.IGNORE_CACHE_EXPIRATION.equals(settingsRequest) && rateConfig.expiresAtMillis < currentTimeMillis) {
                Log.isLoggable("FirebaseCrashlytics", 2);
                return null;
            }
        }
        catch (Exception exception) {
            return null;
        }
        try {
            Log.isLoggable("FirebaseCrashlytics", 2);
            return rateConfig;
        }
        catch (Exception exception) {
            return rateConfig;
        }
    }

    @Override
    public final Object get() {
        // Every call resolves all nine providers and constructs a new EventCleaner; slot order
        // fixes which provider each argument comes from.
        Context context = (Context)((Provider2)this.first).get();
        TransportRegistry transportRegistry = (TransportRegistry)((Provider2)this.second).get();
        Listener listener = (Listener)((Provider2)this.third).get();
        SchedulerHolder schedulerHolder = (SchedulerHolder)((Provider2)this.fourth).get();
        Executor executor = (Executor)((Provider2)this.fifth).get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)((Provider2)this.sixth).get();
        ConfigSource2 configSource = (ConfigSource2)((Provider2)this.seventh).get();
        ConfigSource2 secondConfigSource = (ConfigSource2)((Provider2)this.eighth).get();
        ConfigHolder configHolder = (ConfigHolder)((Provider2)this.ninth).get();
        return new EventCleaner(context, transportRegistry, listener, schedulerHolder, executor, analyticsTracker, configSource, secondConfigSource, configHolder);
    }

    /**
     * Copies a report's nine fields into the slots in the order buildSession reads them, so
     * buildSession rebuilds a report from the same values; source must be a CrashReport or the
     * cast fails.
     */
    public SettingsControllerInternals(Utf8Charsets source) {
        this.kind = 1;
        CrashReport report = (CrashReport) source;
        this.first = report.sdkVersion;
        this.second = report.gmpAppId;
        this.third = report.platform;
        this.fourth = report.installationUuid;
        this.fifth = report.buildVersion;
        this.sixth = report.displayVersion;
        this.seventh = report.session;
        this.eighth = report.ndkPayload;
        this.ninth = report.appExitInfo;
    }

    /**
     * variant is not read, so this constructor acts like the one-argument form.
     */
    public SettingsControllerInternals(Utf8Charsets source, int variant) {
        this(source);
        this.kind = 1;
    }

    /**
     * Works only after the settings constructor, which puts an AtomicReference in eighth; with any
     * other slot content the cast throws.
     */
    public final RateConfig getCachedSettings() {
        return (RateConfig)((AtomicReference)this.eighth).get();
    }

    public SettingsControllerInternals(Context context, SettingsKey settingsKey, Clock clock, SettingsLoader settingsParser, SettingsLoader settingsCache, SettingsSource settingsSource, FallbackSettings fallbackSettings) {
        this.kind = 4;
        // eighth holds the current settings and is set to defaults from the clock before the
        // constructor returns; ninth holds a pending TaskCompletionSource.
        this.eighth = new AtomicReference<>();
        this.ninth = new AtomicReference<>(new TaskCompletionSource());
        this.first = context;
        this.second = settingsKey;
        // The clock goes into fourth and the parser into third, out of parameter order, because
        // readCachedSettings reads third as the parser.
        this.fourth = clock;
        this.third = settingsParser;
        this.fifth = settingsCache;
        this.sixth = settingsSource;
        this.seventh = fallbackSettings;
        ((AtomicReference)this.eighth).set(CharIndex.createDefault(clock));
    }
}
