package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the data-binding layout fragment_faq_submenu (FaqSubmenuFragment). Slot 0 is the
 * root; the fragment finds the other views by id. Its one variable, selected, is bound to no view
 * of this layout, so a bind pass only clears the dirty flags.
 */
public final class FragmentFaqSubmenuBindingImpl extends FragmentFaqSubmenuBinding {
    public static final SparseIntArray viewIds = null;

    public boolean selected;
    public long dirtyFlags = -1L;

    public FragmentFaqSubmenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIds));
    }

    private FragmentFaqSubmenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** requestRebind is protected in ViewDataBinding; FaqSubmenuFragment calls it after setting selected. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
