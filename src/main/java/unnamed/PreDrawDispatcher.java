/*
 * One-shot pre-draw hook: the first onPreDraw for the view unregisters the listener and posts both
 * actions to a main-thread handler. getAndSet clears viewRef atomically, so any later or
 * concurrent onPreDraw finds null and only returns true. postDrawAction is queued at the front, so
 * it runs before preDrawAction even though it is posted second.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final AtomicReference viewRef;
    public final Handler mainHandler;
    public final Runnable preDrawAction;
    public final Runnable postDrawAction;

    public PreDrawDispatcher(View view, ActionRunnable preDrawAction, ActionRunnable postDrawAction) {
        // Bound to the main looper, so both actions run on the main thread whichever thread
        // creates this object.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.viewRef = new AtomicReference<>(view);
        this.preDrawAction = preDrawAction;
        this.postDrawAction = postDrawAction;
    }

    @Override
    public final boolean onPreDraw() {
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mainHandler.post(preDrawAction);
        this.mainHandler.postAtFrontOfQueue(postDrawAction); // to ensure that it run first
        // Returning true lets the current frame go on to draw.
        return true;
    }
}
