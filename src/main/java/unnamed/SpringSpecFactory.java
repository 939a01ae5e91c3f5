/*
 * Compose transition-spec lambda that returns a spring animation spec for any segment, exposed as
 * one shared stateless instance.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;

public final class SpringSpecFactory extends LambdaBase implements ComposableScopeContent {
    public static final SpringSpecFactory INSTANCE = new SpringSpecFactory();  // Eager singleton

    @Override
    public final Object invoke(Object segmentArg, Object composerArg, Object changedArg) {
        // Only the segment's non-null check uses it; the spec does not depend on the transition's
        // states.
        Transition.Segment $this$null = (Transition.Segment) segmentArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Preconditions2.checkNotNullParameter($this$null, "$this$null");
        composer.s(-439090190);
        // The spec comes from AnimationSpecKt.c, bracketed by composer.s with a constant before
        // and composer.H after; the two calls are kept paired around the creation.
        SpringSpec spec = AnimationSpecKt.c(0.0f, null, 7);
        composer.H();
        return spec;
    }

    public SpringSpecFactory() {
        // The 3 given to LambdaBase matches invoke's three parameters.
        super(3);
    }
}
