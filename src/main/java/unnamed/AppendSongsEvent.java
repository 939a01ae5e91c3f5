package unnamed;

import java.util.ArrayList;


/**
 * Songs to append to the main page's current song list.
 */
public final class AppendSongsEvent {
    public final ArrayList songs;

    public AppendSongsEvent(ArrayList songs) {
        this.songs = songs;
    }
}
