package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of layout listitem_simple_divider: a single divider line, which is its root.
 * A data binding with no variables, bound as an include of the data-binding layout fragment_more;
 * SingleViewBinding is its binding.
 */
public abstract class ListitemSimpleDividerBinding extends ViewDataBinding {
    public final View dividerLine;

    public ListitemSimpleDividerBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.dividerLine = root;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
