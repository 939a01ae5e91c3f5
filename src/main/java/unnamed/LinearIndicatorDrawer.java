/*
 * Draws a horizontal progress track and filled segments onto a Canvas from a
 * LinearProgressIndicatorSpec. drawBounds must run first in each frame: it moves the canvas origin
 * to the track centre, applies mirroring and show or hide offsets, clips, and records trackWidth,
 * thickness and cornerRadius. drawOverlay then fills the whole rounded track and keeps its outline
 * in clipPath, which drawLabel clips every segment against.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndicatorDrawer extends SegmentDrawer {
    public Path clipPath;
    public float cornerRadius;
    public float thickness;
    public float trackWidth;

    public LinearIndicatorDrawer(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(linearProgressIndicatorSpec);
        this.trackWidth = 300.0f;
    }

    @Override
    public final void drawBounds(Canvas canvas, Rect rect, float f) {
        IndicatorSpec t = this.theme;
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) t;
        this.trackWidth = rect.width();
        float f2 = linearProgressIndicatorSpec.a;
        float width = rect.left + (rect.width() / 2.0f);
        // Vertical origin example: top 0, height 20 and spec a of 4 give max(0, 8) + 10 + 0 = 18.
        float max = Math.max(0.0f, (rect.height() - ((LinearProgressIndicatorSpec) t).a) / 2.0f) + (rect.height() / 2.0f) + rect.top;
        canvas.translate(width, max);
        if (((LinearProgressIndicatorSpec) t).i) {
            canvas.scale(-1.0f, 1.0f);
        }
        // Flips vertically while showing with e equal to 1, or while hiding with f equal to 2.
        if ((this.drawable.isShowing() && ((LinearProgressIndicatorSpec) t).e == 1) || (this.drawable.isHiding() && ((LinearProgressIndicatorSpec) t).f == 2)) {
            canvas.scale(1.0f, -1.0f);
        }
        if (this.drawable.isShowing() || this.drawable.isHiding()) {
            // With f at 0.5 and a at 4, the content shifts by -1 while showing or hiding.
            canvas.translate(0.0f, ((f - 1.0f) * ((LinearProgressIndicatorSpec) t).a) / 2.0f);
        }
        float f3 = this.trackWidth;
        canvas.clipRect((-f3) / 2.0f, (-f2) / 2.0f, f3 / 2.0f, f2 / 2.0f);
        // thickness and cornerRadius scale with f, while the clip above uses the unscaled a.
        this.thickness = ((LinearProgressIndicatorSpec) t).a * f;
        this.cornerRadius = ((LinearProgressIndicatorSpec) t).b * f;
    }

    @Override
    public final int getHeight() {
        return ((LinearProgressIndicatorSpec) this.theme).a;
    }

    @Override
    public final int getWidth() {
        return -1;
    }

    @Override
    public final void drawLabel(Canvas canvas, Paint paint, float f, float f2, int i) {
        // Equal fractions give an empty segment, so nothing is drawn.
        if (f == f2) {
            return;
        }
        float f3 = this.trackWidth;
        float f4 = (-f3) / 2.0f;
        // The start is pushed left by twice the corner radius. Width 300, f 0.5 and radius 2 give
        // a start of -4; f2 of 1 gives an end of 150.
        float f5 = ((f * f3) + f4) - (this.cornerRadius * 2.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(i);
        canvas.save();
        // Uses the path built by the latest drawOverlay, so drawOverlay must already have run.
        canvas.clipPath(this.clipPath);
        float f6 = this.thickness;
        RectF rectF = new RectF(f5, (-f6) / 2.0f, (f2 * f3) + f4, f6 / 2.0f);
        float f7 = this.cornerRadius;
        canvas.drawRoundRect(rectF, f7, f7, paint);
        canvas.restore();
    }

    @Override
    public final void drawOverlay(Canvas canvas, Paint paint) {
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) this.theme;
        int d = CharMatcherBase.withAlpha(linearProgressIndicatorSpec.d, this.drawable.alpha);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(d);
        // A new path on every call keeps clipPath matched to the current width and thickness.
        Path path = new Path();
        this.clipPath = path;
        float f = this.trackWidth;
        float f2 = this.thickness;
        RectF rectF = new RectF((-f) / 2.0f, (-f2) / 2.0f, f / 2.0f, f2 / 2.0f);
        float f3 = this.cornerRadius;
        path.addRoundRect(rectF, f3, f3, Path.Direction.CCW);
        canvas.drawPath(this.clipPath, paint);
    }
}
