/*
 * Stores one radius per corner and fills a rounded rectangle with those radii on a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class CornerRadii {
    public final float radiusBottomLeft;
    public final float radiusBottomRight;
    public final float radiusTopLeft;
    public final float radiusTopRight;

    /**
     * The argument order, top-left, top-right, bottom-right, bottom-left, matches the clockwise
     * order in which drawRoundRect lays out the corners.
     */
    public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        this.radiusBottomRight = bottomRight;
        this.radiusBottomLeft = bottomLeft;
    }

    public final void drawRoundRect(Canvas canvas, Paint paint, RectF rectF) {
        Path path = new Path();
        // Path.addRoundRect takes an x and y radius for each of the four corners, so eight values;
        // giving both the same value makes each corner circular.
        float[] radii = new float[8];
        radii[0] = this.radiusTopLeft;
        radii[1] = this.radiusTopLeft;
        radii[2] = this.radiusTopRight;
        radii[3] = this.radiusTopRight;
        radii[4] = this.radiusBottomRight;
        radii[5] = this.radiusBottomRight;
        radii[6] = this.radiusBottomLeft;
        radii[7] = this.radiusBottomLeft;
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
