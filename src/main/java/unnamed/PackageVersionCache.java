/*
 * Reads the app's own version code from the package manager on first use and keeps it in memory,
 * with -1 meaning not yet known.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Caches the version code of the current app. */
public final class PackageVersionCache {

  public static final PlayCoreLogger logger =
      new PlayCoreLogger("PackageStateCache", 0);

  public final Context context;

  public int cachedVersionCode;

  public PackageVersionCache(Context context) {
    // -1 marks the cache as empty until a lookup succeeds.
    this.cachedVersionCode = -1;
    this.context = context;
  }

  /**
   * Synchronized so that concurrent first callers do not both query. If the lookup fails, the
   * error is logged, -1 is returned and the next call tries again.
   */
  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

        cachedVersionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        logger.error("The current version of the app could not be retrieved");
      }
    }
    return cachedVersionCode;
  }
}
