/*
 * Lookup key pairing an array size with an array class; two keys are equal when both match, and
 * offer() hands this instance back to the pool it was built with.
 */
package unnamed;

public final class SizedArrayKey implements Poolable2 {

    public final PlayerComponentFactory pool;
    public int size;
    public Class arrayClass;

    public SizedArrayKey(PlayerComponentFactory sizedArrayKeyFactory) {
        this.pool = sizedArrayKeyFactory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SizedArrayKey)) {
            return false;
        }
        SizedArrayKey managerKey = (SizedArrayKey) obj;
        if (this.size != managerKey.size || this.arrayClass != managerKey.arrayClass) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.size;
        Class cls = this.arrayClass;
        // Computes size*31 plus the class hash, with 0 for a null class: size 4 with a null class
        // gives 124.
        return (result * 31) + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
