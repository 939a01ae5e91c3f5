package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Library-internal kind that R8 merged into ActionRunnable3 (Play Core's split-install session
 * manager start). Moved here unchanged when ActionRunnable3 was split by role; only the
 * constructor name follows the new class name. This class is not part of the build.
 */
public final class ActionRunnable3Internals implements Runnable {

    public final int kind;
    public final Context context;

    public ActionRunnable3Internals(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicReference stateRef = SessionState.current;
                try {
                    Context context = this.context;
                    SessionManagerBase splitSessionManager;
                    // Creates the shared manager lazily under the class lock, so concurrent runs
                    // end up with one instance.
                    synchronized (SplitSessionManager.class) {
                        if (SplitSessionManager.instance == null) {
                            SplitSessionManager.instance = new SplitSessionManager(context, SessionConfig.INSTANCE);
                        }
                        splitSessionManager = SplitSessionManager.instance;
                    }
                    splitSessionManager.enable();
                    return;
                } catch (SecurityException e) {
                    return;
                }
        }
    }
}
