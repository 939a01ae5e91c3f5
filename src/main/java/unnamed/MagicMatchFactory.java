/*
 * Creates a MagicSourceMapper only when the source's leading bytes match one of two magic headers,
 * and returns null otherwise.
 */
package unnamed;

import okio.BufferedSource;

public final class MagicMatchFactory implements ValueFactory {
  public final boolean enabled = true;

  @Override
  public final Mapper create(NamedCacheKey result, RequestOptions2 options) {
    try {
      BufferedSource source = result.source.bufferedSource();
      // Only handle sources that start with one of the known magic headers
      if (!source.rangeEquals(0L, MagicBytes.PRIMARY)
          && !source.rangeEquals(0L, MagicBytes.SECONDARY)) {
        return null;
      }
      return new MagicSourceMapper(result.source, options, this.enabled);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public final boolean equals(Object other) {
    // Every instance counts as equal, and hashCode uses the class hash to match.
    return other instanceof MagicMatchFactory;
  }

  @Override
  public final int hashCode() {
    return MagicMatchFactory.class.hashCode();
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to a type variable is unchecked, so the original Throwable, checked or not, is
    // thrown as is and the caller's throw is never reached.
    throw (T) thrown;
  }
}
