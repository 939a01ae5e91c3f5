package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value to another single and subscribes to it unless this observer is disposed.
 *
 * @param <T> the source single type
 * @param <R> the result type of the mapper.
 */

public final class SingleFlatMapObserver<T, R> extends AtomicReference<Disposable> implements TaskCallback<T>, Disposable {

	private static final long serialVersionUID = 3258103020495908596L;

	public final TaskCallback<? super R> downstream;
	public final ErrorMapper<? super T, ? extends NaiveObservable<? extends R>> mapper;

	public SingleFlatMapObserver(TaskCallback<? super R> actual,
			ErrorMapper<? super T, ? extends NaiveObservable<? extends R>> mapper) {
		this.downstream = actual;
		this.mapper = mapper;
	}

	@Override
	public void onProgress(Disposable d) {
		
		// Only the first disposable is accepted. A repeated call does not notify downstream again.
		if (DisposableHelper.setOnce(this, d)) {
			downstream.onProgress(this);
		}
	}

	@Override
	public void onSuccess(T value) {
		TaskCallback<? super R> actual = downstream;

		NaiveObservable<? extends R> sv;

		try {
			// A null single from the mapper becomes a NullPointerException delivered through
			// onError.
			sv = Objects.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
		} catch (Throwable e) {
			Navigator2.throwIfFatal(e);
			actual.onError(e);
			return;
		}

		
		// If this observer was disposed while mapping, the mapped single is never subscribed.
		if (!isDisposed()) {
			sv.safeSubscribe(new SingleObserverAdapter<R>(this, actual));
		}
	}

	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public void onError(Throwable e) {
		
		// Errors from the source go straight downstream without mapping.
		downstream.onError(e);
	}
}
