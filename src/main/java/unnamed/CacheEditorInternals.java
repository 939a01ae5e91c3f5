package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.DisplayUtils;

import okio.FileSystem;
import okio.Path;

/**
 * One class serving several roles picked by type: 0 DiskCache editor, 1 Glide registry supplier, 2
 * CacheOwner editor, 3 network monitor, 4 event file storage, 5 profile picture dialog. The fields
 * owner, written, entry and closed mean something different in each role.
 */
public final class CacheEditorInternals implements ValueProvider, NetworkMonitor {
    public int type;
    public final Object written;
    public final Object owner;
    public boolean closed;
    public Object entry;

    @Override
    public boolean isReady() {
        // For type 3, closed records whether a network was active when registration was attempted.
        boolean isConnected = ((ConnectivityManager)((ValueProvider)written).get()).getActiveNetwork() != null;
        closed = isConnected;

        // A RuntimeException thrown by registration is swallowed, and the method returns false.
        try {
            ((ConnectivityManager)((ValueProvider)written).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback)owner);
            return true;
        } catch (RuntimeException ex) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN);
        }
        return false;
    }

    @Override
    public void reset() {
        ((ConnectivityManager)((ValueProvider)written).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback)owner);
    }

    public CacheEditorInternals(CacheOwner cacheOwner, CacheSnapshot snapshot) {
        type = 2;
        owner = cacheOwner;
        entry = snapshot;
        // A readable snapshot gets no written flags. getCleanFile only touches the flags when the
        // snapshot is not readable.
        written = snapshot.readable ? null : new boolean[cacheOwner.valueCount];
    }

    public CacheEditorInternals(DiskCache cache, DiskEntry entry) {
        type = 0;
        owner = cache;
        this.entry = entry;
        // One written flag per value index, so get(int) accepts only 0 and 1.
        written = new boolean[2];
    }

    public CacheEditorInternals(EventFileStorage storage, boolean internal) {
        type = 4;
        this.owner = storage;
        this.written = new AtomicReference<>(null);
        this.closed = internal;
        // Store size limit: 8192 for internal storage, 1024 otherwise.
        SizeLimitedStore store = new SizeLimitedStore(internal ? 8192 : 1024);
        this.entry = new AtomicMarkableReference<>(store, false);
    }

    public final void ensureRegistered() {
        DeferredTask task = new DeferredTask(this, 2);
        AtomicReference pending = (AtomicReference) this.written;

        boolean queued;
        // A task is queued only when the slot is empty. If another task is already pending,
        // nothing is queued, so at most one task waits at a time.
        do {
            queued = pending.compareAndSet(null, task);
            if (queued) {
                break;
            }
        } while (pending.get() == null);

        if (queued) {
            PlaylistDao dao = (PlaylistDao) ((EventFileStorage) this.owner).dao;
            dao.enqueueTask(task);
        }
    }

    public CacheEditorInternals(ConnectivityServiceProvider provider, ListenerBroadcaster listener) {
        type = 3;
        // owner is the callback that isReady registers and reset unregisters.
        owner = new NetworkStateCallback(this, 1);
        this.written = provider;
        this.entry = listener;
    }

    public CacheEditorInternals(CacheOwner cacheOwner, CacheSnapshot snapshot, int unused) {
        this(cacheOwner, snapshot);
    }

    public CacheEditorInternals(com.bumptech.glide.a glide, List modules, Profile profile) {
        type = 1;
        this.entry = glide;
        this.written = modules;
        this.owner = profile;
    }

    @Override
    public Object get() {
        // closed acts as a re-entry guard set before the registry is built. A nested call throws,
        // and so does any later call, because closed is never reset.
        if (this.closed) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        } else {
            this.closed = true;
            Trace.beginSection("Glide registry");

            Object registry;
            try {
                registry = CharMatcherBase.createRegistry((com.bumptech.glide.a)this.entry, (List)this.written, (Profile)this.owner);
            } finally {
                // The trace section is ended in finally so it closes even if building the registry
                // throws.
                Trace.endSection();
            }

            return registry;
        }
    }

    public final Path get(int index) throws IOException {
        DiskCache cache = (DiskCache) owner;
        // Runs under the cache lock. It marks this value index as written and creates an empty
        // file if needed, so the returned path always exists.
        synchronized(cache) {
            if (closed) {
                throw new IllegalStateException("editor is closed");
            }
            ((boolean[])written)[index] = true;

            Path file = (Path) ((DiskEntry) entry).dirtyFiles.get(index);
            FileSystem fileSystem = cache.fileSystem;
            if (!fileSystem.exists(file)) {
                ImageUtils.closeQuietly(fileSystem.sink(file));
            }

            return file;
        }
    }

    public final File getCleanFile() {
        synchronized((CacheOwner) this.owner) {
            CacheSnapshot snapshot = (CacheSnapshot) entry;
            // Only the snapshot's current editor may fetch the clean file.
            if (snapshot.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!snapshot.readable) {
                ((boolean[])written)[0] = true;
            }

            File file = snapshot.cleanFiles[0];
            ((CacheOwner) owner).directory.mkdirs();
            return file;
        }
    }

    public final void commit(boolean success) throws IOException {
        DiskCache cache = (DiskCache) this.owner;
        synchronized(cache) {
            if (closed) {
                throw new IllegalStateException("editor is closed");
            }
            // The edit is completed only while this editor is still the entry's current editor,
            // but closed is set either way. A second commit throws.
            if (Preconditions2.areEqual(((DiskEntry) entry).currentEditor, this)) {
                DiskCache.completeEdit(cache, this, success);
            }
            closed = true;
        }
    }

    /**
     * Closing aborts the edit. Type 0 commits with success false, and every other type is handled
     * as a CacheOwner edit.
     */
    public final void close() throws IOException {
        switch (type) {
            case 0:
                commit(false);
                return;
            default:
                CacheOwner.completeEdit((CacheOwner) owner, this, false);
                return;
        }
    }
}
