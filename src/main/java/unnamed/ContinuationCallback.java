/*
 * Turns TaskCallback events into calls on a PendingContinuation. Progress registers a cancellation
 * handler built from the handle. Success resumes with the value, while errors and fail resume with
 * a failure result.
 */
package unnamed;

public final class ContinuationCallback implements TaskCallback {
   public final PendingContinuation continuation;

   @Override
   public void onProgress(CancelHandle handle) {
      // The handle is registered wrapped in a CancelHandler of kind 9.
      this.continuation.invokeOnCancellation(new CancelHandler(handle, 9));
   }

   @Override
   public void onSuccess(Object value) {
      int companion = ResultHolder.companion;
      this.continuation.resumeWith(value);
   }

   public ContinuationCallback(PendingContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public void onError(Throwable error) {
      FailureResult2 failure = ResultFactory.createFailure(error);
      this.continuation.resumeWith(failure);
   }

   public void fail(String errorMessage) {
      Preconditions2.checkNotNull(errorMessage, "errorMessage");
      PendingContinuation continuation = this.continuation;
      // Only an active continuation is resumed, so calling fail after the continuation has
      // finished has no effect.
      if (continuation.isActive()) {
         FailureResult2 failure = ResultFactory.createFailure(new Exception(errorMessage));
         // Unlike onError, this path wraps the failure in a ResultHolder before resuming.
         continuation.resumeWith(new ResultHolder(failure));
      }

   }
}
