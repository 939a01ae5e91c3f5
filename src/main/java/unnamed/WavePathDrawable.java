/*
 * ColorDrawable that fills a closed path bulging in from one edge of its bounds, drawn with its
 * own anti-aliased paint. The gravity picks the edge; onBoundsChange rebuilds the path, and draw
 * builds it from the current bounds first if it is still null. Colour, alpha and colour filter all
 * go to the paint, and getOpacity reads them back from it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

public final class WavePathDrawable extends ColorDrawable {
    public final int gravity;
    /**
     * Null until the first updatePath; every call replaces it with a new Path.
     */
    public Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WavePathDrawable(int color, int gravity) {
        this.gravity = gravity;
        this.paint.setColor(color);
    }

    // Builds a curved bulge along the edge chosen by the gravity (left, right, top or bottom).
    public final synchronized void updatePath(Rect bounds) {
        this.path = new Path();
        // The multiplication and division are integer, so the fraction is dropped before
        // conversion to float: a width of 250 gives 12, not 12.5.
        float width = (bounds.width() * 5) / 100;
        float height = (bounds.height() * 5) / 100;

        // Only exact LEFT, RIGHT, TOP or BOTTOM values match; any other value, combined flags
        // included, leaves the path empty, so nothing is filled.
        switch (this.gravity) {
            case Gravity.LEFT:
                // Example for a 250 x 400 bound: height 20, leftStep 50, leftCurveStart 150,
                // leftControlAlong 100, leftDepth 120. The curve leaves the top-left corner, reaches
                // x 120 at y 150, bends out toward x 375, returns at y 250 and ends at the
                // bottom-left corner.
                float leftStep = height * 2.5f;
                float leftDepth = width * 10;
                float leftCurveStart = 3 * leftStep;
                float leftControlAlong = 2.0f * leftStep;
                float leftControlDepth = width / 4.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, leftControlDepth, leftControlAlong, leftDepth, leftCurveStart);
                this.path.cubicTo(leftDepth, leftCurveStart, bounds.width() * 1.5f, bounds.height() / 2, leftDepth, bounds.height() - leftCurveStart);
                this.path.cubicTo(leftDepth, bounds.height() - leftCurveStart, leftControlDepth, bounds.height() - leftControlAlong, 0.0f, bounds.height());
                break;
            case Gravity.RIGHT:
                // Mirrors the LEFT case against the right edge: for 250 x 400 the step is 50, and
                // the curve reaches x 130 (250 - 120) at y 150, with control points 3 px in from
                // the edge.
                float rightStep = height * 2.5f;
                float rightCurveStart = 3.0f * rightStep;
                float rightControlAlong = 2.0f * rightStep;
                float rightControlDepth = width / 4.0f;
                this.path.moveTo(bounds.width(), 0.0f);
                this.path.cubicTo(bounds.width(), 0.0f, bounds.width() - rightControlDepth, rightControlAlong, bounds.width() - (width * 10), rightCurveStart);
                // The middle control point sits at x -130, so the curve swings toward the left
                // before returning at y 250; height / 2 is integer division, 200 here.
                this.path.cubicTo(bounds.width() - (width * 10), rightCurveStart, -(bounds.width() - (width * 10)), bounds.height() / 2, bounds.width() - (width * 10), bounds.height() - rightCurveStart);
                this.path.cubicTo(bounds.width() - (width * 10), bounds.height() - rightCurveStart, bounds.width() - rightControlDepth, bounds.height() - rightControlAlong, bounds.width(), bounds.height());
                break;
            case Gravity.TOP:
                // TOP swaps the axes, with steps from the width and depth from the height: for 400
                // x 250 the step is 50 and the curve reaches y 120 at x 150.
                float topStep = width * 2.5f;
                float topCurveStart = 3.0f * topStep;
                float topControlAlong = 2.0f * topStep;
                float topDepth = height * 10;
                float topControlDepth = height / 4.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, topControlAlong, topControlDepth, topCurveStart, topDepth);
                // The middle control point is at x 200, y 375 (250 * 1.5), pulling the curve down
                // before it returns at x 250 and ends at the top-right corner.
                this.path.cubicTo(topCurveStart, topDepth, bounds.width() / 2, bounds.height() * 1.5f, bounds.width() - topCurveStart, topDepth);
                this.path.cubicTo(bounds.width() - topCurveStart, topDepth, bounds.width() - topControlAlong, topControlDepth, bounds.width(), 0.0f);
                break;
            case Gravity.BOTTOM:
                // BOTTOM mirrors TOP against the bottom edge: for 400 x 250 the curve leaves the
                // bottom-left corner and reaches y 130 (250 - 120) at x 150.
                float bottomStep = width * 2.5f;
                float bottomCurveStart = 3.0f * bottomStep;
                float bottomControlAlong = 2.0f * bottomStep;
                float bottomControlDepth = height / 4.0f;
                this.path.moveTo(0.0f, bounds.height());
                this.path.cubicTo(0.0f, bounds.height(), bottomControlAlong, bounds.height() - bottomControlDepth, bottomCurveStart, bounds.height() - (height * 10));
                // The middle control point is at y -130, above the top edge, before the curve
                // returns at x 250 and ends at the bottom-right corner.
                this.path.cubicTo(bottomCurveStart, bounds.height() - (height * 10), bounds.width() / 2, -(bounds.height() - (height * 10)), bounds.width() - bottomCurveStart, bounds.height() - (height * 10));
                this.path.cubicTo(bounds.width() - bottomCurveStart, bounds.height() - (height * 10), bounds.width() - bottomControlAlong, bounds.height() - bottomControlDepth, bounds.width(), bounds.height());
                break;
        }

        // Closing joins the end point back to the start along the chosen edge, so the fill is
        // bounded by the curve and that edge.
        this.path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (this.path == null) {
            // Covers a draw that comes before any bounds change.
            updatePath(getBounds());
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getOpacity() {
        // Any colour filter makes the result TRANSLUCENT whatever the alpha.
        if (this.paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        // The unsigned shift takes the top byte of the ARGB colour as alpha 0 to 255; e.g.
        // 0x80FF0000 gives 128 and so TRANSLUCENT.
        int alpha = this.paint.getColor() >>> 24;
        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        }
        return alpha != 255 ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Changes only the paint's alpha and keeps its RGB.
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColor(int color) {
        // Only the paint changes; the ColorDrawable's own colour is left as it was.
        this.paint.setColor(color);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
