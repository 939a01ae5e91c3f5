package unnamed;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Case 0 of LongClickDispatcher, TapTargetView's long press on its target, which R8 merged into it. Moved here
 * unchanged when LongClickDispatcher came into the build; only the class name follows. Nothing in the app constructs
 * this case. This class is not part of the build.
 */
public final class LongClickDispatcherInternals implements View.OnLongClickListener {
    public final int i;

    public final Object owner;

    public LongClickDispatcherInternals(Object owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.i;
        boolean handled = true;
        Object target = this.owner;
        switch (action) {
            // Case 0 falls out of the switch into the handling below.
            case 0: 
        }
        TapTargetView tapTargetView = (TapTargetView) target;
        if (tapTargetView.f0 == null) return false;
        int touchX = (int) tapTargetView.a0;
        int touchY = (int) tapTargetView.b0;
        // The event is consumed only when f0 is set and the point (a0, b0) lies inside r.
        if (!tapTargetView.r.contains(touchX, touchY)) return false;
        tapTargetView.f0.r(tapTargetView);
        return handled;
    }
}
