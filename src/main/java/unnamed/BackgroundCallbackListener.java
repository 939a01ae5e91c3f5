/*
 * Reacts to app background-state changes by walking every registered CacheRegistry and, for each
 * one that has started, every ClientCallback in its listener list. When the app comes to the
 * foreground (z false), each callback's owner has its UserConsentManager prefetch if needed. When
 * it goes to the background, the loop does nothing but a null check on the owner.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundCallbackListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference pendingReference = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (CacheRegistry.lock) {
            // Copies the registry values while holding the shared lock, so the loop works on a
            // snapshot of the registry's values.
            ArrayList arrayList = new ArrayList(CacheRegistry.registry.values());
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object obj = arrayList.get(i);
                CacheRegistry cacheRegistry = (CacheRegistry) obj;
                // Registries that have not started are skipped, and none of their listeners are
                // notified.
                if (cacheRegistry.started.get()) {
                    Iterator it = ((CopyOnWriteArrayList) cacheRegistry.listeners).iterator();
                    while (it.hasNext()) {
                        ClientCallback clientCallback = (ClientCallback) it.next();
                        CacheRegistry cacheRegistry2 = clientCallback.owner;
                        if (z) {
                            cacheRegistry2.getClass();
                        } else {
                            ((UserConsentManager) cacheRegistry2.workerRef.get()).prefetchIfNeeded();
                        }
                    }
                }
            }
        }
    }
}
