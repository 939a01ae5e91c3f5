/*
 * Tears down a spherical surface view's video output. It notifies each registered listener through
 * l() while a Surface still exists, then releases the SurfaceTexture and the Surface. Finally it
 * clears both fields, so a later run releases nothing twice.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceReleaseRunnable implements Runnable {
    public final SphericalGLSurfaceView surfaceView;

    public SurfaceReleaseRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.surfaceView = sphericalGLSurfaceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SphericalGLSurfaceView sphericalGLSurfaceView = this.surfaceView;
        Surface surface = sphericalGLSurfaceView.j;
        if (surface != null) {
            // Listeners are called only when a Surface exists, and before anything is released.
            for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.b) {
                listener.l();
            }
        }
        SurfaceTexture surfaceTexture = sphericalGLSurfaceView.i;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Both fields are cleared, so a second run skips the listeners and the release calls.
        sphericalGLSurfaceView.i = null;
        sphericalGLSurfaceView.j = null;
    }
}
