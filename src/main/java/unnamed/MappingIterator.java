package unnamed;

import java.util.Iterator;

/**
 * Maps each source element lazily, when next() is called. The sequence's source must be an
 * IterableSequence, or the constructor cast fails.
 */
public final class MappingIterator implements Iterator, m72 {
   public final Iterator iterator;
   public final MappedSequence transformer;

   public MappingIterator(MappedSequence sequence) {
      this.transformer = sequence;
      this.iterator = ((IterableSequence)sequence.source).iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      return this.transformer.mapper.invoke(this.iterator.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
