/*
 * Produces an iterator over a source whose kind is chosen by an integer: 0 for an object array, 1
 * for an Iterable, 2 for a LineIterator built over this object, 3 for an ElementGroup, and any
 * other value for an Iterator stored as is.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

/** Yields an iterator over one of several kinds of sources, chosen by {@code kind}. */
public final class IterableSource implements ElementSequence {
  public final int kind;
  public final Object source;

  public IterableSource(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  public IterableSource(BufferedReader reader) {
    this.kind = 2;
    this.source = reader;
  }

  @Override
  public final Iterator iterator() {
    switch (kind) {
      case 0:
        return Navigator2.arrayIterator((Object[]) source);
      case 1:
        return ((Iterable) source).iterator();
      case 2:
        return new LineIterator(this);
      case 3:
        return CollectionUtils.iteratorOf((ElementGroup) source);
      default:
        // The stored Iterator itself is returned, so repeated calls share one position instead of
        // starting over.
        return (Iterator) source;
    }
  }
}
