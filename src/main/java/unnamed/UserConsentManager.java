/*
 * Combines a context, an executor, a persistent store built from the context and the string, a
 * supplied cache store and a set of pending keys. getGlobalState reads a ThrottleState from the
 * persistent store and returns GLOBAL when it is due, marking it handled; otherwise it returns
 * NONE. loadSettingsTask and prefetchIfNeeded run a Worker on the executor, but only once the user
 * is unlocked.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UserConsentManager implements StatusProvider, ConfigProvider {
    public final Context context;
    public final Executor executor;
    public final Provider3 persistentStore;
    public final Provider3 cacheStore;
    public final Set pendingKeys;

    public UserConsentManager(Context context, String str, Set set, Provider3 provider3, Executor executor) {
        this.persistentStore = new ServiceProvider(context, str);
        this.pendingKeys = set;
        this.executor = executor;
        this.cacheStore = provider3;
        this.context = context;
    }

    /**
     * Synchronized so the due check and markHandled happen together, and two callers at the same
     * moment cannot both get GLOBAL.
     */
    public final synchronized ConsentScope getGlobalState() {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        ThrottleState throttleState = (ThrottleState) this.persistentStore.get();
        if (throttleState.isDue(currentTimeMillis)) {
            throttleState.markHandled();
            return ConsentScope.GLOBAL;
        }
        return ConsentScope.NONE;
    }

    public final Task loadSettingsTask() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // While the user is locked, a completed Task holding "" is returned and no worker
            // runs.
            return Tasks.forResult("");
        }
        Worker worker = new Worker(this, 0);
        return Tasks.call(this.executor, worker);
    }

    public final void prefetchIfNeeded() {
        if (this.pendingKeys.size() <= 0) {
            // The Tasks built here are discarded, so with no pending keys, or while the user is
            // locked, nothing runs.
            Tasks.forResult(null);
        } else {
            if (!UserManagerCompat.isUserUnlocked(this.context)) {
                Tasks.forResult(null);
                return;
            }
            // Worker kind 1 runs on the executor; the returned Task is not kept, so callers cannot
            // observe its result.
            Worker worker = new Worker(this, 1);
            Tasks.call(this.executor, worker);
        }
    }
}
