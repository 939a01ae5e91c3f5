/*
 * Static helpers that each pass their arguments straight to one Android View, AudioManager,
 * DisplayCutout or window layout call.
 */
package unnamed;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

public abstract class ApiCompat2 {

  public static int getStreamMinVolume(AudioManager audioManager) {
    // The stream is fixed to STREAM_MUSIC whatever the caller wants.
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }

  public static View findViewByIdCompat(int resId, View parent) {
    // Unlike findViewById, requireViewById throws IllegalArgumentException when no matching view
    // exists.
    return parent.requireViewById(resId);
  }

  public static void setSpotShadowColor(int color, View view) {
    view.setOutlineSpotShadowColor(color);
  }

  public static void readSafeInsetBottom(DisplayCutout cutout) {
    cutout.getSafeInsetBottom();
  }

  public static void setCutoutMode(WindowManager.LayoutParams attributes, int cutoutMode) {
    // Writes the field directly; the window only sees it once these attributes are applied.
    attributes.layoutInDisplayCutoutMode = cutoutMode;
  }

  public static void setAmbientShadowColor(int color, View view) {
    view.setOutlineAmbientShadowColor(color);
  }

}
