package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Layout listitem_simple_divider_thin: a single thin line, which is its root. It is a data binding
 * with no variables, so it can also stand as an include of a data-binding layout (fragment_more).
 */
public final class ListitemSimpleDividerThinBinding extends ViewDataBinding {
    public final View dividerLine;
    private long dirtyFlags = -1L;

    private ListitemSimpleDividerThinBinding(View dividerLine) {
        this(null, dividerLine);
    }

    /** Used when an including data binding maps this layout. */
    public ListitemSimpleDividerThinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dividerLine = root;
        setRootTag(root);
        invalidateAll();
    }

    public static ListitemSimpleDividerThinBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListitemSimpleDividerThinBinding(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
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
