/*
 * Waits for a view to report a size, then resumes a suspended caller with it. Each pre-draw pass
 * asks UrlUtils for the size. The first non-null size removes this listener and resumes the
 * continuation once.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public final ViewMeasurer view;

    public final ViewTreeObserver observer;

    public final ez continuation;
    public boolean drawn;

    public PreDrawContinuation(ViewMeasurer view, ViewTreeObserver observer, ResumeHandle continuation) {
        this.view = view;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewMeasurer view = this.view;

        te4 size = UrlUtils.getSize(view);
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            // A dead observer can no longer remove listeners, so the view's current observer is
            // used instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                view.targetView.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            // Resume only once, with the first size that becomes available.
            if (!this.drawn) {
                this.drawn = true;
                this.continuation.resumeWith(size);
            }
        }

        // Always returns true, so no draw pass is cancelled by this listener.
        return true;
    }
}
