/*
 * Draws a tooltip background: a rounded rectangle inset from the drawable bounds, optionally
 * filled and stroked, with a triangular arrow that reaches out to the bounds edge at an anchor.
 * The constructor reads corner radius, stroke, colours and arrowRatio from theme attributes; a
 * colour of 0 leaves that paint null so the layer is skipped. onBoundsChange rebuilds the shared
 * path through updatePath, and draw only paints that cached path. Changes to anchor, arrowSide,
 * arrowSize or inset therefore show only after updatePath runs again.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class TooltipDrawable extends Drawable {
    /**
     * Scratch objects reused on each call: scratchPoint holds the adjusted arrow position, and
     * scratchRect holds the outline rectangle.
     */
    public final Point scratchPoint = new Point();
    public final Rect scratchRect = new Rect();
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    public final float cornerRadius;
    /**
     * Edge mapping: BOTTOM puts the arrow on the top edge, LEFT on the right edge, TOP on the
     * bottom edge, and RIGHT on the left edge.
     */
    public Edge arrowSide;
    /**
     * Arrow target, compared against the inset body's edges. When either anchor or arrowSide is
     * null, only a plain rounded rectangle is drawn.
     */
    public Point anchor;
    public final float arrowRatio;
    /**
     * Half-width of the arrow's base along the edge. updatePath may shrink it permanently to fit a
     * short edge.
     */
    public int arrowSize;
    public final RectF tmpRectF;
    /**
     * Gap between the bounds and the body. The arrow tip extends across it to the bounds edge.
     */
    public int inset;

    public TooltipDrawable(Context context, TooltipBuilder builder) {
        super();
        Preconditions2.checkParameterNotNull(context, "context");
        Preconditions2.checkParameterNotNull(builder, "builder");
        TypedArray array = context.getTheme().obtainStyledAttributes(null,
                TooltipStyleable.TooltipLayout,
                builder.defStyleAttr,
                builder.defStyleRes);
        // Defaults are 4 px radius, 2 px stroke and an arrow ratio of 1.4. Both colours default to
        // 0, which disables the fill and stroke paints.
        cornerRadius = array.getDimensionPixelSize(TooltipStyleable.TooltipLayout_ttlm_cornerRadius, 4);
        int strokeWeight = array.getDimensionPixelSize(TooltipStyleable.TooltipLayout_ttlm_strokeWeight, 2);
        int backgroundColor = array.getColor(TooltipStyleable.TooltipLayout_ttlm_backgroundColor, 0);
        int strokeColor = array.getColor(TooltipStyleable.TooltipLayout_ttlm_strokeColor, 0);
        arrowRatio = array.getFloat(TooltipStyleable.TooltipLayout_ttlm_arrowRatio, 1.4F);
        array.recycle();
        tmpRectF = new RectF();

        Paint fill;
        if (backgroundColor != 0) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            fill = new Paint(1);
            fill.setColor(backgroundColor);
            fill.setStyle(Paint.Style.FILL);
        } else {
            fill = null;
        }
        fillPaint = fill;

        Paint stroke;
        if (strokeColor != 0) {
            stroke = new Paint(1);
            stroke.setColor(strokeColor);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth((float) strokeWeight);
        } else {
            stroke = null;
        }
        strokePaint = stroke;

        path = new Path();
    }

    /**
     * Builds the outline clockwise from the top-left corner, using quadratic curves for the
     * corners. The arrow is inserted on the chosen edge when the anchor lies within the body along
     * that edge. Corners are cornerRadius in from each inset edge.
     */
    public final void updatePath(Rect bounds) {
        Objects.toString(bounds);
        TooltipLog.trace();
        int inset = this.inset;
        int left = bounds.left + inset;
        int top = bounds.top + inset;
        int right = bounds.right - inset;
        int bottom = bounds.bottom - inset;
        float bottomEdge = (float) bottom;
        float innerBottom = bottomEdge - cornerRadius;
        float rightEdge = (float) right;
        float innerRight = rightEdge - cornerRadius;
        float topEdge = (float) top;
        float innerTop = topEdge + cornerRadius;
        float leftEdge = (float) left;
        float innerLeft = leftEdge + cornerRadius;
        Point anchor = this.anchor;
        Path path = this.path;

        if (anchor != null) {
            Edge arrowSide = this.arrowSide;
            if (arrowSide != null) {
                // Shrink the arrow when the edge it sits on is too short for it
                if (arrowSide != Edge.LEFT && arrowSide != Edge.RIGHT) {
                    if (arrowSide == Edge.BOTTOM || arrowSide == Edge.TOP) {
                        // The arrow base (2 × arrowSize) must fit between the corner curves. For
                        // example, 20 px available with arrowSize 12 shrinks it to floor(20 / 2) =
                        // 10.
                        float available = innerRight - innerLeft;
                        if (available < (float) (arrowSize * 2)) {
                            arrowSize = (int) (float) Math.floor(available / 2.0F);
                            Object[] args = new Object[0];
                            TooltipLog.dispatcher.getClass();
                            DispatchWrapper.dispatchP(args);
                        }
                    }
                } else {
                    float available = innerBottom - innerTop;
                    if (available < (float) (arrowSize * 2)) {
                        arrowSize = (int) (float) Math.floor(available / (float) 2);
                        Object[] args = new Object[0];
                        TooltipLog.dispatcher.getClass();
                        DispatchWrapper.dispatchP(args);
                    }
                }

                Point arrowPoint = scratchPoint;
                anchor = this.anchor;
                if (anchor == null) {
                    Preconditions2.throwNullPointer();
                    throw null;
                }

                arrowSide = this.arrowSide;
                int arrowSize = this.arrowSize;
                anchor.toString();
                TooltipLog.trace();
                arrowPoint.set(anchor.x, anchor.y);
                boolean arrowInside;
                // The anchor is treated as an offset from left along the edge and pulled in so the
                // arrow clears the corners. For example, with left 10, cornerRadius 4, right 110
                // and arrowSize 8, anchor.x 100 gives 110 + 8 > 106. The point becomes 106 - 8 -
                // 10 = 88, and the drawn tip lands at 98.
                if (arrowSide != Edge.RIGHT && arrowSide != Edge.LEFT) {
                    int x = arrowPoint.x;
                    if (left <= x && right >= x && left <= x && right >= x) {
                        int arrowX = x + left;
                        if (arrowX + arrowSize > innerRight) {
                            arrowPoint.x = (int) (innerRight - (float) arrowSize - leftEdge);
                        } else if (arrowX - arrowSize < innerLeft) {
                            arrowPoint.x = (int) ((float) arrowSize + innerLeft - leftEdge);
                        }
                        arrowInside = true;
                    } else {
                        // Anchor is off this edge, so no arrow is drawn, but the path is still
                        // traced segment by segment with the same corners.
                        arrowInside = false;
                    }
                } else {
                    int y = arrowPoint.y;
                    if (top <= y && bottom >= y) {
                        int arrowY = y + top;
                        if (arrowY + arrowSize > innerBottom) {
                            arrowPoint.y = (int) (innerBottom - (float) arrowSize - topEdge);
                        } else if (arrowY - arrowSize < innerTop) {
                            arrowPoint.y = (int) ((float) arrowSize + innerTop - topEdge);
                        }
                        arrowInside = true;
                    } else {
                        arrowInside = false;
                    }
                }

                arrowPoint.toString();
                TooltipLog.traceDetail();
                Objects.toString(this.anchor);
                arrowPoint.toString();
                TooltipLog.traceDetail();
                // Final clamp keeps the point within the inset body's coordinates on both axes.
                int y = arrowPoint.y;
                if (y < top) {
                    arrowPoint.y = top;
                } else if (y > bottom) {
                    arrowPoint.y = bottom;
                }

                if (arrowPoint.x < left) {
                    arrowPoint.x = left;
                }

                if (arrowPoint.x > right) {
                    arrowPoint.x = right;
                }

                // Each edge is drawn as: straight run, optional three-point arrow whose tip sits
                // on the bounds edge rather than the inset edge, straight run to the corner, then
                // the corner curve.
                path.reset();
                path.moveTo(innerLeft, topEdge);
                if (arrowInside && this.arrowSide == Edge.BOTTOM) {
                    path.lineTo((float) (arrowPoint.x + left - this.arrowSize), topEdge);
                    path.lineTo((float) (arrowPoint.x + left), (float) bounds.top);
                    path.lineTo((float) (arrowPoint.x + left + this.arrowSize), topEdge);
                }

                path.lineTo(innerRight, topEdge);
                path.quadTo(rightEdge, topEdge, rightEdge, innerTop);
                if (arrowInside && this.arrowSide == Edge.LEFT) {
                    path.lineTo(rightEdge, (float) (arrowPoint.y + top - this.arrowSize));
                    path.lineTo((float) bounds.right, (float) (arrowPoint.y + top));
                    path.lineTo(rightEdge, (float) (arrowPoint.y + top + this.arrowSize));
                }

                path.lineTo(rightEdge, innerBottom);
                path.quadTo(rightEdge, bottomEdge, innerRight, bottomEdge);
                if (arrowInside && this.arrowSide == Edge.TOP) {
                    path.lineTo((float) (arrowPoint.x + left + this.arrowSize), bottomEdge);
                    path.lineTo((float) (arrowPoint.x + left), (float) bounds.bottom);
                    path.lineTo((float) (left + arrowPoint.x - this.arrowSize), bottomEdge);
                }

                path.lineTo(innerLeft, bottomEdge);
                path.quadTo(leftEdge, bottomEdge, leftEdge, innerBottom);
                if (arrowInside && this.arrowSide == Edge.RIGHT) {
                    path.lineTo(leftEdge, (float) (arrowPoint.y + top + this.arrowSize));
                    path.lineTo((float) bounds.left, (float) (arrowPoint.y + top));
                    path.lineTo(leftEdge, (float) (arrowPoint.y + top - this.arrowSize));
                }

                path.lineTo(leftEdge, innerTop);
                path.quadTo(leftEdge, topEdge, innerLeft, topEdge);
                return;
            }
        }

        // No anchor or side set: a plain clockwise rounded rectangle over the inset body.
        tmpRectF.set(leftEdge, topEdge, rightEdge, bottomEdge);
        path.reset();
        path.addRoundRect(tmpRectF, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Fill is drawn before stroke so the stroke stays visible on top. With both paints null,
        // nothing is drawn.
        Preconditions2.checkParameterNotNull(canvas, "canvas");
        Paint paint = fillPaint;
        Path path = this.path;
        if (paint != null) {
            canvas.drawPath(path, paint);
        }

        paint = strokePaint;
        if (paint != null) {
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public final void getOutline(Outline outline) {
        Preconditions2.checkParameterNotNull(outline, "outline");
        Rect rect = scratchRect;
        copyBounds(rect);
        int inset = this.inset;
        // The outline follows the inset body only, so the arrow casts no outline shadow.
        rect.inset(inset, inset);
        outline.setRoundRect(rect, cornerRadius);
        // Any alpha below 255 makes the outline fully transparent. getAlpha reports 0 when there
        // is no fill paint, so in that case the outline is always transparent.
        if (getAlpha() < 255) {
            outline.setAlpha(0.0F);
        }

    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Preconditions2.checkParameterNotNull(bounds, "bounds");
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha goes to whichever paints exist. Because draw renders the cached path, a redraw is
        // what shows the change.
        Paint paint = fillPaint;
        if (paint != null) {
            paint.setAlpha(alpha);
        }

        paint = strokePaint;
        if (paint != null) {
            paint.setAlpha(alpha);
        }

    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getAlpha() {
        // Alpha is read from the fill paint only, not the stroke.
        Paint paint = fillPaint;
        int alpha;
        if (paint != null) {
            alpha = paint.getAlpha();
        } else {
            alpha = 0;
        }
        return alpha;
    }
}
