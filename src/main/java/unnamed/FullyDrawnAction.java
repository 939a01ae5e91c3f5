/*
 * Thunk that, when invoked, reports the held activity as fully drawn and returns null, since it
 * has no result.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class FullyDrawnAction implements ThunkSupplier {
    public final ComponentActivity activity;

    public FullyDrawnAction(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        int ignored = ComponentActivity.b;
        activity.reportFullyDrawn();
        return null;
    }
}
