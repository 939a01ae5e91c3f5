/*
 * Fills a shape with a solid color and can overlay a shimmer gradient whose opacity rises and
 * falls with the given progress value. The outline is returned so the caller can pass it back on
 * the next draw and avoid rebuilding it.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.util.MathHelpersKt;

public abstract class ShapeDrawer {

    public static Outline drawShapeWithGradient(
            final DrawScope drawScope,
            final Shape shape,
            final long color,
            final HighlightEffect gradient,
            final float alpha,
            Outline outline,
            final LayoutDirection prevLayoutDirection,
            final Size prevSize) {
        // This is an identity comparison against the rectangle shape object. Only that exact
        // instance takes the direct rectangle path, and that path returns null.
        if (shape == RectangleShapeKt.a) {
            // Rectangles are drawn directly and produce no outline
            outline = null;
            DrawScopeHelper.fillRect(drawScope, color, 0L, 0L, 0.0f, null, 126);
            if (gradient != null) {
                // The effect must be a Shimmer; any other HighlightEffect makes this cast throw.
                final Shimmer s = (Shimmer) gradient;
                // Opacity ramps up and then down around progressForMaxAlpha. With that value at
                // 0.5, alpha 0.25 gives 0.5, alpha 0.5 gives 1, and alpha 0.75 gives lerp(1, 0,
                // 0.5) = 0.5.
                DrawScopeHelper.fillRectWithBrush(
                        drawScope,
                        s.createGradient(drawScope.b(), alpha),
                        0L,
                        0L,
                        (alpha <= s.progressForMaxAlpha)
                                ? MathHelpersKt.lerp(0.0f, 1.0f, alpha / s.progressForMaxAlpha)
                                : MathHelpersKt.lerp(
                                        1.0f,
                                        0.0f,
                                        (alpha - s.progressForMaxAlpha)
                                                / (1.0f - s.progressForMaxAlpha)),
                        null,
                        null,
                        118);
            }
        } else {
            // The cached outline is reused only while size and layout direction are unchanged
            if (!Size.a(drawScope.b(), prevSize)
                    || drawScope.getLayoutDirection() != prevLayoutDirection) {
                outline = null;
            }
            // The outline is built from the current size and layout direction when there is no
            // usable cached one.
            if (outline == null) {
                outline =
                        shape.createOutline_Pq9zytI(
                                drawScope.b(), drawScope.getLayoutDirection(), drawScope);
            }
            OutlineKt.c(drawScope, outline, color);
            if (gradient != null) {
                final Shimmer s2 = (Shimmer) gradient;
                // The same ramp as the rectangle path, applied to the gradient drawn inside the
                // outline.
                OutlineKt.b(
                        drawScope,
                        outline,
                        s2.createGradient(drawScope.b(), alpha),
                        (alpha <= s2.progressForMaxAlpha)
                                ? MathHelpersKt.lerp(0.0f, 1.0f, alpha / s2.progressForMaxAlpha)
                                : MathHelpersKt.lerp(
                                        1.0f,
                                        0.0f,
                                        (alpha - s2.progressForMaxAlpha)
                                                / (1.0f - s2.progressForMaxAlpha)));
            }
        }
        // Null for rectangles; otherwise the outline drawn on this call.
        return outline;
    }
}
