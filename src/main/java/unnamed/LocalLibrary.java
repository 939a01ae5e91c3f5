package unnamed;

/**
 * Span lookup for image grids: variant 7 gives every image one cell, variant 8 a full-width first
 * image over single cells, variant 9 a 2 by 3 first image beside single cells.
 */
public final class LocalLibrary implements TrackSource {
    public final int variant;

    public LocalLibrary(int variant) {
        this.variant = variant;
    }

    @Override
    public MutableIntPair getTrack(int id) {
        switch (this.variant) {
            case 8:
                return id == 0 ? new MutableIntPair(2, 1) : new MutableIntPair(1, 1);
            case 9:
                return id == 0 ? new MutableIntPair(2, 3) : new MutableIntPair(1, 1);
            default:
                return new MutableIntPair(1, 1);
        }
    }
}
