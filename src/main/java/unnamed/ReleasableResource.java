/*
 * Tracks a volatile released flag; ensureNotReleased throws IllegalStateException once it is set.
 */
package unnamed;

public final class ReleasableResource {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
