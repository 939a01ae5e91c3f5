/*
 * A live wallpaper service that gives each created engine a WallpaperEngine bound to this service.
 */
package lanmevia.mb32.services;

import android.service.wallpaper.WallpaperService;

import unnamed.WallpaperEngine;

public class LiveWallPaperService extends WallpaperService{

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
