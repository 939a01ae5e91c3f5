package lanmevia.mb32;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part of the system's media session service (Robolectric shadows, named in robolectric.properties): on a
 * device the metadata a session sets reaches the controllers of its token (the notification reads it there); under
 * Robolectric a controller only answers what a test set on it. A controller nothing was set on answers its session's.
 */
public final class MediaSessionHost {
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new HashMap<>();

    private MediaSessionHost() {
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            reflector(SessionReflector.class, session).setMetadata(metadata);
            METADATA.put(session.getSessionToken(), metadata);
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        @Override
        protected MediaMetadata getMetadata() {
            MediaMetadata set = super.getMetadata();
            return set != null ? set : METADATA.get(controller.getSessionToken());
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);
    }
}
