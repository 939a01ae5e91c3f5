/*
 * Shared Mapper2 that unboxes its argument as a Boolean, ignores the value and returns m15.a.
 */
package unnamed;

public final class NoOpBooleanAction extends LambdaBase implements Mapper2 {
   public static final NoOpBooleanAction instance = new NoOpBooleanAction();

   @Override
   public final Object invoke(Object obj) {
      ((Boolean) obj).booleanValue();
      return m15.a;
   }

   public NoOpBooleanAction() {
      super(1);
   }
}
