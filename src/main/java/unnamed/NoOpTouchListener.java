package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows every touch, so the view under it gets none; kind only tells the
 * places that install it apart.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    public final int kind;

    public NoOpTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
