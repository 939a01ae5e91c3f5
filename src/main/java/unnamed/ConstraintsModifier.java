/*
 * Layout modifier that measures its single child with the incoming constraints unchanged and
 * publishes those constraints through an observable state holder. Each measure pass first writes
 * the constraints into constraintsState, then measures the child and builds a result from the
 * placeable. runSuspend passes a flow built over that same state to a collecting helper.
 * Intrinsic-size queries, chaining and matching are handed to library helpers.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

public final class ConstraintsModifier implements LayoutStateHolder, LayoutModifier {
    public final ClaimItem constraintsState;

    public ConstraintsModifier() {
        long unspecifiedSize = UnspecifiedSize.value;
        // Starts from a Constraints value built from UnspecifiedSize, which the first measure pass
        // replaces.
        this.constraintsState = Preconditions2.mutableStateOf(new Constraints(unspecifiedSize));
    }

    // Records the incoming constraints before measuring.
    @Override
    public final MeasureResult x(MeasureScope measureScope, Measurable measurable, long j) {
        // A new Constraints is stored on every pass, even when j is unchanged, so the state always
        // matches the most recent measurement.
        this.constraintsState.setValue(new Constraints(j));
        // The child is measured with exactly the incoming constraints, so this modifier neither
        // loosens nor tightens them.
        Placeable placeable = measurable.K(j);
        int i = placeable.b;
        int i2 = placeable.c;
        // The measured placeable is wrapped in a PlaceableLambda and handed to the scope together
        // with the two values read from it.
        return measureScope.r0(i, i2, Alignment2.EMPTY, new PlaceableLambda(placeable));
    }

    @Override
    public final Modifier w0(Modifier other) {
        // Chaining is delegated to LayoutUtils.combine, with this modifier passed first.
        return LayoutUtils.combine(this, other);
    }

    @Override
    public final Object c0(Object initialValue, SuspendFunction2 operation) {
        // Folds this element into an accumulator by applying the operation to the initial value
        // and this modifier.
        return operation.invoke(initialValue, this);
    }

    @Override
    public final int r(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // Each of the four intrinsic queries passes this modifier, the scope, the measurable and
        // the size argument unchanged to a Compose layout helper.
        return androidx.compose.ui.layout.a.d(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int n(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return androidx.compose.ui.layout.a.c(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int v(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return androidx.compose.ui.layout.a.b(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final int f(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return androidx.compose.ui.layout.a.a(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public final Object runSuspend(ImageLoadContinuation imageLoadContinuation) {
        // Wraps constraintsState in a FlowSwitch and hands it, with the continuation, to
        // ImageLoader2.collect, returning whatever that call returns.
        return ImageLoader2.collect(new FlowSwitch(this.constraintsState, 1), imageLoadContinuation);
    }

    @Override
    public final boolean p1(Mapper2 mapper2) {
        // Matching is delegated to LayoutUtils.matches, with this modifier as the receiver.
        return LayoutUtils.matches(this, mapper2);
    }
}
