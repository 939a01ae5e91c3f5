/*
 * Fixed colour set: a mostly opaque overlay (alpha 0xdd) with white title and subtitle colours,
 * parsed anew for each instance.
 */
package unnamed;

import android.graphics.Color;

public final class ThemeColors {
   public final int overlayColor;
   public final int subtitleColor;
   public final int titleColor;

   public ThemeColors() {
      this.overlayColor = Color.parseColor("#dd335075");
      this.titleColor = Color.parseColor("#ffffff");
      this.subtitleColor = Color.parseColor("#ffffff");
   }
}
