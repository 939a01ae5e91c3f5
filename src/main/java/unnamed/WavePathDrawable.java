package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/**
 * Fills one curved shape along an edge with the paint's color; the inherited ColorDrawable fill is
 * not drawn.
 */
public final class WavePathDrawable extends ColorDrawable {
    public final int gravity;
    public Path path;
    public final Paint paint = new Paint(1);

    public WavePathDrawable(int color, int gravity) {
        this.gravity = gravity;
        this.paint.setColor(color);
    }

    // Builds a curved bulge along the edge chosen by the gravity (3 left, 5 right, 48 top, 80 bottom).
    public final synchronized void updatePath(Rect bounds) {
        // Any other gravity leaves the path with no segments, so nothing is drawn.
        Path path = new Path();
        this.path = path;
        // Integer math truncates before the float conversion: a bound 250 px wide gives 1250 / 100
        // = 12, not 12.5.
        float width = (bounds.width() * 5) / 100;
        float height = (bounds.height() * 5) / 100;

        switch (this.gravity) {
            case 3:
                // Example for a 250 x 400 bound: height 20, f1 50, f3 150, f4 100, f2 120. The
                // curve leaves the top-left corner, reaches x 120 at y 150, bends out toward x
                // 375, returns at y 250 and ends at the bottom-left corner.
                float f1 = height * 2.5f;
                float f2 = width * 10;
                float f3 = 3 * f1;
                float f4 = 2.0f * f1;
                float f5 = width / 4.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, f5, f4, f2, f3);
                this.path.cubicTo(f2, f3, bounds.width() * 1.5f, bounds.height() / 2, f2, bounds.height() - f3);
                this.path.cubicTo(f2, bounds.height() - f3, f5, bounds.height() - f4, 0.0f, bounds.height());
                break;
            case 5:
                float f6 = height * 2.5f;
                float f7 = 3.0f * f6;
                float f8 = 2.0f * f6;
                float f9 = width / 4.0f;
                this.path.moveTo(bounds.width(), 0.0f);
                this.path.cubicTo(bounds.width(), 0.0f, bounds.width() - f9, f8, bounds.width() - (width * 10), f7);
                // Mirrors the left case about the right edge; the negated middle control point
                // pulls the bulge toward the left.
                this.path.cubicTo(bounds.width() - (width * 10), f7, -(bounds.width() - (width * 10)), bounds.height() / 2, bounds.width() - (width * 10), bounds.height() - f7);
                this.path.cubicTo(bounds.width() - (width * 10), bounds.height() - f7, bounds.width() - f9, bounds.height() - f8, bounds.width(), bounds.height());
                break;
            case 48:
                float f10 = width * 2.5f;
                float f11 = 3.0f * f10;
                float f12 = 2.0f * f10;
                float f13 = height * 10;
                float f14 = height / 4.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, f12, f14, f11, f13);
                this.path.cubicTo(f11, f13, bounds.width() / 2, bounds.height() * 1.5f, bounds.width() - f11, f13);
                this.path.cubicTo(bounds.width() - f11, f13, bounds.width() - f12, f14, bounds.width(), 0.0f);
                break;
            case 80:
                float f15 = width * 2.5f;
                float f16 = 3.0f * f15;
                float f17 = 2.0f * f15;
                float f18 = height / 4.0f;
                this.path.moveTo(0.0f, bounds.height());
                this.path.cubicTo(0.0f, bounds.height(), f17, bounds.height() - f18, f16, bounds.height() - (height * 10));
                // Mirrors the top case; the negated control y pulls the bulge up from the bottom
                // edge.
                this.path.cubicTo(f16, bounds.height() - (height * 10), bounds.width() / 2, -(bounds.height() - (height * 10)), bounds.width() - f16, bounds.height() - (height * 10));
                this.path.cubicTo(bounds.width() - f16, bounds.height() - (height * 10), bounds.width() - f17, bounds.height() - f18, bounds.width(), bounds.height());
                break;
        }

        this.path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        Path path = this.path;
        if (path == null) {
            // The path stays null until the first bounds change, so on the first draw it is built
            // here.
            updatePath(getBounds());
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getOpacity() {
        // A color filter always counts as translucent. Otherwise the alpha byte decides: 0, 255 or
        // anything in between. The unsigned shift keeps 255 from turning negative.
        if (this.paint.getColorFilter() != null) {
            return -3;
        }
        int k6 = this.paint.getColor() >>> 24;
        if (k6 == 0) {
            return -2;
        }
        return k6 != 255 ? -3 : -1;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Rebuilt on every bounds change, because all points scale with the bounds.
        updatePath(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
