/*
 * Supplies the backward half of ListIterator on top of ListIteratorBase. Moves and indexes go
 * straight to the backing iterator cast to ListIterator, and only the elements it returns pass
 * through transform.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator that passes each element it returns through {@code transform}.
 */
public abstract class ListIteratorWrapper extends ListIteratorBase implements ListIterator {
  public ListIteratorWrapper(ListIterator listIterator) {
    super(listIterator);
  }

  @Override
  public final Object previous() {
    return transform(((ListIterator) backingIterator).previous());
  }

  @Override
  public final boolean hasPrevious() {
    return ((ListIterator) backingIterator).hasPrevious();
  }

  @Override
  public final int nextIndex() {
    // Indexes are taken unchanged from the backing iterator, since each transformed element sits
    // at the same position as its source.
    return ((ListIterator) backingIterator).nextIndex();
  }

  @Override
  public final int previousIndex() {
    return ((ListIterator) backingIterator).previousIndex();
  }

  @Override
  public final void set(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object element) {
    throw new UnsupportedOperationException();
  }
}
