/*
 * Immutable pair of a cached value and its memory cache key, with value equality over both fields.
 * Null in either field is allowed and is treated as equal only to null.
 */
package unnamed;

import io.intercom.android.sdk.utilities.coil.RoundedCornersAnimatedTransformation;

public final class CacheEntry2 {
    public final Object value;
    public final String memoryCacheKey;

    /**
     * The parameter type is narrower than the field, so only a
     * RoundedCornersAnimatedTransformation can be stored, although value is read back as Object.
     */
    public CacheEntry2(RoundedCornersAnimatedTransformation value, String memoryCacheKey) {
        this.value= value;
        this.memoryCacheKey= memoryCacheKey;

    }

    public final boolean equals(Object obj) {
        CacheEntry2 cacheEntry2;
        // Both fields must match through Preconditions2.areEqual; a different class or null gives
        // false.
        return this == obj || ((obj instanceof CacheEntry2) && Preconditions2.areEqual(this.value, (cacheEntry2 = (CacheEntry2) obj).value) && Preconditions2.areEqual(this.memoryCacheKey, cacheEntry2.memoryCacheKey));
    }

    public final int hashCode() {
        Object obj = this.value;
        int i = 0;
        // Combines as 31 * hash(value) + hash(key) with null hashing to 0; a null value and key
        // "a" give 0 * 31 + 97 = 97.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        String str = this.memoryCacheKey;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(value=");
        sb.append(this.value);
        sb.append(", memoryCacheKey=");
        return sb.append(this.memoryCacheKey).append(')').toString();
    }
}
