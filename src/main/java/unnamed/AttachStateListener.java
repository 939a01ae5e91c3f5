/*
 * Forwards a View's attach and detach events to two optional qj1 functions. Either function may be
 * null, in which case that event is ignored.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public qj1 attachCallback;  // attach 回呼函式

    public qj1 detachCallback;  // detach 回呼函式

    // 當 View 附加至階層時觸發
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Each callback gets the view and this listener, so the function can unregister the
        // listener itself. The m15 result is cast and then discarded.
        qj1 function = this.attachCallback;
        if (function != null) {
            m15 unit = (m15) function.invoke(view, this);
        }
    }

    // 當 View 從階層移除時觸發
    @Override
    public final void onViewDetachedFromWindow(View view) {
        qj1 function = this.detachCallback;
        if (function != null) {
            m15 unit = (m15) function.invoke(view, this);
        }
    }
}
