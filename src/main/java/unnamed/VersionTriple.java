/*
 * Mutable holder of major, minor and patch integers; the constructor always overwrites the zero
 * initial values.
 */
package unnamed;

public final class VersionTriple {
    public int major = 0;
    public int minor = 0;
    public int patch = 0;

    public VersionTriple(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
