/*
 * Data binding for a layout with one root view and no bound variables. Construction maps the root,
 * tags the view with this binding and marks it dirty; executeBindings only clears that flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SingleViewBinding extends ListitemSimpleDividerBinding {
    /**
     * Set to -1 first, then to 1 by invalidateAll in the constructor; zero means no rebind is
     * pending.
     */
    public long dirtyFlags;
    public final View root;

    public SingleViewBinding(DataBindingComponent unnamed, View view) {
        super(view, unnamed);
        this.dirtyFlags = -1;
        // Maps one binding slot: index 0 is the root, whose tag is cleared before this binding is
        // stored under the dataBinding id.
        Object[] bindings = ViewDataBinding.mapBindings(unnamed, view, 1, null, null);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
