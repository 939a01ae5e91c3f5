/*
 * Static one-line wrappers around StaticLayout.Builder setup and the AppOpsManager service lookup.
 * Both StaticLayout.Builder and getSystemService(Class) require API 23.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class TextLayoutCompat {
   public static StaticLayout.Builder obtainBuilder(CharSequence text, int end, TextPaint paint, int width) {
      // The layout always starts at index 0, so end is both the end index and the length of text
      // used.
      return StaticLayout.Builder.obtain(text, 0, end, paint, width);
   }

   public static Object getAppOpsService(Context context) {
      return context.getSystemService(AppOpsManager.class);
   }

   public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
      builder.setMaxLines(maxLines);
   }

   public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
      builder.setTextDirection(heuristic);
   }
}
