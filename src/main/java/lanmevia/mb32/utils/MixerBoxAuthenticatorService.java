/*
 * A bound service that hands the system the binder of a MixerBoxAuthenticator, created once in
 * onCreate under a lock. Each bind also resets the "shouldRecoverAccount" preference.
 */
package lanmevia.mb32.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.MixerBoxAuthenticator;
import unnamed.PreferenceCache;

public final class MixerBoxAuthenticatorService extends Service {
  public final Object lock = new Object();

  public MixerBoxAuthenticator authenticator;

  @Override
  public void onCreate() {
    super.onCreate();

    // Can run anywhere, so this needs to be thread-safe.
    synchronized (lock) {
      if (authenticator == null) {
        authenticator = new MixerBoxAuthenticator(this, 1);
      }
    }
  }

  @Override
    public IBinder onBind(Intent intent) {
    // The flag is cleared on every bind, before the binder is returned.
    PreferenceCache.putBoolean(this, "shouldRecoverAccount", false);
    // Returns null if the authenticator was never created.
    return (authenticator != null) ? authenticator.getIBinder() : null;
  }

}
