/*
 * Passes success and completion straight through and turns an upstream error into a success value
 * produced by resumeFunction.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

public final class OnErrorReturnObserver implements DownstreamObserver, Disposable {
	public final DownstreamObserver downstream;
	public final ErrorMapper resumeFunction;
	public Disposable upstream;

	public OnErrorReturnObserver(DownstreamObserver actual, ErrorMapper resumeFunction) {
		this.downstream = actual;
		this.resumeFunction = resumeFunction;
	}

	@Override
	public final void onSubscribe(Disposable d) {
		// Only a d accepted by validate is stored; downstream then gets this observer as its
		// disposable.
		if (DisposableHelper.validate(this.upstream, d)) {
			this.upstream = d;
			this.downstream.onSubscribe(this);
		}
	}

	@Override
	public final void onSuccess(Object t) {
		this.downstream.onSuccess(t);
	}

	@Override
	public final void onError(Throwable t) {
		Object v;
		try {
			// If the mapper throws, Navigator2.throwIfFatal is called with the new error, and both
			// errors then reach downstream in one CompositeException.
			v = this.resumeFunction.apply(t);
		} catch (Throwable ex) {
			Navigator2.throwIfFatal(ex);
			this.downstream.onError(new CompositeException(t, ex));
			return;
		}

		// A null mapped value becomes a NullPointerException whose cause is the original error.
		if (v == null) {
			Throwable npe = new NullPointerException("The supplied value is null");
			npe.initCause(t);
			this.downstream.onError(npe);
			return;
		}

		this.downstream.onSuccess(v);
	}

	@Override
	public final void onComplete() {
		this.downstream.onComplete();
	}

	@Override
	public final void dispose() {
		// Needs onSubscribe to have stored upstream first.
		this.upstream.dispose();
	}
}
