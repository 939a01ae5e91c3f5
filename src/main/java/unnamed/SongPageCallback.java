/*
 * Holds a page, a flag and a fragment; when run, it asks the page to subscribe to the fragment's
 * playlist, but only if the flag was set.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;

/** After a song page's playlist has loaded: subscribes to it when asked to. */
public final class SongPageCallback implements Runnable {
    public final MainPage page;
    public final boolean subscribe;
    public final SongFragment fragment;
    public final int kind;

    public SongPageCallback(MainPage page, boolean subscribe, SongFragment fragment, int kind) {
        this.page = page;
        this.subscribe = subscribe;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.subscribe) {
            // The playlist is read from the fragment when the callback runs, not when it is built.
            this.page.subscribePlaylist(this.fragment.playlist);
        }
    }
}
