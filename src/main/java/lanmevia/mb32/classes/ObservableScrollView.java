/*
 * Turns raw touch events into a two-value scroll state held in the public fields scrollState and
 * touching. A gesture start sets 1 and a lift or cancel sets 0. Each change reaches the listeners
 * before ScrollView handles the event.
 */
package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ObservableScrollCallbacks;

/**
 * A ScrollView that reports its scroll state: 1 while the user drags it, 0 once the finger is
 * lifted. The scroll listener hears both; the touch-end listener hears only the lift.
 */
public class ObservableScrollView extends ScrollView {
    public ObservableScrollCallbacks listener;
    public ObservableScrollCallbacks scrollListener;
    public int scrollState;
    /**
     * Guards against reporting 1 on every move: once set, further moves are skipped until the lift
     * or cancel clears it.
     */
    public boolean touching;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEndListener(ObservableScrollCallbacks listener) {
        this.listener = listener;
    }

    public void setSimpleOnScrollListener(ObservableScrollCallbacks scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A move while touching is false also starts a drag, covering a gesture whose down event
        // this method never received.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && !touching)) {
            touching = true;
            scrollState = 1;
            if (scrollListener != null) scrollListener.onScrollStopped(this, scrollState);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scrollState = 0;
            if (scrollListener != null) scrollListener.onScrollStopped(this, scrollState);
            // The touch-end listener runs after the scroll listener, and both get state 0.
            if (listener != null) listener.onScrollStopped(this, scrollState);
        }
        // The event is passed on whatever the listeners do, so they cannot stop ScrollView's own
        // scrolling.
        return super.onTouchEvent(event);
    }
}
