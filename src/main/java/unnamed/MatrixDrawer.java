/*
 * Abstract drawer: subclasses paint onto a canvas with a transform, shadow painter and shadow
 * alpha, and each one holds its own matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
   public static final Matrix IDENTITY_MATRIX = new Matrix();
   public final Matrix matrix = new Matrix();

   public abstract void drawWith(Matrix transform, ShadowPainter shadowPainter, int shadowAlpha, Canvas canvas);
}
