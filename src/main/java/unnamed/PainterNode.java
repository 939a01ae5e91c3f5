/*
 * Modifier node that lays out and draws a Painter inside its element. Measurement and the four
 * intrinsic queries pass the incoming constraints or size through computeConstraints and
 * computeScaledSize, which scale the painter's h() size by contentScale. Drawing scales the same
 * way, places the result with alignment and paints it with alpha and colorFilter. Each measure and
 * draw pass reads the current values of the five public fields.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.ScaleFactor;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;

public final class PainterNode extends Modifier.Node implements DrawModifierNode, LayoutModifierNode {
    public Painter painter;
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    public PainterNode(Painter painter, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
    }

    /**
     * Returns Size.b when Size.f flags the destination, and returns the destination unchanged when
     * painter.h() equals Size.c. Otherwise it builds srcSize from painter.h(), taking any infinite
     * or NaN component from the destination, and scales srcSize by the factor contentScale gives
     * for srcSize and the destination. For example, a NaN intrinsic width with a destination whose
     * first component is 200 gives srcSize a first component of 200.
     */
    public final long computeScaledSize(long sourceDimensions) {
        if (Size.f(sourceDimensions)) {
            int i = Size.d;
            return Size.b;
        }
        long intrinsicSize = painter.h();
        if (intrinsicSize == Size.c) {
            return sourceDimensions;
        }
        // Non-finite intrinsic dimensions fall back to the destination dimensions
        float widthIfFinite = Size.e(intrinsicSize);
        if (Float.isInfinite(widthIfFinite) || Float.isNaN(widthIfFinite)) {
            widthIfFinite = Size.e(sourceDimensions);
        }
        float heightIfFinite = Size.c(intrinsicSize);
        if (Float.isInfinite(heightIfFinite) || Float.isNaN(heightIfFinite)) {
            heightIfFinite = Size.c(sourceDimensions);
        }
        long srcSize = SizeKt.a(widthIfFinite, heightIfFinite);
        long scaleFactor = contentScale.a(srcSize, sourceDimensions);
        float f = ScaleFactor.a(scaleFactor);
        // The factor is applied only when both its components are finite; otherwise the
        // destination comes back unchanged.
        if (!(Float.isInfinite(f) || Float.isNaN(f))) {
            f = ScaleFactor.b(scaleFactor);
            if (!(Float.isInfinite(f) || Float.isNaN(f))) {
                sourceDimensions = ScaleFactorKt.b(srcSize, scaleFactor);
            }
        }
        return sourceDimensions;
    }

    /**
     * Derives child constraints from l. It returns l unchanged when both fixedWidth and
     * fixedHeight hold, and also when painter.h() equals Size.c and hasBoundedWidth is false. In
     * the other cases it picks a starting size, scales it with computeScaledSize, rounds it,
     * passes it through ConstraintsKt.f and ConstraintsKt.e with l, and writes the result into a
     * copy of l.
     */
    public final long computeConstraints(long l) {
        boolean fixedWidth = Constraints.g(l);
        boolean fixedHeight = Constraints.f(l);
        if (fixedWidth && fixedHeight) {
            return l;
        }
        boolean hasBoundedWidth = Constraints.e(l) && Constraints.d(l);
        long sourceDimensions = painter.h();
        if (sourceDimensions == Size.c) {
            if (!hasBoundedWidth) {
                return l;
            }
            return Constraints.b(l, Constraints.i(l), 0, Constraints.h(l), 0, 10);
        }
        float widthIfFinite;
        float heightIfFinite;
        // With hasBoundedWidth and one fixed flag, the start is Constraints.i(l) and
        // Constraints.h(l). Otherwise the painter's own components are used, each coerced into the
        // matching pair of bounds of l, and a non-finite component is replaced by Constraints.k(l)
        // or Constraints.j(l).
        if (hasBoundedWidth && (fixedWidth || fixedHeight)) {
            widthIfFinite = Constraints.i(l);
            heightIfFinite = Constraints.h(l);
        } else {
            widthIfFinite = Size.e(sourceDimensions);
            heightIfFinite = Size.c(sourceDimensions);
            if (!(Float.isInfinite(widthIfFinite) || Float.isNaN(widthIfFinite))) {
                UnspecifiedSizeValue unspecified = UnspecifiedSize.INSTANCE;
                widthIfFinite = RangeUtils.coerceIn(widthIfFinite, Constraints.k(l), Constraints.i(l));
            } else {
                widthIfFinite = Constraints.k(l);
            }
            if (!(Float.isInfinite(heightIfFinite) || Float.isNaN(heightIfFinite))) {
                UnspecifiedSizeValue unspecified = UnspecifiedSize.INSTANCE;
                heightIfFinite = RangeUtils.coerceIn(heightIfFinite, Constraints.j(l), Constraints.h(l));
            } else {
                heightIfFinite = Constraints.j(l);
            }
        }
        long roundedSize = computeScaledSize(SizeKt.a(widthIfFinite, heightIfFinite));
        float width = Size.e(roundedSize);
        float height = Size.c(roundedSize);

        return Constraints.b(l,
            ConstraintsKt.f(AppUtils.roundFloatToInt(width), l), 0,
            ConstraintsKt.e(AppUtils.roundFloatToInt(height), l), 0, 10);
    }

    /**
     * The four intrinsic overrides f, n, r and v share one pattern. When the painter size is not
     * Size.c, they query the child with a dimension taken from computeConstraints, scale the pair
     * of i and the child's answer, and return the larger of the rounded scaled component and that
     * answer. When the painter size is Size.c, they pass i to the child unchanged.
     */
    @Override
    public final int f(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {

        if (painter.h() != Size.c) {
            int minIntrinsicHeight = intrinsicMeasurable.d(Constraints.i(computeConstraints(ConstraintsKt.b(i, 0, 13))));
            return Math.max(AppUtils.roundFloatToInt(Size.c(computeScaledSize(SizeKt.a(i, minIntrinsicHeight)))), minIntrinsicHeight);
        } else {
            return intrinsicMeasurable.d(i);
        }
    }

    @Override
    public final void l(ContentDrawScope contentDrawScope) {
        long l = computeScaledSize(contentDrawScope.b());

        Alignment alignment = this.alignment;
        UnspecifiedSizeValue unspecified = UnspecifiedSize.INSTANCE;
        long sourceSize = IntSizeKt.a(AppUtils.roundFloatToInt(Size.e(l)),
            AppUtils.roundFloatToInt(Size.c(l)));

        long destinationSize = contentDrawScope.b();
        long packedValue = alignment.a(sourceSize, IntSizeKt.a(AppUtils.roundFloatToInt(Size.e(destinationSize)),
            AppUtils.roundFloatToInt(Size.c(destinationSize))), contentDrawScope.getLayoutDirection());

        int i = IntOffset.c(packedValue);
        // dx comes from the upper 32 bits of the packed offset and dy from IntOffset.c; both are
        // widened to float for the translation.
        float dx = (int) (packedValue >> 32);
        float dy = i;

        contentDrawScope.X0().a.g(dx, dy);
        painter.g(contentDrawScope, l, alpha, colorFilter);
        // Translating back by the negated offset undoes the shift, so m1 and anything drawn
        // afterwards use the original origin.
        contentDrawScope.X0().a.g(-dx, -dy);

        contentDrawScope.m1();
    }

    @Override
    public final int n(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {

        if (painter.h() != Size.c) {
            int maxIntrinsicHeight = intrinsicMeasurable.z(Constraints.i(computeConstraints(ConstraintsKt.b(i, 0, 13))));
            return Math.max(AppUtils.roundFloatToInt(Size.c(computeScaledSize(SizeKt.a(i, maxIntrinsicHeight)))), maxIntrinsicHeight);
        } else {
            return intrinsicMeasurable.z(i);
        }
    }

    @Override
    public final int r(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {

        if (painter.h() != Size.c) {
            // r and v mirror f and n with the two dimensions swapped: i fills the second slot of
            // the built constraints and the second of the scaled size.
            int minIntrinsicWidth = intrinsicMeasurable.G(Constraints.h(computeConstraints(ConstraintsKt.b(0, i, 7))));
            return Math.max(AppUtils.roundFloatToInt(Size.e(computeScaledSize(SizeKt.a(minIntrinsicWidth, i))))
                    , minIntrinsicWidth);
        } else {
            return intrinsicMeasurable.G(i);
        }
    }

    @Override
    public final int v(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {

        if (painter.h() != Size.c) {
            int maxIntrinsicWidth = intrinsicMeasurable.I(Constraints.h(computeConstraints(ConstraintsKt.b(0, i, 7))));
            return Math.max(AppUtils.roundFloatToInt(Size.e(computeScaledSize(SizeKt.a(maxIntrinsicWidth, i))))
                    , maxIntrinsicWidth);
        } else {
            return intrinsicMeasurable.I(i);
        }
    }

    @Override
    public final MeasureResult x(MeasureScope measureScope, Measurable measurable, long l) {
        // The child is measured under the adjusted constraints, and the layout reports the
        // placeable's b and c as its own size, with PlaceableBlock doing the placement.
        Placeable placeable = measurable.K(computeConstraints(l));

        int i2 = placeable.b;
        int i3 = placeable.c;
        PlaceableBlock block = new PlaceableBlock(placeable);
        return measureScope.r0(i2, i3, Alignment2.EMPTY, block);
    }

    @Override
    public final void N0() {
    }
}
