/*
 * Static pass-throughs to the Android font classes. They create builders for Font, FontFamily and
 * Typeface custom fallback, create a FontStyle, add a font to a family builder and read a family's
 * first font. Four void methods have empty bodies.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

public abstract class FontApi {
   public static FontFamily.Builder familyBuilder(Font font) {
      return new FontFamily.Builder(font);
   }

   public static void clearCache() {
   }

   public static Font firstFont(FontFamily family) {
      // Index 0 is the font the family was first built with. A FontFamily.Builder always needs one
      // font to start, so the family has at least one.
      return family.getFont(0);
   }

   public static void ensureLoaded() {
   }

   public static void ensureInitialized() {
   }

   public static void ensureReady() {
   }

   /**
    * Weight and slant are passed through without any check, so any range checking is left to
    * FontStyle itself.
    */
   public static FontStyle fontStyle(int weight, int slant) {
      return new FontStyle(weight, slant);
   }

   public static Font.Builder fontBuilder(Resources resources, int resourceId) {
      return new Font.Builder(resources, resourceId);
   }

   public static Typeface.CustomFallbackBuilder customFallbackBuilder(FontFamily family) {
      return new Typeface.CustomFallbackBuilder(family);
   }

   public static void addFont(FontFamily.Builder builder, Font font) {
      builder.addFont(font);
   }

   /**
    * Builds the font from an open file descriptor instead of a resource id.
    */
   public static Font.Builder fontBuilderFromDescriptor(ParcelFileDescriptor descriptor) {
      return new Font.Builder(descriptor);
   }
}
