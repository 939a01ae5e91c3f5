package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Library-internal role that R8 merged into LayoutChangeListener (a view's visible rect sent to a
 * stream each time its bounds change). Moved here unchanged when LayoutChangeListener was split by
 * role; only the class name differs. This class is not part of the build.
 */
public final class LayoutChangeListenerInternals implements View.OnLayoutChangeListener {

    public final ReactiveStream stream;

    public LayoutChangeListenerInternals(ReactiveStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Only real bounds changes are forwarded. Each change sends the view's visible rect in
        // global coordinates.
        if (!(left == oldLeft && right == oldRight && top == oldTop && bottom == oldBottom)) {
            Preconditions2.checkNotNull(v, "v");
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            ((DelegatingJob) this.stream).awaitValue(rect);
        }
    }
}
