/*
 * Subscribes a downstream observer to the upstream source through a wrapper chosen by mode, with
 * both wrappers sharing one callback. Mode 0 uses an error-mapping observer; any other mode uses
 * an on-error-return observer.
 */
package unnamed;

public final class CallbackRunnable extends UpstreamOperator {
   public final int mode;
   public final ErrorMapper callback;

   public CallbackRunnable(StreamSource source, ErrorMapper callback, int mode) {
      super(source);
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void subscribeObserver(DownstreamObserver observer) {
      int mode = this.mode;
      UpstreamSource source = this.source;
      ErrorMapper callback = this.callback;
      // A new wrapper is built on each subscription, so one instance can be subscribed more than
      // once.
      switch(mode) {
      case 0:
         source.subscribe(new ErrorMappingObserver(observer, callback));
         return;
      default:
         source.subscribe(new OnErrorReturnObserver(observer, callback));
      }
   }
}
