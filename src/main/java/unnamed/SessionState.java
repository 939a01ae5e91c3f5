package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The state of the current app session; cleared when the main page ends. */
public final class SessionState {
    public static final AtomicReference current = new AtomicReference();

    public static void reset() {
        current.set(null);
    }
}
