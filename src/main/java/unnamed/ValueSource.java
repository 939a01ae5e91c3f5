/*
 * Single-value source whose kind decides what a subscriber receives. Kind 0 treats source as a to4
 * and hands the Throwable it supplies, or any failure raised while getting it, to m01.error. Kind
 * 1 treats source as a Callable: it subscribes a DisposableHolder, runs the call, and delivers
 * success or error. The callable runs and each callback fires only while disposable.a() returns
 * false. Any other kind subscribes with m01.INSTANCE and emits source as the success value at
 * once.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ValueSource extends Observable2 {

    public final int kind;
    public final Object source;

    public ValueSource(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeInternal(TaskCallback callback) {
        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                Throwable error = null;
                try {
                    Object supplied = ((to4) source).get();
                    // A null from the supplier is turned into a thrown failure, so kind 0 only
                    // reaches m01.error and never a success.
                    if (supplied == null) {
                        throw j51.a("Supplier returned a null Throwable.");
                    }
                    i51 terminated = j51.a;
                    error = (Throwable) supplied;
                } catch (Throwable failure) {
                    error = failure;
                    Navigator2.rethrowIfFatal(error);
                }
                m01.error(error, callback);
                break;
            case 1:
                StateWaiter waiter = AppUtils.defaultWaiter;
                xx3 disposable = new DisposableHolder(waiter);
                // onSubscribe comes before the call, and disposable.a() is checked again before
                // the call and before each callback.
                callback.onSubscribe(disposable);
                if (!disposable.a()) {
                    Object call = null;
                    try {
                        call = ((Callable<?>) source).call();

                        // A null result becomes a NullPointerException, caught below like any
                        // other failure.
                        Objects.requireNonNull(call, "The callable returned a null value");
                    } catch (Throwable failure) {
                        Navigator2.rethrowIfFatal(failure);
                        if (!disposable.a()) {
                            callback.onError(failure);
                            return;
                        }
                        // When disposable.a() already returns true at failure time, the failure
                        // goes to RxJavaPlugins.onError instead of the callback.
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(failure);
                        return;
                    }
                    if (!disposable.a()) {
                        callback.onSuccess(call);
                    }
                }
                break;
            default:
                // source is emitted as-is, whatever its type.
                callback.onSubscribe(m01.INSTANCE);
                callback.onSuccess(source);

        }
    }
}
