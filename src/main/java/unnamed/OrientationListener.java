package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Follows the device's physical rotation for the window player: turning an enlarged player to
 * landscape makes it fullscreen, and turning a fullscreen player upright leaves fullscreen.
 */
public final class OrientationListener extends OrientationEventListener {
    public final WindowMusicService service;

    public OrientationListener(Context context, WindowMusicService service) {
        super(context);
        this.service = service;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN || service.orientationWatchMode == null) {
            return;
        }
        boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
        boolean upright = degrees < 20 || degrees > 340;
        if (service.orientationWatchMode == OrientationWatchMode.WATCH_FOR_POTRAIT_CHANGES && landscape) {
            service.enterFullscreen(true);
        } else if (service.orientationWatchMode == OrientationWatchMode.WATCH_FOR_LANDSCAPE_CHANGES && upright) {
            service.exitFullscreen();
        }
    }
}
