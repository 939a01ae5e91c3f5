/*
 * Presents an int array as a read-only Collection of UnsignedInt values, matching elements by
 * their raw int bits. Queries read the array directly, and every mutator throws
 * UnsupportedOperationException. The array is kept as passed in, not copied, so outside writes to
 * it show through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, MarkerIterable {
   public final int[] values;

   @Override
   public final boolean contains(Object element) {
      // Only UnsignedInt can match: with storage {5, -1}, UnsignedInt(-1) is found by its raw
      // bits, but an Integer 5 is not.
      if (!(element instanceof UnsignedInt)) {
         return false;
      }

      int value = ((UnsignedInt) element).value;
      int[] stored = this.values;
      for (int i = 0; i < stored.length; i++) {
         if (stored[i] == value) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      b20.r(elements, "elements");
      Iterable iterable = (Iterable) elements;
      // An empty argument is contained trivially, so the result is true.
      boolean empty = ((Collection) iterable).isEmpty();
      boolean result = true;
      if (!empty) {
         Iterator iterator = iterable.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               result = true;
               break;
            }

            Object element = iterator.next();
            boolean found = false;
            if (element instanceof UnsignedInt) {
               int value = ((UnsignedInt) element).value;
               int[] stored = this.values;
               for (int i = 0; i < stored.length; i++) {
                  if (stored[i] == value) {
                     found = true;
                     break;
                  }
               }
            }

            // The loop stops at the first element not found, and any element that is not an
            // UnsignedInt counts as not found.
            if (!found) {
               result = false;
               break;
            }
         }
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      // Only another UIntArrayCollection can be equal; a different Collection holding the same
      // elements is not.
      if (other instanceof UIntArrayCollection) {
         int[] otherValues = ((UIntArrayCollection) other).values;
         if (b20.g(this.values, otherValues)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final Object[] toArray() {
      return ImageLoader2.R0(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      b20.r(array, "array");
      return ImageLoader2.S0(this, array);
   }

   public UIntArrayCollection(int[] values) {
      this.values = values;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int hashCode() {
      // The hash depends on the array's contents through Arrays.hashCode.
      return Arrays.hashCode(this.values);
   }

   @Override
   public final boolean isEmpty() {
      return this.values.length == 0;
   }

   @Override
   public final Iterator iterator() {
      // Iteration is handed to a UIntArrayIterator over the same array.
      return new UIntArrayIterator(this.values);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.values.length;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UIntArray(storage=");
      // Values print as signed ints, so storage {1, -1} gives UIntArray(storage=[1, -1]).
      builder.append(Arrays.toString(this.values));
      builder.append(')');
      return builder.toString();
   }
}
