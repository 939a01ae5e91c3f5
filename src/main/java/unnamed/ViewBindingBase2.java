package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base that adds one public flag, which starts out false.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public boolean hasPendingUpdates;

    public ViewBindingBase2(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
