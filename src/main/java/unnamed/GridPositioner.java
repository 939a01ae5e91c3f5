package unnamed;

/**
 * Span lookup for image grids: variant 8 gives a tall first image beside single cells, other
 * variants one cell per image.
 */
public final class GridPositioner implements TrackSource {
    public final int variant;

    public GridPositioner(int variant) {
        this.variant = variant;
    }

    @Override
    public MutableIntPair getTrack(int id) {
        if (this.variant == 8 && id == 0) {
            return new MutableIntPair(1, 2);
        }
        return new MutableIntPair(1, 1);
    }
}
