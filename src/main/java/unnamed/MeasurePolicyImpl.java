/*
 * Measure policy that ignores its measurables: measure asks the scope for a result built only from
 * the incoming constraints, with empty alignment lines and a placement block chosen by mode. The
 * two shared instances differ only in that block. The four intrinsic-size methods forward to
 * LayoutUtils in the same way in both modes, passing this policy along.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy
{
    /**
     * These are shared instances, so callers can reuse them instead of constructing new policies
     * for modes 0 and 1.
     */
    public static final MeasurePolicyImpl PRIMARY = new MeasurePolicyImpl(0);
    public static final MeasurePolicyImpl SECONDARY = new MeasurePolicyImpl(1);
    public final int mode;

    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints)
    {
        MeasureResult result;
        switch(this.mode)
        {
        case 0:
            Alignment2 alignmentLines = Alignment2.EMPTY;
            // The measurables list is never read, so the resulting size depends only on the
            // constraints.
            result = scope.r0(Constraints.k(constraints), Constraints.j(constraints), alignmentLines, NoOpPlacementBlock.INSTANCE);
            break;
        default:
            Alignment2 emptyAlignmentLines = Alignment2.EMPTY;
            result = scope.r0(Constraints.k(constraints), Constraints.j(constraints), emptyAlignmentLines, EmptyPlacementBlock.INSTANCE);
        }

        return result;
    }

	/**
	 * a forwards to maxIntrinsicHeight, b to maxIntrinsicWidth, c to minIntrinsicHeight and e to
	 * minIntrinsicWidth, each with the same three arguments.
	 */
	public final int a(NodeCoordinator measurable, List layoutNodeList, int w) {
		switch(this.mode) {
		case 0:
			return LayoutUtils.maxIntrinsicHeight(this, measurable, layoutNodeList, w);
		default:
			return LayoutUtils.maxIntrinsicHeight(this, measurable, layoutNodeList, w);
		}
	}


	public final int b(NodeCoordinator layoutNodeList, List d, int h) {
		switch(this.mode) {
		case 0:
			return LayoutUtils.maxIntrinsicWidth(this, layoutNodeList, d, h);
		default:
			return LayoutUtils.maxIntrinsicWidth(this, layoutNodeList, d, h);
		}
	}


	public final int c(NodeCoordinator layoutNodeList, List d, int h) {
		switch(this.mode) {
		case 0:
			return LayoutUtils.minIntrinsicHeight(this, layoutNodeList, d, h);
		default:
			return LayoutUtils.minIntrinsicHeight(this, layoutNodeList, d, h);
		}
	}


	public final int e(NodeCoordinator layoutNodeList, List d, int h) {
		switch(this.mode) {
		case 0:
			return LayoutUtils.minIntrinsicWidth(this, layoutNodeList, d, h);
		default:
			return LayoutUtils.minIntrinsicWidth(this, layoutNodeList, d, h);
		}
	}

    public MeasurePolicyImpl(int mode)
    {
        this.mode = mode;
    }
}
