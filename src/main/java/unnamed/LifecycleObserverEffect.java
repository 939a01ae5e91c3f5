/*
 * Body for a DisposableEffect. Given the effect scope, it passes its observer to the lifecycle's a
 * method and returns a LifecycleDisposable that holds the same lifecycle and observer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverEffect extends Lambda implements Mapper2 {
	public final Lifecycle lifecycle;
	public final LifecycleEventObserver observer;
	
	public LifecycleObserverEffect(Lifecycle lifecycle, LifecycleEventObserver lifecycleEventObserver) {
		// Arity 1: invoke takes the effect scope as its only argument.
		super(1);
		this.lifecycle = lifecycle;
		this.observer = lifecycleEventObserver;
	}
	
	@Override
    public Object invoke(Object obj) {
		DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
		// Checks that the scope cast from the argument is not null before the lifecycle is
		// touched.
		Preconditions2.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
		final Lifecycle lifecycle = this.lifecycle;
		final LifecycleEventObserver lifecycleEventObserver = this.observer;
		lifecycle.a(lifecycleEventObserver);
		return new LifecycleDisposable(lifecycle, lifecycleEventObserver);
	}
}
