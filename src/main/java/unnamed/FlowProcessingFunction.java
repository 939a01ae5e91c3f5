/*
 * Adapts FlowProcessor.runFlowProcessing into a one-argument Mapper2 bound to a given processor,
 * passing the invoked Continuation2 through as its argument.
 */
package unnamed;

public final class FlowProcessingFunction extends NoReceiverCall implements Mapper2 {
   @Override
   public final Object invoke(Object obj) {
      Continuation2 continuation = (Continuation2) obj;
      return FlowProcessor.runFlowProcessing((FlowProcessor) receiver, continuation);
   }

   public FlowProcessingFunction(FlowProcessor processor) {
      super(1, processor, FlowProcessor.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
   }
}
