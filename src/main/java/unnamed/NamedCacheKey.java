/*
 * Cache key made of a scope holder, an optional name and a fetch source. Keys are compared by
 * value, so two keys built from equal parts match the same entry.
 */
package unnamed;

public final class NamedCacheKey extends CacheKeyBase {
    public final CoroutineScopeHolder scopeHolder;
    public final String name;
    public final FetchSource fetchSource;

    public NamedCacheKey(CoroutineScopeHolder coroutineScopeHolder, String name, FetchSource fetchSource) {
        this.scopeHolder = coroutineScopeHolder;
        this.name = name;
        this.fetchSource = fetchSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedCacheKey)) {
            return false;
        }
        NamedCacheKey other = (NamedCacheKey) obj;
        // fetchSource is compared by identity. The scope holder and the name go through
        // Preconditions2.areEqual.
        if (Preconditions2.areEqual(this.scopeHolder, other.scopeHolder) && Preconditions2.areEqual(this.name, other.name) && this.fetchSource == other.fetchSource) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        // hashCode calls methods on scopeHolder and fetchSource, so both must be non-null. Only
        // name may be null, and then it adds 0.
        int hashCode = (this.scopeHolder.hashCode() * 31) + 0;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }
        // With hashes s, n and f, the result is s*29791 + n*31 + f, and it wraps silently on int
        // overflow.
        return (((hashCode * 31) + nameHash) * 31) + this.fetchSource.hashCode();
    }
}
