/*
 * Presents a slice of an int array, from start inclusive to end exclusive, as a fixed-size List of
 * boxed Integers. Reads box each element on demand and set writes straight into the shared array,
 * so the list and the array always hold the same values. Views made by subList reuse the same
 * array with shifted bounds instead of copying it. equals and hashCode follow the List contract,
 * so a view compares equal to any List holding the same Integer values in the same order.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
   private static final long serialVersionUID = 0L;
   public final int[] array;
   /**
    * Elements are array[start] through array[end - 1]; size is end - start.
    */
   public final int start;
   public final int end;

   public IntArrayAsList(int[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
   }

   @Override
   public final boolean isEmpty() {
      // Returns false without looking at the bounds; subList hands back Collections.emptyList()
      // instead of building a zero-length view.
      return false;
   }

   @Override
   public final int size() {
      return this.end - this.start;
   }

   @Override
   public final Object get(int index) {
      dr3.c(index, this.end - this.start);
      // Indexes are relative to start: with start 2, get(1) reads array[3].
      return this.array[this.start + index];
   }

   @Override
   public final boolean contains(Object value) {
      // Only Integer arguments can match; a Long, a String or null falls through to false.
      if (value instanceof Integer) {
         int target = (Integer)value;
         for (int i = this.start; i < this.end; ++i) {
            if (this.array[i] == target) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int indexOf(Object value) {
      if (value instanceof Integer) {
         int target = (Integer)value;
         for (int i = this.start; i < this.end; ++i) {
            if (this.array[i] == target) {
               // The array position is turned back into a list position, so start 3 and a match at
               // array[5] gives 2.
               return i - this.start;
            }
         }
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object value) {
      if (value instanceof Integer) {
         int target = (Integer)value;
         // Scans from the high end so the last match is found first.
         for (int i = this.end - 1; i >= this.start; --i) {
            if (this.array[i] == target) {
               return i - this.start;
            }
         }
      }

      return -1;
   }

   @Override
   public final Object set(int index, Object element) {
      // A non-Integer element fails at this cast before anything is read or written.
      Integer value = (Integer)element;
      dr3.c(index, this.end - this.start);
      int[] array = this.array;
      int position = this.start + index;
      int oldValue = array[position];
      // Null is rejected after the old value is read but before the write, so the array stays
      // unchanged when it throws.
      Objects.requireNonNull(value);
      array[position] = value;
      return oldValue;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // fromIndex and toIndex are list positions, checked against the current size before being
      // shifted by start.
      dr3.f(fromIndex, toIndex, this.end - this.start);
      if (fromIndex == toIndex) {
         return Collections.emptyList();
      } else {
         // With start 3, subList(1, 4) covers array[4] through array[6] of the same array.
         return new IntArrayAsList(this.array, fromIndex + this.start, this.start + toIndex);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof IntArrayAsList) {
         IntArrayAsList that = (IntArrayAsList)other;
         int size = this.end - this.start;
         // Different lengths settle the answer before any element is compared.
         if (that.end - that.start != size) {
            return false;
         } else {
            for (int i = 0; i < size; ++i) {
               if (this.array[this.start + i] != that.array[that.start + i]) {
                  return false;
               }
            }

            return true;
         }
      } else {
         // Other List types fall back to AbstractList's element-by-element comparison of boxed
         // values.
         return super.equals(other);
      }
   }

   @Override
   public final int hashCode() {
      int result = 1;

      for (int i = this.start; i < this.end; ++i) {
         // Matches the List hash formula because an Integer's hash is its int value: [1, 2] gives
         // (1*31 + 1)*31 + 2 = 994.
         result = result * 31 + this.array[i];
      }

      return result;
   }

   @Override
   public final String toString() {
      // Sizes the buffer at five characters per element.
      StringBuilder builder = new StringBuilder((this.end - this.start) * 5);
      // Reads the first element with no size check, relying on the view holding at least one
      // element.
      builder.append('[').append(this.array[this.start]);

      for (int i = this.start + 1; i < this.end; ++i) {
         builder.append(", ").append(this.array[i]);
      }

      builder.append(']');
      return builder.toString();
   }
}
