/*
 * Primitive iterator over an int array that moves a cursor from zero up to the array length.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends f02 {
   public int index;
   public final int[] values;

   public IntArrayIterator(int[] values) {
      this.values = values;
   }

   @Override
   public final boolean hasNext() {
      boolean hasNext;
      if (this.index < this.values.length) {
         hasNext = true;
      } else {
         hasNext = false;
      }

      return hasNext;
   }

   @Override
   public final int nextInt() {
      try {
         int value = this.values[this.index++];
         return value;
      } catch (ArrayIndexOutOfBoundsException e) {
         // The index was incremented before the read failed, so this restores it to the length and
         // reports exhaustion as NoSuchElementException, as the iterator contract requires.
         --this.index;
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
