/*
 * Accumulates chars in a growable buffer whose first size slots hold the data, and build returns a
 * copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends Checks 
{
   public char[] buffer;
   public int size;

   public final Object build() {
      char[] copy = Arrays.copyOf(this.buffer, this.size);
      Preconditions2.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }

   public final int size() {
      return this.size;
   }

   public final void ensureCapacity(int newCapacity) {
      char[] current = this.buffer;
      if (current.length < newCapacity) {
         // Growth at least doubles: a length-4 buffer asked for 10 becomes max(10, 8) = 10, and
         // asked for 5 becomes 8; size is left unchanged.
         newCapacity = Integer.max(newCapacity, current.length * 2);
         char[] copy = Arrays.copyOf(current, newCapacity);
         Preconditions2.checkNotNullExpressionValue(copy, "copyOf(...)");
         this.buffer = copy;
      }
   }

   public CharArrayBuilder(char[] bufferWithData) {
      super();
      Preconditions2.checkParameterIsNotNull(bufferWithData, "bufferWithData");

      this.buffer = bufferWithData;
      this.size = this.buffer.length;
      this.ensureCapacity(10);
   }
}
