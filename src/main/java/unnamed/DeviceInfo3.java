/*
 * Static helpers that gather device and app details, plus shared static state. deviceInfo builds a
 * map of platform, app, locale and hardware values. versionCode reads the installed package's
 * version code, with a fallback supplied by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("ALL")
public abstract class DeviceInfo3 {
    public static boolean initialized;
    public static ArrayList listeners;
    public static String clientVersion;
    /** Whether in-app ads aimed at excluded packages are held back; packages: the excluded list. */
    public static boolean enabled;
    public static ArrayList packages;

    public DeviceInfo3() {
    }

    static {
        // listeners is the only static field given a value here; the others keep Java defaults
        // (false or null) until set elsewhere.
        DeviceInfo3.listeners = new ArrayList();
    }

    public static HashMap<String, Object> deviceInfo(Context context) {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the app's own package cannot be found, versionName is reported as an empty string
            // rather than failing.
            version = "";
        }

        // The puts that follow require the returned map to be mutable.
        HashMap<String, Object> map = ViewUtils2.singletonMap("platform", "android");
        map.put("platformVersion", Integer.valueOf(Build.VERSION.SDK_INT));
        String packageName = context.getPackageName();
        map.put("appId", packageName);
        map.put("uuid", Navigator2.getUuid(context));
        String language = Locale.getDefault().getLanguage();
        map.put("language", language);
        // Joins language and country with a hyphen; for example, "en" and "US" give "en-US".
        map.put("locale", Locale.getDefault().getLanguage() + '-' + Locale.getDefault().getCountry());
        map.put("country", lanmevia.mb32.utils.MixerBoxUtils.getCountryCode(context));
        map.put("versionName", version);
        // Passing -1 as the fallback means a failed lookup is reported as "-1".
        map.put("versionCode", String.valueOf(DeviceInfo3.versionCode(-1, context)));
        map.put("commonLibVersion", Integer.valueOf(11211));
        String manufacturer = Build.MANUFACTURER;
        map.put("manufacturer", manufacturer);
        String model = Build.MODEL;
        map.put("model", model);
        return map;
    }

    public static int versionCode(int def, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28, the version code is read with getLongVersionCode; the cast keeps only
            // the low 32 bits of the long value.
            if (Build.VERSION.SDK_INT >= 28) {
                def = (int) info.getLongVersionCode();
            } else {
                def = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return def;
    }
}
