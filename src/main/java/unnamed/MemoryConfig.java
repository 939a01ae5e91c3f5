/*
 * Picks a scale factor for memory use from the platform level and RAM class, and builds a
 * BitmapPool from the display metrics with a second argument of 2.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryConfig {
  /**
   * 4 below Android O (API 26), 1 from O onward.
   */
  public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
  public final Context appContext;
  public final ActivityManager activityManager;
  public float scale = DEFAULT_SCALE;
  public final BitmapPool bitmapPool;

  public MemoryConfig(Context appContext) {
    this.appContext = appContext;
    activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    bitmapPool =
        new BitmapPool(
            appContext.getResources().getDisplayMetrics(),
            2);

    // From O onward, a low-RAM device gets a scale of 0 instead of DEFAULT_SCALE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
      scale = 0;
    }
  }
}
