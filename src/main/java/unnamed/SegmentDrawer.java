/*
 * Base for drawers that paint bounds, labels and an overlay onto a Canvas and report their own
 * width and height, using the DrawSettings given at construction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class SegmentDrawer {
    /**
     * The listener is not set by the constructor, so it stays null until something assigns it.
     */
    public DrawListener listener;
    public final DrawSettings theme;

    public abstract void drawBounds(Canvas canvas, Rect rect, float f);

    public abstract void drawLabel(Canvas canvas, Paint paint, float f, float f2, int i);

    public abstract void drawOverlay(Canvas canvas, Paint paint);

    public abstract int getHeight();

    public abstract int getWidth();

    public SegmentDrawer(DrawSettings drawSettings) {
        this.theme = drawSettings;
    }
}
