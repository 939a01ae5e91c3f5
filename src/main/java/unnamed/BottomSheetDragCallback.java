/*
 * Drag callback that lets a bottom sheet move only vertically and decides what happens when it is
 * grabbed, moved and released, passing each step to the BottomSheetBehavior it holds. Capture is
 * decided in k, and each move reports its new top through sheet.v. The top is clamped between
 * sheet.z() and d(). On release, j picks an integer state code, which sheet.J receives together
 * with the released child.
 */
package unnamed;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback
		extends ViewDragHelper.Callback
{
	public final BottomSheetBehavior sheet;

	@Override
	public final int a(final View view, final int left)
	{
		// Ignores the proposed left and returns the current one, so horizontal dragging never
		// moves the view.
		return view.getLeft();
	}

	@Override
	public final int b(final View child, final int top)
	{
		return MathUtils.clamp(top, this.sheet.z(), this.d());
	}

	@Override
	public final int d()
	{
		// The upper bound used by the clamp in b: sheet.T when sheet.I is set, otherwise sheet.G.
		return this.sheet.I ? this.sheet.T : this.sheet.G;
	}

	@Override
	public final void h(final int state)
	{
		if (state == 1 && this.sheet.K)
		{
			this.sheet.H(1);
		}
	}

	@Override
	public final void i(final View changedView, final int left, final int top)
	{
		this.sheet.v(top);
	}

	@Override
	public final void j(final float xvel, final float yvel, final View releasedChild)
	{
		int targetState;
		// An upward fling gives code 3, unless sheet.b is clear and the top still lies below E,
		// which gives 6 instead.
		if (yvel < 0.0f)
		{
			if (this.sheet.b)
			{
				targetState = 3;
			}
			else
			{
				final int currentTop = releasedChild.getTop();
				System.currentTimeMillis();
				targetState = 3;
				if (currentTop > this.sheet.E)
				{
					targetState = 6;
				}
			}
		}
		else if (this.sheet.I && this.sheet.I(releasedChild, yvel))
		{
			if (Math.abs(xvel) < Math.abs(yvel) && yvel > this.sheet.d)
			{
				targetState = 5;
			}
			else
			{
				// Example: T at 2000 and z() at 0 give a midpoint of 1000, so a top of 1200 yields
				// code 5, while a top of 300 with E at 800 is nearer z() and yields 3.
				final boolean pastHalfway = releasedChild.getTop() > (this.sheet.T + this.sheet.z()) / 2;
				targetState = pastHalfway ? 1 : 0;
				if (targetState != 0)
				{
					targetState = 5;
				}
				else if (this.sheet.b || Math.abs(releasedChild.getTop() - this.sheet.z()) < Math.abs(releasedChild.getTop() - this.sheet.E))
				{
					targetState = 3;
				}
				else
				{
					targetState = 6;
				}
			}
		}
		else if (yvel != 0.0f && Math.abs(xvel) <= Math.abs(yvel))
		{
			final int currentTop = releasedChild.getTop();
			if (!this.sheet.b && Math.abs(currentTop - this.sheet.E) < Math.abs(currentTop - this.sheet.G))
			{
				targetState = 6;
			}
			else
			{
				targetState = 4;
			}
		}
		else
		{
			final int currentTop = releasedChild.getTop();
			if (this.sheet.b)
			{
				if (Math.abs(currentTop - this.sheet.D) < Math.abs(currentTop - this.sheet.G))
				{
					targetState = 3;
				}
				else
				{
					targetState = 4;
				}
			}
			else if (currentTop < this.sheet.E)
			{
				// Here the raw top, its distance from zero, is compared with its distance to G.
				// For example, top 100 with G at 900 gives 3.
				if (currentTop < Math.abs(currentTop - this.sheet.G))
				{
					targetState = 3;
				}
				else
				{
					targetState = 6;
				}
			}
			else if (Math.abs(currentTop - this.sheet.E) < Math.abs(currentTop - this.sheet.G))
			{
				targetState = 6;
			}
			else
			{
				targetState = 4;
			}
		}

		this.sheet.J(releasedChild, targetState, true);

		return;
	}

	@Override
	public final boolean k(final int pointerId, final View child)
	{
		if (this.sheet.L == 1)
		{
			return false;
		}

		if (this.sheet.b0)
		{
			return false;
		}

		// While L is 3 and this is the same pointer, a nested view that can still scroll up keeps
		// the gesture, so the sheet is not captured.
		if (this.sheet.L == 3 && this.sheet.Z == pointerId)
		{
			final Reference reference = this.sheet.W;
			View nestedScrollingChild;
			if (reference != null)
			{
				nestedScrollingChild = (View) reference.get();
			}
			else
			{
				nestedScrollingChild = null;
			}
			if (nestedScrollingChild != null && nestedScrollingChild.canScrollVertically(-1))
			{
				return false;
			}
		}

		System.currentTimeMillis();

		final Reference reference2 = this.sheet.U;
		// Only the view held in sheet.U may be captured, and a missing or cleared reference
		// refuses every view.
		return reference2 != null && reference2.get() == child;
	}

	public BottomSheetDragCallback(final BottomSheetBehavior sheet)
	{
		super();
		this.sheet = sheet;
	}
}
