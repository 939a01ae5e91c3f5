/*
 * ShapeDrawable shader factory that builds fresh shaders on every resize call. It makes a
 * left-to-right gradient and a top-to-bottom gradient from four color resources, then multiplies
 * the two together.
 */
package unnamed;

import android.content.Context;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import lanmevia.mb32.R;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
   public final Context context;

   @Override
   public final Shader resize(int width, int height) {
      // The gradient runs from x 0 to width along y 0. CLAMP keeps the end colors beyond that
      // range.
      LinearGradient horizontal = new LinearGradient(0.0F, 0.0F, (float)width, 0.0F, this.context.getResources().getColor(R.color.gradient_dark_blue_horizontal_half), this.context.getResources().getColor(R.color.gradient_dark_blue_horizontal_full), Shader.TileMode.CLAMP);
      // The vertical gradient runs from y 0 to height, so it follows the new size on each resize.
      LinearGradient vertical = new LinearGradient(0.0F, 0.0F, 0.0F, (float)height, this.context.getResources().getColor(R.color.gradient_dark_blue_vertical_half), this.context.getResources().getColor(R.color.gradient_dark_blue_vertical_full), Shader.TileMode.CLAMP);
      // MULTIPLY blends the two, so each pixel takes the product of its horizontal and vertical
      // colors and corners can differ from one another.
      return new ComposeShader(horizontal, vertical, PorterDuff.Mode.MULTIPLY);
   }

   public GradientShaderFactory(Context context) {
      super();
      this.context = context;
   }
}
