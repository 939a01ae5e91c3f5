package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final ReactiveStream stream;

    public LayoutChangeListener(ReactiveStream stream) {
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
