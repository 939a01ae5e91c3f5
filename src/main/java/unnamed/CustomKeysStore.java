package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import io.sentry.Sentry;

/**
 * Key/value pairs attached to the error reports that follow. Writers put keys into the map held
 * by reference and mark it; persist hands marked keys to the reporter and clears the mark.
 */
public final class CustomKeysStore {
    public final Object reference = new AtomicMarkableReference<>(new KeysMap(), false);

    public final void persist() {
        AtomicMarkableReference<KeysMap> ref = (AtomicMarkableReference<KeysMap>) reference;
        synchronized (this) {
            if (!ref.isMarked()) {
                return;
            }
            for (Object entry : ref.getReference().entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                Sentry.setExtra(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            ref.set(ref.getReference(), false);
        }
    }
}
