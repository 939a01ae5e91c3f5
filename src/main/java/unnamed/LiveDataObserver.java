/*
 * Forwards each value a LiveData emits to its delegate's awaitValue; the cast requires the
 * delegate to be a ValueStream.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    public final ReactiveStream delegate;

    public LiveDataObserver(ReactiveStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged(Object o) {
        ((ValueStream) delegate).awaitValue(o);
    }
}
