/*
 * Adapts platform MediaDrm expiration callbacks for an ExoMediaDrm.OnExpirationUpdateListener.
 * Each callback is handed, together with the stored drm and listener, to the static
 * FrameworkMediaDrm.d.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class ExpirationListenerAdapter implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm drm;
    public final ExoMediaDrm.OnExpirationUpdateListener listener;

    public ExpirationListenerAdapter(FrameworkMediaDrm drm, ExoMediaDrm.OnExpirationUpdateListener listener) {
        this.drm = drm;
        this.listener = listener;
    }

    @Override
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
        // sessionId and expirationTime are passed on exactly as received.
        FrameworkMediaDrm.d(this.drm, this.listener, mediaDrm, sessionId, expirationTime);
    }
}
