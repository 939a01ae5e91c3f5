/*
 * Builds an InstanceIdResult from its constructor arguments and a CredentialStore shared by every
 * call in the process. The store is looked up behind a weak reference under a class-wide lock. It
 * is created, initialized and published only when no live one remains.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final IdStore idStore;
    public final EventFileStorage lockHolder;

    public InstanceIdCallable(Context context, EventFileStorage eventFileStorage, FirebaseMessaging firebaseMessaging, IdStore idStore, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.idStore = idStore;
        this.lockHolder = eventFileStorage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        CredentialStore store;
        // Shared instance kept behind a weak reference
        synchronized (CredentialStore.class) {
            Reference storeRef = CredentialStore.instanceRef;
            if (storeRef != null) {
                store = (CredentialStore) storeRef.get();
            } else {
                store = null;
            }
            if (store == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                // Mode 0 is Context.MODE_PRIVATE. Once nothing else holds the store, it can be
                // collected, and the next call rebuilds it from the same preferences.
                store = new CredentialStore(sharedPreferences, executor);
                store.initialize();
                CredentialStore.instanceRef = new WeakReference<>(store);
            }
        }
        return new InstanceIdResult(this.messaging, this.idStore, store, this.lockHolder, context, executor);
    }
}
