package unnamed;

import android.animation.Animator;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class InterpolatedRevealAnimator implements RevealAnimator, MarkerInterface {
    public final Object delegate;

    /**
     * get() then returns this accelerate-decelerate interpolator.
     */
    public InterpolatedRevealAnimator() {
        this(new AccelerateDecelerateInterpolator());
    }

    /**
     * Stores the object as given; get() returns it unchanged.
     */
    public InterpolatedRevealAnimator(Object object) {
        this.delegate = object;
    }

    @Override
    public Object get() {
        return this.delegate;
    }

    /**
     * Runs a circular clip animation on target, centred on point, for l milliseconds, with an
     * AnimatorListener built from dispatchWrapper and tag 1. Radius example: a 1080×1920 view
     * animates from 1920 to 0; when width equals height the height is picked, which is the same
     * value. The view needs a laid-out size, since a zero size gives radius 0.
     */
    @Override
    public void revealFrom(View target, Point point, long l, DispatchWrapper dispatchWrapper) {
        // Shrinks the circle from the view's larger side down to nothing.
        Animator animator = ViewAnimationUtils.createCircularReveal(target, point.x, point.y,
                target.getWidth() > target.getHeight() ? target.getWidth() : target.getHeight(), 0.0F);
        // setDuration returns the same Animator, so the listener attaches to the animation that
        // start() runs.
        animator.setDuration(l).addListener(new AnimatorListener(dispatchWrapper, 1));
        animator.start();
    }

    /**
     * Mirror of revealFrom on the showcase view, radius 0 up to its larger side, paired with tag
     * 0. The listener is built from the interpolatedRevealAnimator argument, not from this
     * instance.
     */
    @Override
    public void concealTo(MaterialShowcaseView materialShowcaseView, Point point, long l, InterpolatedRevealAnimator interpolatedRevealAnimator) {
        // Grows the circle from nothing up to the view's larger side.
        Animator animator = ViewAnimationUtils.createCircularReveal(materialShowcaseView, point.x, point.y, 0.0F,
                materialShowcaseView.getWidth() > materialShowcaseView.getHeight() ? materialShowcaseView.getWidth() : materialShowcaseView.getHeight());
        animator.setDuration(l).addListener(new AnimatorListener(interpolatedRevealAnimator, 0));
        animator.start();
    }
}
