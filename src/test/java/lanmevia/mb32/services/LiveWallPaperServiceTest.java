/*
 * Makes two checks on the live wallpaper service. First, the engine it creates must post its draw
 * runnable on its handler when it becomes visible and remove that runnable when hidden. Second,
 * the package manager must list the service for the wallpaper action with metadata that
 * WallpaperInfo can parse. The first check relies on hasCallbacks, which reports whether that
 * exact runnable is still queued.
 */
package lanmevia.mb32.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // Visible: the draw runnable must be queued on the engine's own handler, not run at once.
        assertTrue(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));
        engine.onVisibilityChanged(false);
        // Hidden: the queued draw must be removed, so no paint happens while the wallpaper is not
        // shown.
        assertFalse(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the queued draw, and afterwards nothing of drawRunner
        // remains queued for tasks due by now.
        assertFalse(wallpaper.handler.hasCallbacks(wallpaper.drawRunner));
    }

    /** The system's wallpaper picker lists the services that answer the wallpaper action and describe themselves. */
    @Test
    public void theWallpaperIsListedByThePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed because WallpaperInfo reads the service's wallpaper metadata and
        // throws when it is absent.
        List<ResolveInfo> offered = app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        WallpaperInfo listed = null;
        for (ResolveInfo service : offered) {
            if (service.serviceInfo.name.equals(LiveWallPaperService.class.getName())) {
                listed = new WallpaperInfo(app, service);
            }
        }
        // listed stays null when no resolved service has this class name, so the test fails here
        // with a message instead of a NullPointerException on the next line.
        assertTrue("the picker lists the wallpaper", listed != null);
        assertEquals(LiveWallPaperService.class.getName(), listed.getServiceName());
    }
}
