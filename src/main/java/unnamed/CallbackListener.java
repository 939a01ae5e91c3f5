/*
 * Receives completion, a failure's Throwable, or a Disposable on progress.
 */
package unnamed;

public interface CallbackListener {
   void onComplete();

   void onError(Throwable error);

   void onProgress(Disposable d);
}
