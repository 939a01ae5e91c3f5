/*
 * Accumulates shorts in a growable array whose first size slots hold the data; build copies them
 * out trimmed to size and wraps them in a ShortArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends Checks 
{
   public short[] data;
   public int size;

   public final Object build() {
      short[] copy = Arrays.copyOf(this.data, this.size);
      Preconditions2.checkNotNullExpressionValue(copy, "copyOf(...)");
      return new ShortArrayValue(copy);
   }

   public final int size() {
      return this.size;
   }

   public final void ensureCapacity(int newCapacity) {
      short[] current = data;
      if (current.length < newCapacity) {
         newCapacity = Integer.max(newCapacity, current.length * 2);
         short[] copy = Arrays.copyOf(current, newCapacity);
         Preconditions2.checkNotNullExpressionValue(copy, "copyOf(...)");
         this.data = copy;
      }
   }

   public ShortArrayBuilder(short[] data) {
      this.data = data;
      // The whole given array counts as data; a null array throws NullPointerException here, and
      // capacity is then raised to at least 10.
      this.size = this.data.length;
      this.ensureCapacity(10);
   }
}
