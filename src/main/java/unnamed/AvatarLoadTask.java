/*
 * Opens the URL's stream on whichever thread runs this, decodes the image and stores it in the
 * static DraritraManager2.cachedBitmap, where it replaces any bitmap loaded earlier.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import lanmevia.mb32.MainPage;

/** Downloads the user's avatar (url) into DraritraManager2.cachedBitmap, from which the live-rooms module gets it. */
public final class AvatarLoadTask implements Runnable {
    public final int kind;
    public final DraritraManager2 manager;
    public final MainPage page;
    public final String url;

    public AvatarLoadTask(int kind, DraritraManager2 manager, MainPage page, String url) {
        this.kind = kind;
        this.manager = manager;
        this.page = page;
        this.url = url;
    }

    @Override
    public final void run() {
        // Try-with-resources closes the stream even when decoding throws.
        try (InputStream in = new URL(this.url).openStream()) {
            // decodeStream returns null for data it cannot decode, and that null still overwrites
            // the cached bitmap.
            DraritraManager2.cachedBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // A bad URL or network error is only printed, leaving the cached bitmap unchanged.
            e.printStackTrace();
        }
    }
}
