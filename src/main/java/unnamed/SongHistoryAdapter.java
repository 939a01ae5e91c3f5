package unnamed;

/** The adapter of a FavoriteFragment's list: each row a ListItem that builds its own view. */
public final class SongHistoryAdapter extends ListAdapter2 {
    public SongHistoryAdapter(String tag) {
        super(tag);
    }
}
