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
     * Arguments go clockwise from the top-left corner: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public CornerRadii(float f, float f2, float f3, float f4) {
        this.radiusTopLeft = f;
        this.radiusTopRight = f2;
        this.radiusBottomRight = f3;
        this.radiusBottomLeft = f4;
    }

    public final void drawRoundRect(Canvas canvas, Paint paint, RectF rectF) {
        Path path = new Path();
        // addRoundRect takes eight values, an x and a y radius per corner in the same clockwise
        // order. Both are set equal, so a radius of 8 gives (8, 8).
        float[] fArr = new float[8];
        float f = this.radiusTopLeft;
        fArr[0] = f;
        fArr[1] = f;
        float f2 = this.radiusTopRight;
        fArr[2] = f2;
        fArr[3] = f2;
        float f3 = this.radiusBottomRight;
        fArr[4] = f3;
        fArr[5] = f3;
        float f4 = this.radiusBottomLeft;
        fArr[6] = f4;
        fArr[7] = f4;
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
