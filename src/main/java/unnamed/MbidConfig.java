/*
 * Holds process-wide login settings in static fields, cached in memory and backed by the
 * "mbidInternal" SharedPreferences file. appContext must be assigned first: each path that reads
 * it throws UninitializedPropertyAccessException while it is null, unless the dev flag returns
 * early. getConfig loads the stored config from Gson JSON on first use, and setConfig replaces,
 * stamps and persists it. The key getters and the country and locale setters read or write single
 * preference entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.synelix.mbid.loginsdk.data.model.Internal;

public abstract class MbidConfig {
    /**
     * An empty value means not loaded yet, so getApiKey reads the preference again on each call
     * until a non-empty key is found.
     */
    public static String apiKey = "";
    public static Context appContext;
    public static String country = "";
    public static String locale = "";
    public static String secretKey = "";

    /**
     * getConfig treats a null initFrag on this object as not yet loaded.
     */
    public static Internal config = new Internal();

    public static String getAppPackageName() {
        String packageName;
        // When the dev flag is set, a fixed package name is returned and appContext is not needed.
        if (getConfig().getMBID_TOMODOKO_DEV()) {
            packageName = "com.example.browser";
        } else {
            Context context = appContext;
            if (context != null) {
                packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext.packageName");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
        }
        return packageName;
    }

    public static Internal getConfig() {
        if (config.getInitFrag() == null) {
            SharedPreferences prefs = AccountPrefs.preferences;
            Context context = appContext;
            if (context != null) {
                Internal internal = null;
                String string = context.getSharedPreferences("mbidInternal", 0).getString("mbidInternal", "");
                // Missing, empty or unparsable JSON leaves config unchanged, so a later call tries
                // the read again while initFrag stays null.
                if (!TextUtils.isEmpty(string)) {
                    try {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        internal = (Internal) gson.fromJson(string, Internal.class);
                    } catch (Exception unused) {
                    }
                }
                if (internal != null) {
                    config.setInitFrag(System.currentTimeMillis());
                    config = internal;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
        }
        return config;
    }

    public static String getApiKey() {
        if (TextUtils.isEmpty(apiKey)) {
            SharedPreferences prefs = AccountPrefs.preferences;
            String string = getAppContext().getSharedPreferences("mbidInternal", 0).getString("mbid.api.key", "");
            apiKey = string != null ? string : "";
        }
        return apiKey;
    }

    public static String getSecretKey() {
        // Same lazy load as getApiKey, from the "mbid.secret.key" entry.
        if (TextUtils.isEmpty(secretKey)) {
            SharedPreferences prefs = AccountPrefs.preferences;
            String string = getAppContext().getSharedPreferences("mbidInternal", 0).getString("mbid.secret.key", "");
            secretKey = string != null ? string : "";
        }
        return secretKey;
    }

    public static String getVersionName() {
        try {
            // The dev flag returns a fixed version string without touching the package manager.
            if (getConfig().getMBID_TOMODOKO_DEV()) {
                return "4.10";
            }
            Context context = appContext;
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "applicationContext.packa\u2026onContext.packageName, 0)");
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    String versionName = packageInfo.versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
                    return versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void setCountry(String value) {
        country = value;
        SharedPreferences prefs = AccountPrefs.preferences;
        // apply writes the preference asynchronously; country is already updated in memory.
        getAppContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.country", value).apply();
    }

    public static void setLocale(String value) {
        // Unlike setCountry, a null locale is rejected here before anything is stored.
        Intrinsics.checkNotNullParameter(value, "value");
        locale = value;
        SharedPreferences prefs = AccountPrefs.preferences;
        getAppContext().getSharedPreferences("mbidInternal", 0).edit().putString("mbid.locale", value).apply();
    }

    public static void setConfig(Internal cfg) {
        Intrinsics.checkNotNullParameter(cfg, "cfg");
        // config and its time stamp are set before the context check, so with no context the new
        // value stays in memory but is not persisted, and the exception follows.
        config = cfg;
        cfg.setInitFrag(System.currentTimeMillis());
        SharedPreferences prefs = AccountPrefs.preferences;
        Context context = appContext;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("mbidInternal", 0);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Serialized after setInitFrag, so the saved copy reflects the stamped object.
            sharedPreferences.edit().putString("mbidInternal", gson.toJson(cfg)).apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    public static final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
