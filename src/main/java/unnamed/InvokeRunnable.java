/*
 * Runs the stored ThunkSupplier action when run is called, and both id branches invoke it.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class InvokeRunnable implements Runnable {

    public final int id;
    public final ThunkSupplier action;

    public InvokeRunnable(ThunkSupplier thunkSupplier, int i) {
        this.id = i;
        this.action = thunkSupplier;
    }

    @Override
    public final void run() {
        int i = this.id;
        ThunkSupplier thunkSupplier = this.action;
        // Id 0 and every other id each lead to exactly one invoke call; the default branch first
        // reads AndroidViewHolder.y into a local.
        switch (i) {
            case 0:
                thunkSupplier.invoke();
                return;
            default:
                int i2 = AndroidViewHolder.y;
                thunkSupplier.invoke();
                return;
        }
    }
}
