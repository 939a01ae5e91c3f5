/*
 * Cancellation handler whose action is chosen by kind. Kind 0 cancels the target Future without
 * interrupting, but only when a non-null cause arrives. Kind 1 disposes the target, and any other
 * kind passes the cause to the target's invoke. invoke forwards its argument to onError and
 * returns m15.a, and toString names each variant.
 */
package unnamed;

import java.util.concurrent.Future;

public final class az extends ErrorCallback {
    public final int kind;
    /**
     * The target's type must match kind, or the cast throws ClassCastException when the handler
     * runs.
     */
    public final Object target;

    public az(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(Throwable cause) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null cause leaves the Future running; the other kinds act whatever the cause.
                if (cause != null) {
                    ((Future) target).cancel(false);
                }
                return;
            case 1:
                ((Disposable2) target).dispose();
                return;
            default:
                ((Mapper2) target).invoke(cause);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        m15 result = m15.a;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return result;
            case 1:
                onError((Throwable) obj);
                return result;
            default:
                onError((Throwable) obj);
                return result;
        }
    }

    public final String toString() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((Future) target) + "]";
            case 1:
                return "DisposeOnCancel[" + ((Disposable2) target) + "]";
            default:
                // This variant prints the target's simple class name and this handler's identity
                // hash, not the target's own toString.
                return "InvokeOnCancel[" + ((Mapper2) target).getClass().getSimpleName() + "@" + Preconditions3.identityHash(this) + "]";
        }
    }
}
