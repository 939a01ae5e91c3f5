/*
 * Touch listener that consumes every touch it receives. Mode 0 does nothing else; any other mode
 * also passes the stored object to CommonHelpers.removeOverlays.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class ClickGuardTouchListener implements View.OnTouchListener
{
    public final int mode;
    public final Object context;

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch(mode) {
            case 0:
                // consume touch event
                return true;
            default:
                // For any mode other than 0, the stored object must be a Context, or this cast
                // throws ClassCastException.
                CommonHelpers.removeOverlays((Context)context);
                return true;
        }
    }

    public ClickGuardTouchListener(Object context, int mode)
    {
        this.mode = mode;
        this.context = context;
    }

}
