/*
 * Touch listener that lets touches inside a horizontal band pass and, for any touch outside it,
 * removes overlays from the stored context and consumes the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class EdgeTouchListener implements View.OnTouchListener {
    public final Context context;
    public final int left;
    public final int width;

    public EdgeTouchListener(int left, FragmentActivity fragmentActivity, int width) {
        this.left = left;
        this.width = width;
        this.context = fragmentActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        motionEvent.getY();
        int left = this.left;
        // The band includes both ends. With left 100 and width 50, an x from 100 to 150 returns
        // false and leaves the event to other handlers, while an x of 151 removes the overlays.
        if (x >= left && x <= left + this.width) {
            return false;
        }
        CommonHelpers.removeOverlays(this.context);
        return true;
    }
}
