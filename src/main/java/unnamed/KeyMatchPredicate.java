package unnamed;

import java.util.function.Predicate;

import lanmevia.mb32.model.Result;

/**
 * Matches a per-playlist result of a batch playlist change to the playlist it was sent for. Kind 2
 * (the video-site import, PlaylistChangeConsumer): the result's createId is the key.
 */
public final class KeyMatchPredicate implements Predicate {
    public final Object key;
    public final int kind;

    public KeyMatchPredicate(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return this.key.equals(((Result) item).getCreateId());
    }
}
