/*
 * Binder that carries a reference to the extraction foreground service, so a locally bound client
 * can reach the service object directly.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ForegroundServiceBinder extends Binder {
   public final ExtractionForegroundService service;

   public ForegroundServiceBinder(ExtractionForegroundService service) {
      this.service = service;
   }
}
