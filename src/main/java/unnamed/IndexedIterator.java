package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator that iterates over a fixed number of elements, in order. */
public abstract class IndexedIterator implements Iterator {

  @Override
  public final Object next() {
      // Every subclass must be an ElementIterator; any other subclass fails here with
      // ClassCastException.
      ElementIterator listIterator = (ElementIterator) this;
      int i = listIterator.index;
      // index stops at size, so every call after the last element throws NoSuchElementException.
      if (i < listIterator.size) {
          listIterator.index = i + 1;
          return listIterator.collection.elementAt(i);
      }
      throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

}
