/*
 * Declares one factory method that builds a Mapper from a NamedCacheKey and LoadOptions.
 */
package unnamed;

public interface ValueFactory {
     Mapper create(NamedCacheKey key, LoadOptions options);
}
