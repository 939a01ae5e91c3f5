package unnamed;

import android.view.MotionEvent;
import android.view.View;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Touch handling of the window player in one state, picked by kind: 0 locked (touches go
 * nowhere), 1 the window placed over the lock screen (a tap enlarges it), 2 fullscreen (a tap shows
 * the controls, sub-fullscreen), 3 sub-fullscreen (a tap hides them again).
 */
public final class TouchListener implements View.OnTouchListener {
    public final WindowMusicService service;
    public final int kind;

    public TouchListener(WindowMusicService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            return true;
        }
        if (kind == 1) {
            if (service.gestureDetector.onTouchEvent(event)) {
                service.enlargeDefault();
                return true;
            }
            return false;
        }
        if (service.swipeGestureDetector.onTouchEvent(event)) {
            service.setPlayerState(kind == 2 ? WindowPlayerState.WINDOW_PLAYER_STATE_SUB_FULLSCREEN.ordinal()
                    : WindowPlayerState.WINDOW_PLAYER_STATE_FULLSCREEN.ordinal());
            service.updateLayoutParams();
            service.updateWindowParams();
            return true;
        }
        return false;
    }
}
