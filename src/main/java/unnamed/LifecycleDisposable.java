/*
 * A Compose disposable-effect result that, when disposed, passes the stored observer to the
 * lifecycle's c method, so the observer's registration follows the effect's lifetime.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleDisposable implements DisposableEffectResult {

    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;

    public LifecycleDisposable(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        lifecycle.c(observer);
    }
}
