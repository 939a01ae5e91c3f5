/*
 * Cache key made of a name, an optional ViewMode qualifier and an optional class loader held
 * softly, with a hash precomputed from all three. The static set method overwrites the shared key
 * in ResultHolder under its lock. clone makes a field-by-field copy, and equals compares the
 * stored hash before anything else.
 */
package unnamed;

import com.ibm.icu.util.ICUCloneNotSupportedException;

import java.lang.ref.SoftReference;

public final class LoaderCacheKey implements Cloneable {

    /**
     * Held softly, so the key does not keep the loader from being collected.
     */
    public SoftReference loaderRef;

    public String name;

    public ViewMode qualifier;

    public int hash;

    public static void set(ClassLoader l, String s,
                                   ViewMode qualifier) {
        // All fields are written under this monitor, so readers need the same lock to see name,
        // qualifier, loader and hash together.
        LoaderCacheKey key = ResultHolder.sharedKey;
        synchronized (key) {
            key.name = s;
            // With no qualifier and no loader the hash is just the name's hash; each present part
            // is XORed in, so the order of the parts does not change the result.
            key.hash = s.hashCode();
            key.qualifier = qualifier;
            if (qualifier != null) {
                key.hash = key.hash ^ qualifier.hashCode();
            }
            if (l == null) {
                key.loaderRef = null;
            } else {
                key.loaderRef = new SoftReference(l);
                key.hash = key.hash ^ l.hashCode();
            }
        }
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same SoftReference.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ICUCloneNotSupportedException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        try {
            LoaderCacheKey other = (LoaderCacheKey) obj;
            // The cheap hash comparison rejects most unequal keys before the string compare runs.
            if (hash != other.hash) {
                return false;
            }
            if (!name.equals(other.name)) {
                return false;
            }
            if (qualifier == null) {
                if (other.qualifier != null) {
                    return false;
                }
            } else if (!qualifier.equals(other.qualifier)) {
                return false;
            }
            if (loaderRef == null) {
                return other.loaderRef == null;
            }
            // Loaders are compared by identity; if both referents have been collected, both get()
            // calls return null and the keys count as equal.
            return other.loaderRef != null
                    && loaderRef.get() == other.loaderRef.get();
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
