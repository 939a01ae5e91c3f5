/*
 * Serves two roles, set up by two constructors. With a ConcurrentMap registrar, lookupTopics
 * fetches the list stored under a byte-array key. With FirebaseMessaging and a subscriber, it
 * decides whether messaging auto-init is on. ensureInitialized reads the flag once, and
 * isAutoInitEnabled returns it, falling back to the registry default when neither preferences nor
 * manifest set it. In that unset case an AutoInitTask is also queued on the subscriber. Both of
 * those methods synchronize on this instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class MessagingAutoInit {
    /**
     * A ConcurrentMap under the first constructor; under the second, a Subscriber2 that
     * ensureInitialized uses as a PendingQueue.
     */
    public final Object registrar;
    public Object listener;
    /**
     * The first constructor stores a Class here; ensureInitialized replaces it with the Boolean
     * from readAutoInitFlag, or with null when the flag is unset.
     */
    public Serializable cachedAutoInit;
    public final Object messaging;
    public boolean initialized;

    public MessagingAutoInit(ConcurrentMap registrar, PrimitiveEntry listener, MessagingHandle messaging, Class cachedAutoInit) {
        this.registrar = registrar;
        this.listener = listener;
        this.cachedAutoInit = cachedAutoInit;
        this.messaging = messaging;
        initialized = false;
    }

    public MessagingAutoInit(FirebaseMessaging firebaseMessaging, Subscriber2 subscriber) {
        messaging = firebaseMessaging;
        registrar = subscriber;
    }

    public final List lookupTopics(byte[] topicName) {
        List matchingTopics = (List) ((ConcurrentMap) registrar).get(new PrimitiveKey(topicName));
        // A missing key gives an empty list rather than null.
        return matchingTopics == null ? Collections.emptyList() : matchingTopics;
    }

    // Reads the flag once; if it is unset, waits for a later update through the subscriber.
    public final synchronized void ensureInitialized() {
        // The flag is read at most once per instance; later calls return at once.
        if (initialized) {
            return;
        }
        cachedAutoInit = readAutoInitFlag();
        if (cachedAutoInit == null) {
            // With no stored flag, the task is kept in listener and added to the queue's pending
            // list, so a later update can supply the value.
            AutoInitTask autoInitTask = new AutoInitTask(this);
            listener = autoInitTask;
            PendingQueue pendingQueue = (PendingQueue) ((Subscriber2) registrar);
            pendingQueue.add(pendingQueue.pending, autoInitTask);
        }
        initialized = true;
    }

    public final synchronized boolean isAutoInitEnabled() {
        ensureInitialized();
        Serializable serializable;
        serializable = cachedAutoInit;
        if (serializable != null) {
            return ((Boolean) serializable).booleanValue();
        } else {
            // An unset flag falls back to isDefaultEnabled on the messaging instance's
            // CacheRegistry.
            return ((FirebaseMessaging) messaging).a.isDefaultEnabled();
        }
    }

    // Shared preferences take precedence over the manifest meta-data.
    public final Boolean readAutoInitFlag() {
        CacheRegistry cacheRegistry = ((FirebaseMessaging) messaging).a;
        // ensureInit runs before the context is read from the registry.
        cacheRegistry.ensureInit();
        Context context = cacheRegistry.context;
        // Mode 0 opens the preferences file private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        String str = "auto_init";
        if (sharedPreferences.contains(str)) {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be
                // filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                }
            }
            // Null means neither source sets the flag, which makes ensureInitialized queue the
            // task.
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name counts as the flag being unset.
            return null;
        }
    }
}
