/*
 * Maps a PlaylistItem to the last position of its id within a supplied list.
 */
package unnamed;

import java.util.function.Function;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;

public final class PlaylistIndexFunction implements Function {
    public final ArrayList items;

    @Override
    public final Object apply(Object item) {
        PlaylistItem playlistItem = (PlaylistItem) item;
        // lastIndexOf compares with equals, so when ids repeat the highest index wins; an id
        // absent from the list yields -1.
        return Integer.valueOf(this.items.lastIndexOf(playlistItem.id));
    }

    public PlaylistIndexFunction(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
