/*
 * Serializable form that stores an element array; on deserialization readResolve replaces it with
 * the result of tw1.q over those elements.
 */
package unnamed;

import java.io.Serializable;

public final class ArraySerializedForm implements Serializable {
   private static final long serialVersionUID = 0L;
   public final Object[] elements;

   public ArraySerializedForm(Object[] elements) {
      this.elements = elements;
   }

   public Object readResolve() {
      return tw1.q(this.elements);
   }
}
