/*
 * Joins Observer3, CacheReader and CacheWriter into one type, with no members of its own.
 */
package unnamed;

public interface CombinedCache extends Observer3, CacheReader, CacheWriter {


}
