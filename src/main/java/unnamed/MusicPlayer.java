package unnamed;

import android.os.Binder;

/**
 * Binder that a player back end service hands to the player service; the player service drives
 * the active back end through these commands.
 */
public abstract class MusicPlayer extends Binder {
    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void play();

    public abstract void replay();

    public abstract void resume();

    public abstract void setShuffleRepeat(boolean shuffle, boolean repeat);

    public abstract void stop();
}
