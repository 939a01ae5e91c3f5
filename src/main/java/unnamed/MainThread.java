/*
 * Builds one shared scheduler, in the static initializer, that posts through a Handler on the main
 * looper. Below API 22 it tries to mark a throwaway Message asynchronous, and a NoSuchMethodError
 * turns async posting off.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MainThread {
   public static final HandlerScheduler mainPoster;

   static {
      Looper mainLooper = Looper.getMainLooper();
      boolean async = true;
      if (Build.VERSION.SDK_INT < 22) {
         Message message = Message.obtain();
         try {
            AccountManagerCompat.setAsynchronous(message);
         } catch (NoSuchMethodError e) {
            async = false;
         }

         // The probe message is never sent, so it goes back to the pool.
         message.recycle();
      }

      mainPoster = new HandlerScheduler(new Handler(mainLooper), async);
   }
}
