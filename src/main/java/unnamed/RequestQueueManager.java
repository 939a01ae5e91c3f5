/*
 * Builds a Volley request queue from a context through a lazy holder and adds requests to it; the
 * queue is fetched from the holder on each add.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class RequestQueueManager {
   public static final CharIndex requestCache = new CharIndex(16, 0);
   public static volatile RequestQueueManager instance;
   public final SynchronizedLazy requestQueue;

   public RequestQueueManager(Context context) {
      Preconditions2.checkNotNullParameter(context, "context");
      this.requestQueue = DialogUtils.lazy(new ContextLazyFactory(context, 3));
   }

   public final void addToQueue(Request request) {
      ((RequestQueue) this.requestQueue.getValue()).add(request);
   }
}
