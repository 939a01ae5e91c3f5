package lanmevia.mb32.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.WallpaperEngine;

/** Live wallpaper: the engine the system gets schedules its backdrop paint while visible and drops it when hidden. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallPaperServiceTest {
    @Test
    public void theEngineSchedulesItsPaintOnlyWhileVisible() {
        LiveWallPaperService service = Robolectric.buildService(LiveWallPaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertTrue(engine instanceof WallpaperEngine);

        WallpaperEngine wallpaper = (WallpaperEngine) engine;
        engine.onVisibilityChanged(true);
        assertTrue(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));
        engine.onVisibilityChanged(false);
        assertFalse(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));
    }
}
