/*
 * Bundles nine two-argument fold steps in one class, selected by opId and run through invoke with
 * an accumulator first and an element second. Each static constant holds one opId from 0 to 8 in
 * declaration order. Ops 1 and 2 both route to combine. The other ops build a comma-separated
 * string, count elements, or pick or record es4 elements.
 */
package unnamed;

public final class CoroutineContextOp extends ya2 implements qj1 {
   public static final CoroutineContextOp FOLD_PATH;
   public static final CoroutineContextOp FOLD_NAME;
   public static final CoroutineContextOp FOLD_COUNT;
   public static final CoroutineContextOp FOLD_ELEMENT;
   public static final CoroutineContextOp FOLD_SIGNAL;
   public static final CoroutineContextOp FOLD_INDEX;
   public static final CoroutineContextOp FOLD_FLAG;
   public static final CoroutineContextOp FOLD_SERIAL;
   public static final CoroutineContextOp FOLD_MERGE;
   public final int opId;

   /**
    * Passes element's key to acc.e to get rest; if rest is the empty marker l01.b, element alone
    * is the result. Otherwise any value found in rest under o.g is taken out and wrapped
    * outermost, so element sits inside it.
    */
   public final te0 combine(re0 element, te0 acc) {
      switch (this.opId) {
      case 1: {
         b20.r(acc, "acc");
         b20.r(element, "element");
         te0 rest = acc.e(element.getKey());
         l01 empty = l01.b;
         if (rest != empty) {
            // Keeps the interceptor as the outermost element of the combined context.
            o interceptorKey = o.g;
            je0 interceptor = (je0) rest.w(interceptorKey);
            if (interceptor == null) {
               return new c70(element, rest);
            } else {
               rest = rest.e(interceptorKey);
               if (rest == empty) {
                  return new c70(interceptor, element);
               } else {
                  return new c70(interceptor, new c70(element, rest));
               }
            }
         } else {
            return element;
         }
      }
      // Reached when opId is 2, which merges through acc.u instead.
      default:
         return acc.u(element);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.opId) {
      case 0: {
         String acc = (String) first;
         re0 element = (re0) second;
         b20.r(acc, "acc");
         b20.r(element, "element");
         // Joins elements with ", ": an empty accumulator and element A give "A", then B gives "A,
         // B".
         if (acc.length() == 0) {
            return element.toString();
         } else {
            return acc + ", " + element;
         }
      }
      case 1:
         return this.combine((re0) second, (te0) first);
      case 2:
         return this.combine((re0) second, (te0) first);
      case 3: {
         boolean value = (Boolean) first;
         re0 element = (re0) second;
         return value;
      }
      case 4:
         return b20.g(first, second);
      case 5: {
         int count = ((Number) first).intValue();
         re0 element = (re0) second;
         // Counts elements: starting from 0, three elements return 3.
         return count + 1;
      }
      case 6: {
         re0 element = (re0) second;
         // Only es4 elements change the accumulator. A non-Integer accumulator counts as 1, so
         // starting from 0 the first es4 is returned itself, the next turns it into 2, and each
         // later one adds 1.
         if (element instanceof es4) {
            Integer boxedCount = null;
            if (first instanceof Integer) {
               boxedCount = (Integer) first;
            }

            int count;
            if (boxedCount != null) {
               count = boxedCount;
            } else {
               count = 1;
            }

            if (count == 0) {
               return element;
            }

            return count + 1;
         }

         return first;
      }
      case 7: {
         es4 found = (es4) first;
         re0 element = (re0) second;
         // Keeps the first es4 found; later elements leave it unchanged.
         if (found != null) {
            return found;
         }

         if (element instanceof es4) {
            return (es4) element;
         }

         return null;
      }
      default: {
         qs4 state = (qs4) first;
         re0 element = (re0) second;
         // For each es4, stores the value from n(state.a) in state.b and the element in state.c at
         // slot state.d, then advances d. Both arrays must have room for every es4 element.
         if (element instanceof es4) {
            es4 threadElement = (es4) element;
            Object oldValue = threadElement.n(state.a);
            Object[] values = state.b;
            int index = state.d;
            values[index] = oldValue;
            state.d = index + 1;
            state.c[index] = threadElement;
         }

         return state;
      }
      }
   }

   public CoroutineContextOp(int id) {
      super(2);
      this.opId = id;
   }

   static {
      CoroutineContextOp evenOp = new CoroutineContextOp(0);
      FOLD_PATH = evenOp;
      CoroutineContextOp oddOp = new CoroutineContextOp(1);
      FOLD_NAME = oddOp;
      evenOp = new CoroutineContextOp(2);
      FOLD_COUNT = evenOp;
      oddOp = new CoroutineContextOp(3);
      FOLD_ELEMENT = oddOp;
      evenOp = new CoroutineContextOp(4);
      FOLD_SIGNAL = evenOp;
      oddOp = new CoroutineContextOp(5);
      FOLD_INDEX = oddOp;
      evenOp = new CoroutineContextOp(6);
      FOLD_FLAG = evenOp;
      oddOp = new CoroutineContextOp(7);
      FOLD_SERIAL = oddOp;
      evenOp = new CoroutineContextOp(8);
      FOLD_MERGE = evenOp;
   }
}
