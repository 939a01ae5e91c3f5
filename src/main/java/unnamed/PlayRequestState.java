package unnamed;

import java.util.HashMap;

/**
 * State of the play requests: whether the last one came from the user, and per song id how often
 * it was played (as a SongItemPosition whose position is the count).
 */
public final class PlayRequestState {
    public final HashMap songCounts = new HashMap();
    public boolean userTriggered;

    public PlayRequestState(int initialCapacity) {
    }
}
