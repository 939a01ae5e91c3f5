/*
 * Keeps one MediaPlayer wrapper for the whole process, created on the first getInstance call, and
 * stop tears down its player and clears the playing flag.
 */
package unnamed;

import android.media.MediaPlayer;

/** The shared player of a podcast page's preview. */
public final class PodcastPlayer {
    public static PodcastPlayer instance;
    public MediaPlayer player;
    public boolean isPlaying;

    public static PodcastPlayer getInstance() {
        if (instance == null) {
            instance = new PodcastPlayer();
        }
        return instance;
    }

    /**
     * Safe to call repeatedly: after the first call player is null, so only the flag is reset.
     */
    public final void stop() {
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        this.isPlaying = false;
    }
}
