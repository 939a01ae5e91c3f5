package unnamed;

/**
 * Span lookup for image grids (MixerBoxUtils.createGridLayoutManager): variant 7 gives every image 3 by 2, variant
 * 8 a 6 by 4 first image beside 3 by 2 ones. The library roles R8 merged into this class are in
 * MultiHelperInternals.
 */
public final class MultiHelper implements TrackSource {
    public int variant;

    public MultiHelper(int variant) {
        this.variant = variant;
    }

    @Override
    public MutableIntPair getTrack(int sampleIndex) {
        // Variant 7 always gives 3 by 2. Other variants give 6 by 4 for index 0 and 3 by 2 for
        // every other index, negative ones included.
        switch (this.variant) {
            case 7:
                return new MutableIntPair(3, 2);
            default:
                return sampleIndex == 0 ? new MutableIntPair(6, 4) : new MutableIntPair(3, 2);
        }
    }
}
