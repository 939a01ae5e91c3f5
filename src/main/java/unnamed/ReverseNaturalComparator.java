/*
 * Singleton comparator that orders Comparable values in reverse natural order.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalComparator extends OrderedComparator implements Serializable {
   private static final long serialVersionUID = 0L;
   public static final ReverseNaturalComparator INSTANCE = new ReverseNaturalComparator();

   @Override
   public final int compare(Object left, Object right) {
      Comparable first = (Comparable) left;
      Comparable second = (Comparable) right;
      // Rejects a null first argument before comparing.
      first.getClass();
      // Swapping the operands reverses the order: compare(1, 2) calls 2.compareTo(1), which is
      // positive, so 2 sorts first. The same reference gives 0 without calling compareTo.
      return first == second ? 0 : second.compareTo(first);
   }

   /**
    * Deserialization returns the shared INSTANCE, so only one comparator exists.
    */
   private Object readResolve() {
      return INSTANCE;
   }

   @Override
   public final OrderedComparator flipOrder() {
      return o33.b;
   }

   @Override
   public final String toString() {
      return "Ordering.natural().reverse()";
   }
}
