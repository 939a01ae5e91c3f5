/*
 * Wraps a string key so that equality and hashing go through DialogUtils' normalization rules
 * instead of exact string comparison.
 */
package unnamed;

public final class NormalizedKey {
    // Fields
    public final String key;
    public final int hash;

    public NormalizedKey(String key) {
        this.key = key;
        String normalized = DialogUtils.normalize(key);
        // The hash is computed once, from the normalized form rather than the raw key, and then
        // reused by hashCode.
        hash = normalized.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof NormalizedKey && DialogUtils.isSameKey(key, ((NormalizedKey) other).key);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
