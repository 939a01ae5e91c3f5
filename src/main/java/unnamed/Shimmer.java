/*
 * Shimmer settings: a highlight color, an infinite repeatable animation spec and the progress at
 * which alpha peaks. a(size, progress) turns them into a radial gradient centered at the origin
 * whose radius grows linearly with progress. equals, hashCode and toString cover all three fields,
 * and the float is compared with Float.compare.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RadialGradient;

import java.util.List;

public final class Shimmer implements qi3 {
   public final long highlightColor;
   public final InfiniteRepeatableSpec animationSpec;
   public final float progressForMaxAlpha;

   public Shimmer(long highlightColor, InfiniteRepeatableSpec animationSpec, float progressForMaxAlpha) {
      this.highlightColor = highlightColor;
      this.animationSpec = animationSpec;
      this.progressForMaxAlpha = progressForMaxAlpha;
   }

   public final RadialGradient a(long size, float progress) {
      // Three stops: the highlight in the middle, with Color.b(highlight, 0) on each side.
      List colors = AccountUtils.listOf(new Color[]{new Color(Color.b(this.highlightColor, 0.0F)), new Color(this.highlightColor), new Color(Color.b(this.highlightColor, 0.0F))});
      long center = OffsetKt.a(0.0F, 0.0F);
      // The radius is twice the larger of Size.e and Size.c times progress; values of 100 and 40
      // at progress 0.25 give 100 * 0.25 * 2 = 50.
      float radius = Math.max(Size.e(size), Size.c(size)) * progress * 2.0F;
      float clampedRadius = radius;
      // Floors the radius at 0.01, so progress 0 never produces a zero radius.
      if (radius < 0.01F) {
         clampedRadius = 0.01F;
      }

      return new RadialGradient(colors, center, clampedRadius, 0);
   }

   @Override
   public final int hashCode() {
      // Combines the fields as ((zz4.a(color) * 31 + spec hash) * 31) + float bits, using the same
      // three fields that equals compares.
      return Float.floatToIntBits(this.progressForMaxAlpha) + (this.animationSpec.hashCode() + zz4.a(this.highlightColor) * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Shimmer(highlightColor=");
      DrawableUtils.appendColorText(this.highlightColor, builder, ", animationSpec=");
      builder.append(this.animationSpec);
      builder.append(", progressForMaxAlpha=");
      return Analytics.appendFloatChar(builder, this.progressForMaxAlpha, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Shimmer)) {
         return false;
      } else {
         Shimmer shimmer = (Shimmer)other;
         // The color is compared through Color.c rather than ==.
         if (!Color.c(this.highlightColor, shimmer.highlightColor)) {
            return false;
         } else if (!Preconditions2.areEqual(this.animationSpec, shimmer.animationSpec)) {
            return false;
         } else {
            return Float.compare(this.progressForMaxAlpha, shimmer.progressForMaxAlpha) == 0;
         }
      }
   }
}
