package unnamed;

import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper's engine. While visible it posts drawRunner (TaskRunnable3 kind 25), which
 * paints the backdrop.
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    public static int mode;
    public final Handler handler = new Handler();
    public final Runnable drawRunner = new TaskRunnable3(this, 25);
    public final Paint paint = new Paint();

    public WallpaperEngine(WallpaperService service) {
        service.super();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            handler.post(drawRunner);
        } else {
            handler.removeCallbacks(drawRunner);
        }
    }
}
