package unnamed;

import java.util.function.Predicate;

import lanmevia.mb32.classes.PlaylistItem;

/**
 * Matches the playlist item whose id equals the given id.
 */
public final class IdMatchPredicate implements Predicate {
    public final String id;
    public final int mode;

    public IdMatchPredicate(String id, int mode) {
        this.id = id;
        this.mode = mode;
    }

    @Override
    public final boolean test(Object item) {
        return item instanceof PlaylistItem && ((PlaylistItem) item).id.equals(this.id);
    }
}
