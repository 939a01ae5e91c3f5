/*
 * Reads, removes and reloads a credential kept in a SharedPreferences-backed queue, with every
 * method synchronized on the store. reload must run before loadCredentials or remove, because
 * storage starts null and only reload sets it. A stored entry is two fields joined by "!", and
 * loadCredentials rebuilds a StoredCredential from the head entry.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class CredentialStore {
    public static WeakReference instanceRef;
    public final Executor executor;
    public final SharedPreferences prefs;
    public SharedPrefsQueue storage;

    public CredentialStore(SharedPreferences prefs, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.prefs = prefs;
    }

    /**
     * Returns null for an empty or missing head entry, and for any entry that does not split into
     * exactly two fields.
     */
    public synchronized final StoredCredential loadCredentials() {
        StoredCredential credential;
        String stored = this.storage.peek();
        Pattern pattern = StoredCredential.PATTERN;
        if (TextUtils.isEmpty(stored)) {
            credential = null;
        } else {
            // A limit of -1 keeps trailing empty fields, so "a!" gives "a" and "" and still yields
            // a credential, while "a!b!c" gives three parts and yields null.
            String[] parts = stored.split("!", -1);
            credential = parts.length == 2 ? new StoredCredential(parts[0], parts[1]) : null;
        }
        return credential;
    }

    public synchronized final void reload() {
        this.storage = SharedPrefsQueue.create(this.prefs, this.executor);
    }

    /**
     * Removes by the credential's serialized form, so the entry must match it exactly.
     */
    public synchronized final void remove(StoredCredential credential) {
        this.storage.remove(credential.serialized);
    }
}
