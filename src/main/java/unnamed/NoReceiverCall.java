/*
 * Passes calls through to ReceiverCall. One constructor fixes the receiver to NO_RECEIVER. The
 * other keeps its given receiver and fixes arrayLength to 0.
 */
package unnamed;

public class NoReceiverCall extends ReceiverCall {
   public NoReceiverCall(int id, Class<?> finalReceiver, String invokingClassName, String invokingMethodName, int arrayLength) {
      super(id, CallableReferenceBase.NO_RECEIVER, finalReceiver, invokingClassName, invokingMethodName, arrayLength);
   }

   public NoReceiverCall(int id, Object receiver, Class<?> finalReceiver, String invokingClassName, String invokingMethodName) {
      super(id, receiver, finalReceiver, invokingClassName, invokingMethodName, 0);
   }
}
