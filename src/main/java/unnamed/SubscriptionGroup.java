/*
 * Coordinates count inner observers, each holding its own index, plus a slot array for their
 * values. The AtomicInteger value starts at count and acts as a live flag. The first call to
 * failAndCancel or dispose swaps it to 0, so only that call disposes the inners and clears the
 * slots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SubscriptionGroup extends AtomicInteger implements Disposable {

    private static final long serialVersionUID = -5556924161382950569L;
    public final InnerObserver[] inners;
    public final TaskCallback downstream;
    public Object[] slots;
    public final ErrorMapper scheduler;

    public SubscriptionGroup(TaskCallback downstream, int count, ErrorMapper scheduler) {
        super(count);
        this.downstream = downstream;
        this.scheduler = scheduler;

        InnerObserver[] s = new InnerObserver[count];
        for (int i = 0; i < count; i++) {
            s[i] = new InnerObserver(this, i);
        }
        inners = s;
        slots = new Object[count];
    }


    /**
     * Disposes every inner except the one at index and then signals the error downstream. Once the
     * counter is already 0, later errors go to RxJavaPlugins.onError instead.
     */
    public final void failAndCancel(Throwable ex, int index) {
        if (getAndSet(0) > 0) {
            InnerObserver[] s = inners;
            int n = s.length;

                for (int i = 0; i < index; i++) {
                    InnerObserver dr = s[i];
                    dr.getClass();
                    DisposableHelper.dispose(dr);
                }
                for (int i = index + 1; i < n; i++) {
                    InnerObserver dr = s[i];
                    dr.getClass();
                    DisposableHelper.dispose(dr);
                }

            slots = null;
            downstream.onError(ex);
        } else {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public final void dispose() {
        if (getAndSet(0) > 0) {
            InnerObserver[] s = inners;
            int n = s.length;
            for (int i = 0; i < n; i++) {
                InnerObserver dr = s[i];
                dr.getClass();
                DisposableHelper.dispose(dr);
            }

            slots = null;
        }
    }

    /**
     * True once either termination path has zeroed the counter. A group built with count 0 reads
     * as cancelled from the start.
     */
    public final boolean isCancelled() {
        return get() <= 0;
    }
}
