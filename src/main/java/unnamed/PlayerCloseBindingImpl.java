/*
 * Shows one of two close bars for the window player: red when closeActive is set, black otherwise.
 * A single dirty flag is set at construction and by invalidateAll, so the next executeBindings
 * applies closeActive once and clears it.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import lanmevia.mb32.R;

/**
 * Binding of layout_new_window_player_close: closeActive shows the red close bar instead of the
 * black one.
 */
public final class PlayerCloseBindingImpl extends ContentLayoutBinding {
    public boolean closeActive;
    public long dirtyFlags = 1L;

    public PlayerCloseBindingImpl(View root) {
        super(null, root, (RelativeLayout) root);
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared under the lock, so a concurrent invalidateAll is either applied in
            // this pass or left pending for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags != 0L) {
            rootLayout.findViewById(R.id.player_close_view_red).setVisibility(closeActive ? View.VISIBLE : View.GONE);
            rootLayout.findViewById(R.id.player_close_view_black).setVisibility(closeActive ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so every id is rejected.
        return false;
    }
}
