/*
 * One-shot receiver: on a broadcast it calls refresh on every CacheRegistry in
 * CacheRegistry.INSTANCES while synchronized on CacheRegistry.LOCK. It then unregisters itself
 * through the context it was created with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class UnregisterReceiver extends BroadcastReceiver {
   public static final AtomicReference sInstance = new AtomicReference();
   public final Context context;

   public UnregisterReceiver(Context context) {
      this.context = context;
   }

   @Override
   public final void onReceive(Context receiverContext, Intent intent) {
      synchronized(CacheRegistry.LOCK) {
         for (CacheRegistry registry : (Collection<CacheRegistry>) CacheRegistry.INSTANCES.values()) {
            registry.refresh();
         }
      }
      // Unregisters after the refresh loop, so this instance handles a single broadcast.
      this.context.unregisterReceiver(this);
   }
}
