/*
 * Drags a floating player window. On touch down it records the window and finger positions and
 * shows the close area. On move it places the window by the finger's raw offset, clamped to the
 * screen, and turns the close area red once the window reaches it. On release it either stops the
 * player or stores the new position. A gesture caught by the service's detector takes precedence
 * and enlarges the player instead.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class WindowDragTouchListener implements View.OnTouchListener {
    public final WindowMusicService service;
    public float touchStartX = 0;
    public float touchStartY = 0;

    public WindowDragTouchListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WindowMusicService service = this.service;
        // Every event goes to the detector first; when it consumes one, the drag handling below is
        // skipped.
        if (service.gestureDetector.onTouchEvent(event)) {
            service.enlargeDefault();
            service.attachView(service.bottomTabContainer, null);
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            service.savedX = service.windowX;
            service.savedY = service.windowY;
            // Raw screen coordinates are used because the view moves with the window, so its own
            // coordinates would shift under the finger.
            touchStartX = event.getRawX();
            touchStartY = event.getRawY();
            service.attachView(service.bottomTabContainer, service.closeLayoutParams);
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, a saved x of 100 and a finger moved by -150 give -50, which is clamped
            // to 0. With a screen width of 1080 and a shrinkWidth of 300, an x of 900 is clamped
            // to 780.
            int newX = service.savedX + (int) (event.getRawX() - touchStartX);
            int newY = service.savedY + (int) (event.getRawY() - touchStartY);
            if (newX < 0)
                newX = 0;
            if (newY < 0)
                newY = 0;
            if (newX + service.shrinkWidth > service.screenWidth)
                newX = service.screenWidth - service.shrinkWidth;
            if (newY + service.shrinkHeight > service.screenHeight)
                newY = service.screenHeight - service.shrinkHeight;
            service.playerLayoutParams.x = newX;
            service.playerLayoutParams.y = newY;
            service.attachView(service.windowRootView, service.playerLayoutParams);
            boolean inside = (service.playerLayoutParams.y + service.shrinkHeight + service.statusBarHeight > service.closeLayoutParams.y - 10);
            if (inside) {
                service.bottomTabContainer.setBackgroundColor(service.getResources().getColor(R.color.close_view_red));
                service.closeBlackView.setVisibility(View.GONE);
                service.closeRedView.setVisibility(View.VISIBLE);
            } else {
                service.bottomTabContainer.setBackgroundColor(service.getResources().getColor(R.color.close_view_black));
                service.closeRedView.setVisibility(View.GONE);
                service.closeBlackView.setVisibility(View.VISIBLE);
            }
            return true;
        }

        // The same close-area test decides the outcome. The position is only stored when the
        // window is released outside the close area, so the next drag starts from the last kept
        // spot.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            service.attachView(service.bottomTabContainer, null);
            WindowManager.LayoutParams params = service.playerLayoutParams;
            boolean inside = (params.y + service.shrinkHeight + service.statusBarHeight > service.closeLayoutParams.y - 10);
            if (inside) {
                if (service.isOnboardingShown()) {
                    MixerBoxUtils.sendTraceEvent(service, "SearchOnBoardingClosePlayer", null);
                }
                service.dismissOnboarding();
                MixerBoxUtils.sendTraceEvent(service, "ExitPlayer", null);
                service.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_STOP.ordinal(), null);
            } else {
                service.windowX = params.x;
                service.windowY = params.y;
            }
            return true;
        }
        // Any other action, such as cancel, is reported as not consumed.
        return false;
    }
}
