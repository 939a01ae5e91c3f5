/*
 * Holds paints, a path and three alpha variants of one base color for drawing a shadow;
 * setBaseColor recomputes the variants and recolors shadowPaint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

public final class ShadowPainter {
    /**
     * Each shared color array has the same length as its stop array, 3 for corners and 4 for
     * edges, so keep them paired.
     */
    public static final int[] shadowColorsCorner;
    public static final float[] shadowStopsCorner;
    public static final int[] shadowColorsEdge;
    public static final float[] shadowStopsEdge;
    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint shadowPaint = new Paint();
    public int midAlphaColor;
    public int outerAlphaColor;
    public int innerAlphaColor;

    static {
        shadowColorsCorner = new int[3];
        shadowStopsCorner = new float[]{0.0f, 0.5f, 1.0f};
        shadowColorsEdge = new int[4];
        shadowStopsEdge = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }

    public ShadowPainter() {
        // setBaseColor touches only the color fields and shadowPaint, so it can run before
        // cornerPaint is assigned.
        this.setBaseColor(ViewCompat.MEASURED_STATE_MASK);
        this.transparentPaint.setColor(0);
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint copies cornerPaint after its fill style is set, so it fills as well.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public final void setBaseColor(int n) {
        this.midAlphaColor = ColorUtils.l(n, 68);
        this.outerAlphaColor = ColorUtils.l(n, 20);
        this.innerAlphaColor = ColorUtils.l(n, 0);
        this.shadowPaint.setColor(this.midAlphaColor);
    }
}
