/*
 * Pairs a SongItem with an int position, in final fields set once by the constructor.
 */
package unnamed;

import lanmevia.mb32.classes.SongItem;

public final class SongItemPosition {
    public final SongItem song;
    public final int position;

    public SongItemPosition(SongItem song, int position) {
        this.song = song;
        this.position = position;
    }
}
