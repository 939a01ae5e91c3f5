package unnamed;

/**
 * Span lookup for image grids: variant 7 gives two tall images side by side, variant 8 a 4 by 4
 * first image beside 2 by 2 ones, variant 9 a full-width first image over single cells.
 */
public final class Accumulator implements TrackSource {
    public final int variant;

    public Accumulator(int variant) {
        this.variant = variant;
    }

    @Override
    public MutableIntPair getTrack(int id) {
        switch (this.variant) {
            case 7:
                return new MutableIntPair(2, 3);
            case 8:
                return id == 0 ? new MutableIntPair(4, 4) : new MutableIntPair(2, 2);
            default:
                return id == 0 ? new MutableIntPair(3, 2) : new MutableIntPair(1, 1);
        }
    }
}
