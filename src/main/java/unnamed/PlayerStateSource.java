/*
 * Read-only view of a player's state: play and pause flags, queue, shuffle flag, repeat mode and
 * source info.
 */
package unnamed;

public interface PlayerStateSource {
    boolean isPlaying();

    boolean isPaused();

    NetworkMetric getQueue();

    boolean isShuffling();

    ConfigProto getRepeatMode();

    SourceInfo getSourceInfo();
}
