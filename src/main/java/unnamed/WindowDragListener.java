/*
 * Drags the floating player window vertically and decides on release whether to minimize it or
 * restore its default size. It reads and writes the service's layout params and savedY, keeping
 * the touch start in lastTouchY.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import lanmevia.mb32.player.WindowMusicService;

public final class WindowDragListener implements View.OnTouchListener {
    public final WindowMusicService service;
    public float lastTouchY;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WindowMusicService service = this.service;
        // While the video switch view is shown, every event is consumed and only a press clicks
        // it.
        if (service.videoSwitchView.getVisibility() == View.VISIBLE) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                service.videoSwitchView.performClick();
            return true;
        }
        if (service.gestureDetector.onTouchEvent(event)) {
            CommonHelpers.removeOverlays(service);
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            service.savedY = service.playerLayoutParams.y;
            this.lastTouchY = event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // New y is the start position plus the finger's travel, clamped at 0: savedY 200 with
            // the finger moving from 500 to 350 gives 50, and to 200 gives 0.
            int diff = service.savedY + (int) (event.getRawY() - this.lastTouchY);
            if (diff < 0)
                diff = 0;
            WindowManager.LayoutParams layoutParams = service.playerLayoutParams;
            layoutParams.y = diff;
            service.attachView(service.windowRootView, layoutParams);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            CommonHelpers.removeOverlays(service);
            // A downward drag of more than an eighth of the screen, 200 px on a 1600 px screen,
            // minimizes.
            if (event.getRawY() - lastTouchY > service.screenHeight / 8) {
                service.minimizePlayer();
            } else {
                service.enlargeDefault();
            }
        }
        return false;
    }

    public WindowDragListener(WindowMusicService service) {
        this.service = service;
    }
}
