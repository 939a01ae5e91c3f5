package unnamed;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The song list of the offline music pager: its filter keeps the song rows whose title contains
 * the search text (ignoring case), and shows them through the pager's filteredSongs.
 */
public final class SongSearchAdapter extends ListAdapter2 implements Filterable {
    public final OfflineMusicPagerAdapter owner;

    public SongSearchAdapter(OfflineMusicPagerAdapter owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList matches = new ArrayList();
                for (Object row : new ArrayList(owner.filteredPlaylists)) {
                    if (row instanceof SongEntry && ((SongEntry) row).getTitle().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                owner.filteredSongs.clear();
                owner.filteredSongs.addAll((List) results.values);
                // Each result row is matched to its song in owner.songs by file (ytId), so a tap
                // plays the right song of the whole list.
                owner.songIndexMap.clear();
                for (Object row : owner.filteredSongs) {
                    int index = -1;
                    for (int i = 0; i < owner.songs.size() && index < 0; i++) {
                        if (((lanmevia.mb32.classes.SongItem) owner.songs.get(i)).ytId.equals(((SongEntry) row).path)) {
                            index = i;
                        }
                    }
                    owner.songIndexMap.add(index < 0 ? owner.songIndexMap.size() : index);
                }
                updateItems(owner.filteredSongs);
            }
        };
    }
}
