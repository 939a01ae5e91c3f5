/*
 * A function interface that maps one K argument to a V result.
 */
package unnamed;

public interface Mapper2<K, V> extends kotlin.Function<V> {
    V invoke(K k);
}
