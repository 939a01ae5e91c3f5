/*
 * Exposes an Object array through AbstractIndexIterator's index-based access, reading each element
 * at offset plus index; EMPTY is one shared zero-length instance.
 */
package unnamed;

public final class ArraySlice extends AbstractIndexIterator {
   public static final ArraySlice EMPTY;
   public final Object[] elements;
   public final int offset;

   public ArraySlice(Object[] elements) {
      super(0, 0);
      this.elements = elements;
      this.offset = 0;
   }

   @Override
   public final Object getElement(int index) {
      return this.elements[this.offset + index];
   }

   static {
      EMPTY = new ArraySlice(new Object[0]);
   }
}
