package unnamed;

import java.util.HashMap;

/**
 * State of the play requests: whether the last one came from the user, and per song id how often
 * it was played (as a SongItemPosition whose position is the count).
 */
public final class PlayRequestState {
    public final HashMap songCounts = new HashMap();
    public boolean userTriggered;
    /** The page the current play was started from, and the listening entry it counts as. */
    public BrowsingPage page = BrowsingPage.BROWSING_PAGE_OTHERS;
    public ListeningEntry listeningEntry = ListeningEntry.LISTENING_ENTRY_UNDEFINED;
    /** Whether the play was started from the car-mode screen. */
    public boolean isCarMode;

    public PlayRequestState(int initialCapacity) {
    }

    /**
     * Records where a play of the given type started: the current page and the one below it
     * decide the listening entry (see ListeningEntryTracker.resolveEntry).
     */
    public final void track(WindowPlayType type, BrowsingPage page, BrowsingPage previousPage) {
        ListeningEntryTracker resolved = new ListeningEntryTracker(1);
        resolved.resolveEntry(type, page, previousPage);
        this.page = (BrowsingPage) resolved.page;
        this.listeningEntry = (ListeningEntry) resolved.entry;
    }
}
