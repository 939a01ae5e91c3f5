/*
 * Holds the parts of a remote-config client and offers two operations on them. fetchAllValues
 * gathers every key from the value store's active and default stores, resolves each one through
 * getBlocking, and puts a listener task on the store's executor whenever an active value is used.
 * setFetchEnabled switches fetching on or off under the settings handler's lock. toMapList turns a
 * JSON array of objects into a list of string maps.
 */
package unnamed;

import com.google.android.gms.common.util.BiConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigController {
    public final ConfigFetchHolder activeStore;
    public final ConfigFetchHolder defaultStore;
    public final ConfigUpdateListener fetchHandler;
    public final Executor executor;
    public final MetadataStore metadataStore;
    public final RealtimeHandler realtimeHandler;
    public final CarouselBinding settingsHandler;
    public final ConfigValueStore valueStore;

    // The fifth argument (a third fetch holder) is accepted but not kept.
    public RemoteConfigController(ConfigUpdateListener updateListener, ScheduledExecutorService executor, ConfigFetchHolder activeHolder, ConfigFetchHolder defaultHolder, ConfigFetchHolder extraHolder, MetadataStore metadata, ConfigValueStore values, RealtimeHandler realtime, CarouselBinding settings) {
        this.fetchHandler = updateListener;
        this.executor = executor;
        this.activeStore = activeHolder;
        this.defaultStore = defaultHolder;
        this.metadataStore = metadata;
        this.valueStore = values;
        this.realtimeHandler = realtime;
        this.settingsHandler = settings;
    }

    public static ArrayList toMapList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        // Each element must be a JSONObject, or JSONException is thrown; getString returns numbers
        // and booleans as strings.
        for (int i = 0; i < jSONArray.length(); i++) {
            HashMap map = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jSONObject.getString(key));
            }
            arrayList.add(map);
        }
        return arrayList;
    }

    // Active values take precedence over defaults; keys with neither get an empty value.
    public HashMap<String, ConfigValue> fetchAllValues() {
        ConfigValueStore store = this.valueStore;

        // A set drops duplicates, so a key found in both stores is resolved only once.
        HashSet hashSet = new HashSet();

        hashSet.addAll(ConfigValueStore.getKeys(store.activeStore));
        hashSet.addAll(ConfigValueStore.getKeys(store.defaultStore));
        HashMap<String, ConfigValue> hashMap = new HashMap<>();
        for (String str : (HashSet<String>) hashSet) {
            // The active fetch result is looked up again for each key. A null result means there
            // are no active values, and a key missing from it makes getString throw, which counts
            // as absent.
            ConfigFetchResult getBlocking = ConfigValueStore.getBlocking(store.activeStore);

            String blocking = null;
            String string;
            if (getBlocking != null) {
                try {
                    string = getBlocking.values.getString(str);
                } catch (JSONException e) {
                    string = null;
                }
            } else {
                string = null;
            }
            if (string != null) {
                ConfigFetchResult blocking2 = ConfigValueStore.getBlocking(store.activeStore);
                if (blocking2 != null) {
                    // Each registered listener gets a task carrying the key and the active result.
                    // The listener set stays locked while the tasks are queued, so it cannot
                    // change during the loop.
                    synchronized (store.listeners) {
                        for (BiConsumer consumer : (HashSet<BiConsumer>) store.listeners) {
                            store.executor.execute(new IndexedRunnable(21, consumer, str, blocking2));
                        }
                    }
                }
                // Code 2 is used for active values, 1 for defaults and 0 for the empty fallback.
                // Example: active "x" and default "y" give ("x", 2); a key found only in defaults
                // as "z" gives ("z", 1).
                hashMap.put(str, new ConfigValue(string, 2));
            } else {
                ConfigFetchResult getBlocking2 = ConfigValueStore.getBlocking(store.defaultStore);
                if (getBlocking2 != null) {
                    try {
                        blocking = getBlocking2.values.getString(str);
                    } catch (JSONException e) {
                    }
                }
                if (blocking != null) {
                    hashMap.put(str, new ConfigValue(blocking, 1));
                } else {
                    String.format("No value of type '%s' exists for parameter key '%s'.", "FirebaseRemoteConfigValue", str);
                    hashMap.put(str, new ConfigValue("", 0));
                }
            }
        }
        return hashMap;
    }

    public void setFetchEnabled(boolean enabled) {
        CarouselBinding handler = this.settingsHandler;
        // The flag is written under the handler's lock, so the write and any cancellation happen
        // as one step for other code that locks on the handler.
        synchronized (handler) {
            ((FetchSettings) handler.settings).fetchEnabled = enabled;
            if (!enabled) {
                // Turning fetching off also calls cancelPending; turning it on only sets the flag.
                handler.cancelPending();
            }
        }
    }

}
