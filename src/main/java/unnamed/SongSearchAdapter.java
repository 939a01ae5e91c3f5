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
                updateItems(owner.filteredSongs);
            }
        };
    }
}
