/*
 * Single shared three-argument lambda. Given a transition segment, it returns the SpringSpec that
 * AnimationSpecKt.c builds from 0f, null and 7, created between the composer's s and H calls.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;

public final class SpringSpecProvider extends Lambda implements ComposableScopeContent {
	public static final SpringSpecProvider INSTANCE = new SpringSpecProvider();
	
	public SpringSpecProvider() {
		// Arity 3: a transition segment, a composer and a boxed int.
		super(3);
	}
	
	@Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Transition.Segment segment = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
		// Checks that the segment cast from the first argument is not null before the composer is
		// used.
		Preconditions2.checkNotNullParameter(segment, "$this$null");
        composer.s(87515116);
        SpringSpec spec = AnimationSpecKt.c(0.0f, null, 7);
        // The spec is returned only after H has been called.
        composer.H();
        return spec;
	}
}
