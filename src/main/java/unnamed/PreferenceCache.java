/*
 * Keeps a process-wide, in-memory mirror of the MY_SETTING shared preferences. A lazily created
 * singleton loads every entry into a HashMap once, and the typed getters read only that map. Each
 * put updates the map at once and then queues a task carrying the instance, key and value on a
 * single-thread executor, so tasks run one at a time in submission order. A null Context turns
 * every accessor into a no-op that returns its default, null or an empty value. getString and
 * writeString are the exceptions: neither touches the map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceCache
{
    public static int noValue;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully loaded
     * instance to other threads.
     */
    public static volatile PreferenceCache instance;
    /**
     * Holds raw values of mixed types, such as Boolean, Integer, Long, String, HashSet or
     * JSONObject. A JSONArray is held as its string form.
     */
    public final HashMap cache;
    public final ExecutorService executor;
    public SharedPreferences largeDataPrefs;
    public SharedPreferences largeDataPrefsRef;
    public SharedPreferences prefs;

    static {
        PreferenceCache.noValue = -1;
        PreferenceCache.instance = null;
    }

    public PreferenceCache() {
        super();
        this.cache = new HashMap<>();
        this.executor = Executors.newSingleThreadExecutor();
        this.prefs = null;
        this.largeDataPrefs = null;
        this.largeDataPrefsRef = null;
    }

    /**
     * Overwrites these three keys on every call, not only when they are missing.
     */
    public static void initDefaults(final Context context) {
        putString(context, "defaultaddedplaylistid", "");
        putString(context, "apptabtheme", "appThemeDefault");
        putBoolean(context, "isneedsynctoserver", false);
    }

    /**
     * A key that holds a non-Boolean value yields the default, the same as a missing key. The
     * other typed getters follow this rule too.
     */
    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        final PreferenceCache instance = getInstance(context);
        if (instance.cache.containsKey(key)) {
            final Object value = instance.cache.get(key);
            if (value instanceof Boolean) {
                return (boolean)value;
            }
        }
        return defaultValue;
    }

    /**
     * The instance is fully loaded before it is assigned, so no thread can see an empty cache.
     * Only the first caller's Context is used, and later contexts are ignored.
     */
    public static PreferenceCache getInstance(final Context context) {
        if (PreferenceCache.instance == null) {
            synchronized (PreferenceCache.class) {
                if (PreferenceCache.instance == null) {
                    final PreferenceCache cache = new PreferenceCache();
                    cache.loadPreferences(context);
                    PreferenceCache.instance = cache;
                }
            }
        }
        return PreferenceCache.instance;
    }

    public static boolean hasKey(final Context context, final String key) {
        return context != null && getInstance(context).cache.containsKey(key);
    }

    /**
     * The default comes first in this parameter order. Only Integer values count, so a Long stored
     * under the key returns the default.
     */
    public static int getInt(final int defaultValue, final Context context, final String key) {
        if (context == null) {
            return defaultValue;
        }
        final PreferenceCache instance = getInstance(context);
        int intValue = defaultValue;
        if (instance.cache.containsKey(key)) {
            final Object value = instance.cache.get(key);
            intValue = defaultValue;
            if (value instanceof Integer) {
                intValue = (int)value;
            }
        }
        return intValue;
    }

    /**
     * Parses the cached string that putJsonArray stores, with "[]" standing in for a missing key
     * so that it yields an empty array. Text that fails to parse gives null.
     */
    public static JSONArray getJsonArray(final Context context, final String key) {
        if (context == null) {
            return null;
        }
        try {
            return new JSONArray(getStringOrDefault(context, key, "[]"));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the cached object itself, so a caller's edits change the cached value.
     * SharedPreferences cannot store a JSONObject, so entries loaded from disk never pass this
     * check and a new empty object comes back instead.
     */
    public static JSONObject getCommonLibMap(final Activity activity) {
        if (activity == null) {
            return new JSONObject();
        }
        final PreferenceCache instance = getInstance(activity);
        if (instance.cache.containsKey("KEY_COMMON_LIB_MAP")) {
            final Object value = instance.cache.get("KEY_COMMON_LIB_MAP");
            if (value instanceof JSONObject) {
                return (JSONObject)value;
            }
        }
        return new JSONObject();
    }

    /**
     * Bypasses the map and reads LARGE_DATA_SETTING directly, returning an empty string for a
     * missing key.
     */
    public static String getString(final Context context, final String key) {
        if (context == null) {
            return "";
        }
        return getInstance(context).largeDataPrefs.getString(key, "");
    }

    /**
     * Here the parameters run default, key, context, unlike getInt. Only Long values count.
     */
    public static long getLong(final long defaultValue, final String key, final Context context) {
        if (context == null) {
            return defaultValue;
        }
        final PreferenceCache instance = getInstance(context);
        long longValue = defaultValue;
        if (instance.cache.containsKey(key)) {
            final Object value = instance.cache.get(key);
            longValue = defaultValue;
            if (value instanceof Long) {
                longValue = (long)value;
            }
        }
        return longValue;
    }

    /**
     * The cast throws for a non-set value, and the catch turns that into null. A missing key or a
     * null context also gives null.
     */
    public static HashSet getStringSet(final Context context, final String key) {
        if (context == null) {
            return null;
        }
        final PreferenceCache instance = getInstance(context);
        if (instance.cache.containsKey(key)) {
            try {
                return (HashSet) instance.cache.get(key);
            }
            catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    public static String getStringOrDefault(final Context context, final String key, final String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        final PreferenceCache instance = getInstance(context);
        if (instance.cache.containsKey(key)) {
            final Object value = instance.cache.get(key);
            if (value instanceof String) {
                return (String)value;
            }
        }
        return defaultValue;
    }

    public static void putBoolean(final Context context, final String key, final boolean value) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        // The map changes before the task is queued, so any later read sees the new value even if
        // the task has not yet run.
        instance.cache.put(key, value);
        instance.executeAsync(new SaveBooleanTask(instance, key, value));
    }

    public static void putInt(final int intValue, final Context context, final String key) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        instance.cache.put(key, intValue);
        instance.executeAsync(new MultiTaskRunnable(instance, key, intValue, 6, 0));
    }

    public static void putJsonArray(final Context context, final String key, final JSONArray jsonArray) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        // The map keeps the string form, which getJsonArray parses back, while the task receives
        // the JSONArray itself.
        instance.cache.put(key, jsonArray.toString());
        instance.executeAsync(new DeferredTask3(instance, key, jsonArray, 14));
    }

    public static void putCommonLibMap(final Activity activity, final JSONObject jsonObject) {
        if (activity == null) {
            return;
        }
        final PreferenceCache instance = getInstance(activity);
        // The JSONObject is kept by reference, not copied.
        instance.cache.put("KEY_COMMON_LIB_MAP", jsonObject);
        instance.executeAsync(new DeferredTask3(instance, "KEY_COMMON_LIB_MAP", jsonObject, 16));
    }

    /**
     * Unlike putString, this leaves the map untouched, so the cached getters never see the value.
     * getInstance runs twice here, but both calls return the same singleton.
     */
    public static void writeString(final Context context, final String key, final String value) {
        if (context == null) {
            return;
        }
        getInstance(context).executeAsync(new PrefWriteTask(getInstance(context), key, value, 1));
    }

    public static void putLong(final long value, final String key, final Context context) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        instance.cache.put(key, value);
        instance.executeAsync(new DeferredTask2(instance, key, value));
    }

    public static void putStringSet(final Context context, final String key, final HashSet set) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        instance.cache.put(key, set);
        instance.executeAsync(new DeferredTask3(instance, key, set, 13));
    }

    public static void putString(final Context context, final String key, final String value) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        instance.cache.put(key, value);
        instance.executeAsync(new PrefWriteTask(instance, key, value, 2));
    }

    public static void remove(final Context context, final String key) {
        if (context == null) {
            return;
        }
        final PreferenceCache instance = getInstance(context);
        // The key disappears from the map at once, and the queued task carries the key.
        instance.cache.remove(key);
        instance.executeAsync(new PlaybackPoller(8, instance, key));
    }

    /**
     * Only MY_SETTING entries go into the map, while getString reads LARGE_DATA_SETTING on demand.
     * Both large-data fields refer to the same preferences file. If getAll fails, the error is
     * printed and the map stays without those entries.
     */
    public final void loadPreferences(final Context context) {
        this.prefs = context.getSharedPreferences("MY_SETTING", Context.MODE_PRIVATE);
        this.largeDataPrefs = context.getSharedPreferences("LARGE_DATA_SETTING", Context.MODE_PRIVATE);
        this.largeDataPrefsRef = context.getSharedPreferences("LARGE_DATA_SETTING", Context.MODE_PRIVATE);
        try {
            this.cache.putAll(this.prefs.getAll());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every write passes through this single-thread executor, so writes for one key run in the
     * order they were made.
     */
    public final void executeAsync(final Runnable runnable) {
        this.executor.execute(runnable);
    }
}
