/*
 * Inclusive long range with step 1; each iterator call creates a fresh LongProgressionIterator
 * over first, last and step.
 */
package unnamed;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, MarkerIterable {
   public final long first;
   public final long last;
   public final long step = 1L;

   public LongProgression(long start, long endInclusive) {
      this.first = start;
      // The end is aligned to the start by step remainders. With step 1 every remainder is 0, so
      // (3, 7) keeps last at 7, and a start above the end is left unchanged.
      if (start < endInclusive) {
         long rem = endInclusive % 1L;
         if (rem < 0L) {
            rem += 1L;
         }

         long rem1 = start % 1L;
         if (rem1 < 0L) {
            rem1 += 1L;
         }

         long diff = (rem - rem1) % 1L;
         if (diff < 0L) {
            diff += 1L;
         }
         endInclusive -= diff;
      }

      this.last = endInclusive;
   }

   @Override
   public final Iterator iterator() {
      return new LongProgressionIterator(this.first, this.last, this.step);
   }
}
