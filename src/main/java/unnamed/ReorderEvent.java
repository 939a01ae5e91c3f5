package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;

/**
 * Tells the main page that an order changed: type 1 is a playlist or song order (isPlaylist
 * says which), the others carry the playlist and its reordered items.
 */
public final class ReorderEvent {
    public final boolean isPlaylist;
    public final int type;
    public PlaylistItem playlist;
    public ArrayList items;

    public ReorderEvent(boolean isPlaylist, int type) {
        this.isPlaylist = isPlaylist;
        this.type = type;
    }
}
