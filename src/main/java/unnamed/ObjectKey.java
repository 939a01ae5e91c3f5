/*
 * Cache key wrapping a non-null object: equality and hash delegate to that object, while the
 * digest is fed the object's toString() encoded with CacheKey.UTF8_CHARSET.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A key that uses an Object's {@link #toString()} method to update the key for any {@link java.security.MessageDigest}.
 */
public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions3.checkNotNull(object);
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        // Keys of other CacheKey types are never equal, even when they wrap the same object.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Two unequal objects whose toString() results match feed identical bytes here, although
        // equals treats them as different keys.
        messageDigest.update(object.toString().getBytes(CacheKey.UTF8_CHARSET));
    }
}
