/*
 * Mutable holder for one StateRecord, with no logic of its own.
 */
package unnamed;

public final class PlaybackHolder {

    public StateRecord state;
}
