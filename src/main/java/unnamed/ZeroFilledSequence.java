/*
 * Subclass that passes 0 to the AbstractSerialBase constructor and adds nothing else.
 */
package unnamed;

public final class ZeroFilledSequence extends AbstractSerialBase {
   public ZeroFilledSequence() {
      super(0);
   }
}
