/*
 * Wraps ListView touch handling so that a listener hears the end of each touch gesture, after the
 * list has processed the event itself.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.ObservableListCallbacks;

/** A ListView that tells a listener when the user lifts the finger after touching it. */
public class ObservableListView extends ListView {
    public ObservableListCallbacks touchEndListener;

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEndListener(ObservableListCallbacks listener) {
        this.touchEndListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super first means the list has handled the lift before the callback runs, and
        // its result is returned unchanged.
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // A cancel counts as an end too, so the listener hears every gesture that stops; without a
        // listener nothing is reported.
        if (touchEndListener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            touchEndListener.onListAtEnd(this);
        }
        return handled;
    }
}
