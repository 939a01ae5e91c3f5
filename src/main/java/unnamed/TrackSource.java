/*
 * Looks up a MutableIntPair by integer id via getTrack.
 */
package unnamed;

public interface TrackSource {
    MutableIntPair getTrack(int id);
}
