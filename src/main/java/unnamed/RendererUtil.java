/*
 * Gives a static entry point for setting left and right renderer volume.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;

public abstract class RendererUtil {

    // Intentionally does nothing.
    public static void setVolume(Renderer mRenderer, float leftVolume, float rightVolume) {
    }

}
