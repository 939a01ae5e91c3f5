/*
 * Orders songs by name, ignoring case. Mode 0 compares SongEntry objects by getName, and any other
 * mode compares SongItem objects by getNameOrEmpty. order picks ascending or descending.
 */
package unnamed;

import java.util.Comparator;

import lanmevia.mb32.classes.SongItem;

public final class NameSortComparator implements Comparator {
    public final int mode;
    public final SortMode order;
    public NameSortComparator(SortMode sortMode, int mode) {
        this.mode = mode;
        this.order = sortMode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int mode = this.mode;
        SortMode order = this.order;

        switch (mode) {
            case 0: {
                // getName is called directly on both entries, so mode 0 entries need non-null
                // names.
                SongEntry song1 = (SongEntry) o1;
                SongEntry song2 = (SongEntry) o2;
                switch (order) {
                    // Comparing "apple" with "Banana" compares 'a' to 'b', which gives a negative
                    // result, so apple sorts first; descending negates that result.
                    case NAME_ASCENDING:
                        return song1.getName().compareToIgnoreCase(song2.getName());
                    case NAME_DESCENDING:
                        return -song1.getName().compareToIgnoreCase(song2.getName());
                    // Any other SortMode ranks every pair as equal, so a stable sort keeps the
                    // input order.
                    default:
                        return 0;
                }
            }
            default: {
                SongItem song1 = (SongItem) o1;
                SongItem song2 = (SongItem) o2;
                switch (order) {
                    case NAME_ASCENDING:
                        return song1.getNameOrEmpty().compareToIgnoreCase(song2.getNameOrEmpty());
                    case NAME_DESCENDING:
                        return -song1.getNameOrEmpty().compareToIgnoreCase(song2.getNameOrEmpty());
                    default:
                        return 0;
                }
            }
        }
    }
}
