/*
 * Drives a linear indeterminate progress animation by animating one fraction property. A looping
 * 1800 ms head animator sweeps the fraction from 0 to 1, and a one-shot tail animator finishes the
 * current sweep. Both are created lazily in startAnimation, which also resets the segment index
 * and the first two segment colors. continueAnimation swaps from head to tail, while
 * cancelAnimation stops only the head.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndeterminateAnimator extends IndeterminateDrawableDelegate {
	public static final int[] LINE_START_DELAYS = new int[]{533, 567, 850, 750};
	public static final int[] LINE_END_DELAYS = new int[]{1267, 1000, 333, 0};
	public static final MultiValueProperty ANIMATION_FRACTION = new MultiValueProperty("animationFraction", 8);
	public final LinearProgressIndicatorSpec spec;
	public ObjectAnimator headAnimator;
	public final Interpolator[] interpolators;
	public ObjectAnimator tailAnimator;
	public int segmentIndex = 0;
	public boolean started;
	public float fraction;
	public Animatable2Compat.AnimationCallback animationCallback = null;

	public LinearIndeterminateAnimator(Context context, LinearProgressIndicatorSpec spec) {
		super(2);
		this.spec = spec;
		this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, AnimIds.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, AnimIds.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, AnimIds.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, AnimIds.linear_indeterminate_line2_tail_interpolator)};
	}

	@Override
	public final void cancelAnimation() {
		if (this.headAnimator != null) {
			this.headAnimator.cancel();
		}
	}

	@Override
	public final void resetIndicator() {
		this.segmentIndex = 0;
		// Both entries get the first indicator color passed through compositeWithAlpha with the
		// drawable's totalAlpha.
		int color = CharMatcherBase.compositeWithAlpha(this.spec.indicatorColors[0], this.drawable.totalAlpha);
		this.segmentColors[0] = color;
		this.segmentColors[1] = color;
	}

	@Override
	public final void continueAnimation() {
		// Runs only when a tail animator exists and is idle, so repeated calls during a tail run
		// do nothing.
		if (this.tailAnimator != null && !this.tailAnimator.isRunning()) {
			this.cancelAnimation();
			// The head is cancelled first, so an invisible drawable ends up with no animation
			// running.
			if (!this.drawable.isVisible()) {
				return;
			}

			this.tailAnimator.setFloatValues(new float[]{this.fraction, 1.0F});
			// The tail covers the rest of the sweep in proportional time: a fraction of 0.25 gives
			// (1 - 0.25) * 1800 = 1350 ms.
			this.tailAnimator.setDuration((long) ((1.0F - this.fraction) * 1800.0F));
			this.tailAnimator.start();
		}
	}

	@Override
	public final void startAnimation() {
		if (this.headAnimator == null) {
			this.headAnimator = ObjectAnimator.ofFloat(this, LinearIndeterminateAnimator.ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
			this.headAnimator.setDuration(1800L);
			this.headAnimator.setInterpolator(null);
			// A repeat count of -1 loops forever, and a null interpolator makes the animator
			// linear.
			this.headAnimator.setRepeatCount(-1);
			this.headAnimator.addListener(new IndicatorRepeatListener(this, 6));
		}

		if (this.tailAnimator == null) {
			// With a single target value, the tail starts from the property's current value unless
			// setFloatValues is called first, as continueAnimation does.
			this.tailAnimator = ObjectAnimator.ofFloat(this, LinearIndeterminateAnimator.ANIMATION_FRACTION, new float[]{1.0F});
			this.tailAnimator.setDuration(1800L);
			this.tailAnimator.setInterpolator(null);
			this.tailAnimator.addListener(new LinearIndeterminateEndListener(this));
		}

		this.segmentIndex = 0;
		int color = CharMatcherBase.compositeWithAlpha(this.spec.indicatorColors[0], this.drawable.totalAlpha);
		this.segmentColors[0] = color;
		this.segmentColors[1] = color;
		this.headAnimator.start();
	}

	@Override
	public final void setAnimationCallback(IndicatorAnimationCallback callback) {
		this.animationCallback = callback;
	}

	@Override
	public final void clearAnimationCallback() {
		this.animationCallback = null;
	}
}
