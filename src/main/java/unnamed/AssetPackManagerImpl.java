/*
 * Holds the pack storage, session store and two lazy providers, and marks the asset session active
 * or inactive, scheduling dispatch work when a session becomes active with no receiver attached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackManagerImpl {
  public static final PlayCoreLogger LOGGER = new PlayCoreLogger("AssetPackManager", 0);
  public final PackStorage packStorage;
  public final LazyProvider serviceProvider;
  public final SessionStore sessionStore;
  public final LazyProvider executorProvider;

  public AssetPackManagerImpl(PackStorage packStorage, LazyProvider assetServiceProvider,
      SessionStore sessionStore, LazyProvider executorProvider) {
    new Handler(Looper.getMainLooper());
    this.packStorage = packStorage;
    this.serviceProvider = assetServiceProvider;
    this.sessionStore = sessionStore;
    this.executorProvider = executorProvider;
  }

  /**
   * The receiver is read under the store's lock before setActive, so the decision uses the earlier
   * state. With no receiver and isActive true, DispatchRunnable7 with type 9 runs on the executor
   * from executorProvider.
   */
  public final void syncSessionState(boolean isActive) {
    boolean hadReceiver;
    SessionStore sessionStore = this.sessionStore;
    synchronized (sessionStore) {
      hadReceiver = sessionStore.receiver != null;
    }
    sessionStore.setActive(isActive);

    if (isActive && !hadReceiver) {
      ((Executor) this.executorProvider.get()).execute(new DispatchRunnable7(this, 9));
    }
  }
}
