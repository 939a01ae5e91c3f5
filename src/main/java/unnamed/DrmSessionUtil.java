/*
 * Static helpers for swapping DRM session references.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public abstract class DrmSessionUtil {
    public static void replaceSession(DrmSession previousSession, DrmSession newSession) {

        // If both arguments are the same session, it is left untouched. Otherwise the new session
        // is acquired before the previous one is released, and either argument may be null.
        if (previousSession==newSession) return;
        if (newSession != null) {
            newSession.acquire(null);
        }

        if (previousSession != null) {
            previousSession.release(null);
        }

    }

    public static boolean isSessionUsable(DrmSession drmSession) {
        return false;
    }
}
