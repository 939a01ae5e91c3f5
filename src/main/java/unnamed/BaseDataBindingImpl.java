/*
 * Wraps the inflated layout: the constructor maps two views, clears their tags and marks all
 * bindings dirty, after which data binding calls executeBindings to apply isLoading to the
 * progress bar. dirtyFlags, guarded by the instance lock, records what must be rebound: bit 0x1
 * for a rebind request, bit 0x2 for a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the data-binding layout fragment_edit_info (EditProfileFragment). Slot 0 is the
 * root, slot 1 the progress bar; its one variable isLoading shows or hides the progress bar.
 */
public final class BaseDataBindingImpl extends BaseDataBinding {
    public static final SparseIntArray viewIds = null;

    public final ProgressBar progressBar;
    public boolean isLoading;
    /**
     * Starts as -1 with every bit set, so pending bindings are reported even before the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public BaseDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private BaseDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** requestRebind is protected in ViewDataBinding; EditProfileFragment calls it after setting isLoading. */
    @Override
    public void requestRebind() {
        synchronized (this) {
            // OR keeps a pending invalidation bit while adding the rebind bit.
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the following requestRebind adds 0x1, so the flags become
            // 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so isLoading is changed only by setting the field directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing under the lock means a change arriving during binding sets
            // fresh bits for the next pass.
            dirtyFlags = 0;
        }
        // Either bit applies visibility: after requestRebind alone, flags 0x1 & 0x3 = 0x1, which
        // is nonzero.
        if ((flags & 0x3L) != 0) {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
}
