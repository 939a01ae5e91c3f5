/*
 * Runs one of several unrelated background jobs, chosen by taskType, with target cast to whatever
 * type that case expects, so the pair must match or call throws ClassCastException. Cases 1 and 2
 * persist session data: a user id and a key map are each taken only when their reference is
 * marked, the mark is cleared under a lock, and the JSON is written to a per-session file outside
 * that lock. Case 4 reads a JSON config file while holding the lock of its holder object. The
 * default case scans installed applications for one fixed package name and returns whether it was
 * found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask2 implements Callable {
    /**
     * Selects the branch in call; values 0 to 6 have their own cases and any other value runs the
     * installed-package check, so target must be the type that branch casts it to.
     */
    public final int taskType;
    public final Object target;

    public BackgroundTask2(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    /**
     * Writes the entry's key map as JSON only when its mark is set; the map is taken and the mark
     * cleared together under the editor's lock, so other code that locks the editor never sees one
     * step without the other.
     */
    private final void writeKeysFile() {
        Map map;
        CacheEditor cacheEditor = (CacheEditor) this.target;
        ((AtomicReference) cacheEditor.written).set(null);
        Writer writer = null;
        synchronized (cacheEditor) {
            if (((AtomicMarkableReference) cacheEditor.entry).isMarked()) {
                map = ((KeyValueStore) ((AtomicMarkableReference) cacheEditor.entry).getReference()).toMap();
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) cacheEditor.entry;
                // Keeps the same store but clears the mark; a failed write below does not set it
                // again, so that change is not retried unless something marks the entry anew.
                atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
            } else {
                map = null;
            }
        }
        if (map != null) {
            EventFileStorage eventFileStorage = (EventFileStorage) cacheEditor.owner;
            FileStore fileStore = (FileStore) eventFileStorage.fileStore;
            String sessionId = (String) eventFileStorage.sessionId;
            File file;
            // closed selects the target file: true writes "internal-keys", false writes "keys",
            // both under the same session id.
            if (cacheEditor.closed) {
                file = fileStore.paths.sessionFile(sessionId, "internal-keys");
            } else {
                file = fileStore.paths.sessionFile(sessionId, "keys");
            }
            try {
                try {
                    String json = new JSONObject(map).toString();
                    // The encoding comes from FileStore.charset, and FileOutputStream truncates
                    // any earlier contents of the file.
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), FileStore.charset));
                    writer.write(json);
                    writer.flush();
                } catch (Exception unused) {
                    // Any failure while serialising or writing deletes the file, so a partly
                    // written JSON document is not left behind.
                    FileStore.deleteFile(file);
                }
            } finally {
                // Runs on success and on failure; writer is still null if the stream could not be
                // opened.
                IoUtils.closeQuietly(writer);
            }
        }
    }

    /**
     * Returns the parsed config, or null when the file does not exist or its contents are not
     * valid JSON; other I/O errors propagate after the stream is closed. Holding the holder's lock
     * serialises this read with other code locking the same object.
     */
    private final ConfigFetchResult readConfigFile() throws IOException {
        FileDeleter fileDeleter = (FileDeleter) this.target;
        synchronized (fileDeleter) {
            FileInputStream openFileInput = null;
            ConfigFetchResult result = null;
            try {
                try {
                    openFileInput = fileDeleter.context.openFileInput(fileDeleter.fileName);
                    // The buffer is sized from available(), and a single read call fills it.
                    int available = openFileInput.available();
                    byte[] bytes = new byte[available];
                    openFileInput.read(bytes, 0, available);
                    // The bytes are decoded as UTF-8 before JSON parsing.
                    result = ConfigFetchResult.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                    openFileInput.close();
                    return result;
                } catch (Throwable throwable) {
                    if (openFileInput != null) {
                        openFileInput.close();
                    }
                    throw throwable;
                }
            } catch (FileNotFoundException | JSONException unused) {
                if (openFileInput != null) {
                    openFileInput.close();
                }
                return result;
            }
        }
    }

    @Override
    public final Object call() throws Exception {
        BufferedWriter bufferedWriter = null;
        boolean result = true;
        // Example: taskType 2 runs writeKeysFile and returns null, while taskType 9 falls to the
        // default branch and returns a Boolean.
        switch (this.taskType) {
            case 0:
                IdGenerator idGenerator = (IdGenerator) this.target;
                Preconditions2.checkNotNullParameter(idGenerator, "this$0");
                // The int result is boxed because call returns Object.
                return Integer.valueOf(IdGeneratorKt.a(idGenerator.a, "next_alarm_manager_id"));
            case 1:
                EventFileStorage eventFileStorage = (EventFileStorage) this.target;
                String reference = null;
                // Reading the value and clearing the mark under the reference's monitor keeps the
                // pair consistent; when it is unmarked, result becomes false and nothing is
                // written.
                synchronized (((AtomicMarkableReference) eventFileStorage.userIdReference)) {
                    if (((AtomicMarkableReference) eventFileStorage.userIdReference).isMarked()) {
                        reference = (String) ((AtomicMarkableReference) eventFileStorage.userIdReference).getReference();
                        ((AtomicMarkableReference) eventFileStorage.userIdReference).set(reference, false);
                    } else {
                        result = false;
                    }
                }
                if (result) {
                    FileStore fileStore = (FileStore) eventFileStorage.fileStore;
                    File file = fileStore.paths.sessionFile((String) eventFileStorage.sessionId, "user-data");
                    // The user id goes to the session's "user-data" file; failures are swallowed,
                    // and unlike the key file a partly written file is not deleted.
                    try {
                        try {
                            String json = new UserIdJson(reference).toString();
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), FileStore.charset));
                            bufferedWriter.write(json);
                            bufferedWriter.flush();
                        } catch (Exception unused) {
                        }
                    } finally {
                        IoUtils.closeQuietly(bufferedWriter);
                    }
                }
                return null;
            case 2:
                writeKeysFile();
                return null;
            case 3:
                // Looks up the registry entry stored under the key "firebase".
                return ((ConfigRegistry) this.target).get("firebase");
            case 4:
                return readConfigFile();
            case 5:
                io.sentry.y cache = (io.sentry.y) this.target;
                io.sentry.y instance = io.sentry.y.i;
                cache.getClass();
                try {
                    // The value returned by e, cast to InetAddress, is resolved to its canonical
                    // host name and stored in b; c is then set to the current time plus a.
                    cache.b = ((InetAddress) cache.e.call()).getCanonicalHostName();
                    cache.c = System.currentTimeMillis() + cache.a;
                } finally {
                    // The finally clears d even when the call or the lookup throws.
                    cache.d.set(false);
                }
                return null;
            case 6:
                io.sentry.metrics.a metrics = (io.sentry.metrics.a) this.target;
                Charset charset = io.sentry.w2.d;
                StringBuilder sb = new StringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) metrics.a.entrySet()) {
                    long longValue = ((Long) entry.getKey()).longValue();
                    Collection values = ((Map) entry.getValue()).values();
                    int count = io.sentry.metrics.c.b;
                    Iterator valueIterator = values.iterator();
                    if (valueIterator.hasNext()) {
                        if (valueIterator.next() != null) throw new ClassCastException();
                        throw null;
                    }
                }
                return sb.toString().getBytes(io.sentry.metrics.a.b);
            default: {
                Context context = (Context) this.target;
                try {
                    // Lists installed applications with metadata and scans for one fixed package
                    // name; result stays true on a match and becomes false once the iterator runs
                    // out.
                    Iterator<ApplicationInfo> iterator = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (iterator.next().packageName.equals("app.mixerbox.points.club")) {
                                break;
                            }
                        } else {
                            result = false;
                            break;
                        }
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }
}
