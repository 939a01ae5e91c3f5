package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

/**
 * Receives the text of an input dialog. The one kind in use (2) is the "search in playlist" dialog
 * of a SongFragment: the list shows only the song rows whose name or artist contains the text, and
 * the fragment is put in its search mode (scrollToItem brings the full list back).
 */
public final class DialogInputCallback implements InputCallback {
    public final Object target;
    public final int kind;

    public DialogInputCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(String input) {
        SongFragment fragment = (SongFragment) this.target;
        String keyword = input == null ? "" : input.trim().toLowerCase();
        if (keyword.isEmpty() || fragment.adapterSource == null) {
            return;
        }
        ArrayList matches = new ArrayList();
        for (ListItem item : fragment.mAdapterItems) {
            if (item instanceof SongEntry) {
                SongItem song = ((SongEntry) item).song;
                String artist = song.artist == null ? "" : song.artist.toLowerCase();
                if (song.getNameOrEmpty().toLowerCase().contains(keyword) || artist.contains(keyword)) {
                    matches.add(item);
                }
            }
        }
        fragment.inSelectionMode = true;
        fragment.adapterSource.setItems(matches);
    }
}
