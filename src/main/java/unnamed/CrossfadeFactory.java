/*
 * Picks the transition for a finished image request. Results downloaded from any source but the
 * memory cache get a timed crossfade of durationMillis; memory-cache hits and non-download results
 * get NoTransition. The duration is checked in the constructor, and equals and hashCode compare
 * duration and the crossFade flag.
 */
package unnamed;

public final class CrossfadeFactory implements TransitionFactory {
    /**
     * Always false here; it is passed to TimedEmitter and counts in equality.
     */
    public final boolean crossFade = false;
    public final int durationMillis;

    public CrossfadeFactory(int i) {
        this.durationMillis = i;
        boolean z = false;
        if (i > 0) {
            z = true;
        }
        // A duration of zero or less, such as 0, throws IllegalArgumentException.
        if (!z) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override // unnamed.TransitionFactory
    public final Transition createTransition(IconProvider viewTransformFactory, ImageResult result) {
        if (!(result instanceof DownloadResult)) {
            return new NoTransition(viewTransformFactory, result);
        }
        return ((DownloadResult) result).source == FetchSource.MEMORY_CACHE ? new NoTransition(viewTransformFactory, result) : new TimedEmitter(viewTransformFactory, result, this.durationMillis, this.crossFade);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if ((obj instanceof CrossfadeFactory) && this.durationMillis == ((CrossfadeFactory) obj).durationMillis && this.crossFade == ((CrossfadeFactory) obj).crossFade) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = this.durationMillis;
        // Uses Boolean's hash constants 1231 and 1237; 300 ms with false gives 300*31 + 1237 =
        // 10537.
        return (this.crossFade ? 1231 : 1237) + (i * 31);
    }
}
